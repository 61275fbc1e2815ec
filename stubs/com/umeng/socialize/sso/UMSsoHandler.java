// Stand-in for the Umeng social share SDK (com.umeng.socialize.sso.UMSsoHandler): the SSO result handler type.
package com.umeng.socialize.sso;

import android.content.Intent;

public abstract class UMSsoHandler {
    public abstract void authorizeCallBack(int requestCode, int resultCode, Intent data);
}
