// Stand-in for the Umeng social share SDK (com.umeng.socialize.bean.SocializeConfig), a service that can't be
// had here. The share goes out through Android's chooser, which lists the installed apps itself, so there is
// no platform list to edit and no SSO sign-in whose result needs a handler.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {

    public void removePlatform(SHARE_MEDIA... platforms) {
    }

    /** No SSO sign-in is ever started, so no request code has a handler. */
    public UMSsoHandler getSsoHandler(int requestCode) {
        return null;
    }
}
