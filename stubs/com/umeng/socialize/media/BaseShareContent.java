// Stand-in for the Umeng social share SDK (com.umeng.socialize.media.BaseShareContent): what a share carries.
package com.umeng.socialize.media;

public class BaseShareContent {
    private String mTitle;
    private String mShareContent;
    private String mTargetUrl;
    private UMImage mShareImage;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getShareContent() {
        return mShareContent;
    }

    public void setShareContent(String shareContent) {
        mShareContent = shareContent;
    }

    public String getTargetUrl() {
        return mTargetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        mTargetUrl = targetUrl;
    }

    public UMImage getShareImage() {
        return mShareImage;
    }

    public void setShareImage(UMImage image) {
        mShareImage = image;
    }

    /**
     * Stores the image as the share image; Umeng's own setShareMedia also accepts other media, not
     * only images.
     */
    public void setShareMedia(UMImage image) {
        mShareImage = image;
    }
}
