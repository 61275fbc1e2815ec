// Stand-in for the Umeng social share SDK (com.umeng.socialize.controller.UMSocialService), a service that
// can't be had here: openShare sends the last content set as an Android ACTION_SEND chooser.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.media.BaseShareContent;

public class UMSocialService {
    private final SocializeConfig mConfig = new SocializeConfig();
    private BaseShareContent mShareContent;

    public SocializeConfig getConfig() {
        return mConfig;
    }

    public void setShareMedia(BaseShareContent content) {
        mShareContent = content;
    }

    /** Text of the send intent: title, content, link and image URL, one a line, the empty ones left out. */
    public void openShare(Activity activity, boolean directShare) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        StringBuilder text = new StringBuilder();
        if (mShareContent != null) {
            String[] lines = {mShareContent.getTitle(), mShareContent.getShareContent(),
                    mShareContent.getTargetUrl(),
                    mShareContent.getShareImage() == null ? null : mShareContent.getShareImage().getImageUrl()};
            for (String line : lines) {
                if (!TextUtils.isEmpty(line)) {
                    text.append(text.length() == 0 ? "" : "\n").append(line);
                }
            }
            send.putExtra(Intent.EXTRA_SUBJECT, mShareContent.getTitle());
        }
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        activity.startActivity(Intent.createChooser(send, "分享到"));
    }
}
