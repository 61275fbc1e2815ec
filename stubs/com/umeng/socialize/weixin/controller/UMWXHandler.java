// Stand-in for the Umeng social share SDK (com.umeng.socialize.weixin.controller.UMWXHandler), a service
// that can't be had here. The share goes out through Android's chooser, where WeChat appears as any other
// installed app, so adding the platform registers nothing.
package com.umeng.socialize.weixin.controller;

import android.content.Context;

public class UMWXHandler {

    public UMWXHandler(Context context, String appId, String appSecret) {
    }

    public void setToCircle(boolean toCircle) {
    }

    public void addToSocialSDK() {
    }
}
