// Stand-in for the Umeng social share SDK (com.umeng.socialize.controller.UMServiceFactory), a service that
// can't be had here: hands out the share service that sends content through an Android send intent.
package com.umeng.socialize.controller;

public class UMServiceFactory {

    public static UMSocialService getUMSocialService(String descriptor) {
        return new UMSocialService();
    }
}
