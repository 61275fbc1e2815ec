/*
 * Receives push broadcasts, parses the JSON in the "com.avos.avoscloud.Data" extra and maps its
 * "module" field to a PushEnum constant. For DOCUMENT only, the module name is re-sent as an
 * app-local broadcast; other modules are only logged, and every payload key is then written to the
 * log.
 */
package com.belravel.schooleducation.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.avos.avoscloud.LogUtil;
import com.belravel.schooleducation.sys.AppHelper;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class SchoolPushReceiver extends BroadcastReceiver {

    private static final String TAG = "MyCustomReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.log.d(TAG, "Get Broadcat");
        try {
            String action = intent.getAction();
            Bundle intentExtras = intent.getExtras();
            if (intentExtras != null) {
                String channel = intentExtras.getString("com.avos.avoscloud.Channel");
                JSONObject json = new JSONObject(intentExtras.getString("com.avos.avoscloud.Data"));
                Log.d(TAG, "got action " + action + " on channel " + channel + " with:");

                // valueOf throws IllegalArgumentException for a name that is not a PushEnum
                // constant, and the generic catch swallows it, so the keys are not logged either;
                // a missing module key throws JSONException instead.
                String module = PushEnum.valueOf(PushEnum.class,json.getString("module")).name();

                switch(PushEnum.valueOf(PushEnum.class, module)){
                    case DOCUMENT:
                        processDocument(module);
                        break;
                    default:
                        break;
                }

                Iterator itr = json.keys();
                while (itr.hasNext()) {
                    String key = (String) itr.next();
                    Log.d(TAG, "..." + key + " => " + json.getString(key));
                }
            }
        } catch (JSONException e) {
            Log.d(TAG, "JSONException: " + e.getMessage());
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * LocalBroadcastManager delivers this only to receivers registered for the action within the
     * same process.
     */
    void processDocument(String pushEnum){
        Intent i = new Intent();
        i.setAction("com.belravel.android.schooleducation.notification.BROADCAST_ACTION_GET_MESSAGE");
        i.putExtra("module", pushEnum);

        LocalBroadcastManager.getInstance(AppHelper.getInstance().getContext()).sendBroadcast(i);

    }

}
