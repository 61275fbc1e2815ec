/*
 * Turns an alarm broadcast into a status-bar reminder. It reads the "something", "content" and
 * "title" extras, builds a notification that opens PersonSchedubleActivity with the same
 * "something" value when tapped, and posts it.
 */
package com.belravel.schooleducation.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.avos.avospush.notification.NotificationCompat;
import com.belravel.schooleducation.R;

public class Alarmrecevicer  extends BroadcastReceiver {
    private NotificationManager manager;//定义通知栏管理类

    String content;
    String title;
    @Override
    public void onReceive(Context context, Intent intent) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);//创建具体对象
        String id = intent.getStringExtra("something");
        content = intent.getStringExtra("content");
        title = intent.getStringExtra("title");
        Intent playIntent = new Intent(context, PersonSchedubleActivity.class);//点击通知后打开的页面
        playIntent.putExtra("something", id);
        // With a fixed request code of 1 and FLAG_UPDATE_CURRENT, every reminder reuses one
        // PendingIntent, and its extras are replaced by the latest id.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, playIntent,PendingIntent.FLAG_UPDATE_CURRENT);//创建待定意图
        // 设置NotificationCompat参数
        NotificationCompat.Builder compat = new NotificationCompat.Builder(context);
        // The heading is fixed; the title extra becomes the body text and content becomes the
        // subtext, and auto-cancel removes the notification when it is tapped.
        compat.setContentTitle("个人日程提醒")//设置标题
                .setContentText(title)//设置内容
                .setSmallIcon(R.drawable.ic_school)//设置图片
                .setDefaults(Notification.DEFAULT_ALL)//设置默认通知设置
                .setContentIntent(pendingIntent)//设置触发Intent
                .setAutoCancel(true)
                .setSubText(content);

        // The fixed id 1 means a new reminder replaces the one already showing instead of adding a
        // second.
        manager.notify(1, compat.build());//发送通知
    }
}
