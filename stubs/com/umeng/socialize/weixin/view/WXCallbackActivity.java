// Stand-in for the Umeng social share SDK (com.umeng.socialize.weixin.view.WXCallbackActivity): the WeChat
// callback screen. No WeChat SDK answers here, so it has nothing to hand on and finishes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
