// Stand-in for the PopuItem bean of the unpublished "popwindows" library (prompter.iess.langyi.popwindows):
// one entry of an attachment pop-up list; only the members the app calls.
package prompter.iess.langyi.popwindows;

import android.graphics.drawable.Drawable;

public class PopuItem {
    private Drawable mIcon;
    private String mTitle;
    private String mUrl;

    public void setIcon(Drawable icon) {
        mIcon = icon;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }
}
