/*
 * Builds and posts a system notification for an incoming chat message, titled with the
 * conversation name and showing an outline of the message; tapping it opens LeanChatActivity with
 * the conversation id under the convid extra.
 */
package com.belravel.schooleducation.adapter;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avospush.notification.NotificationCompat;
import com.avoscloud.leanchatlib.controller.ChatManagerAdapter;
import com.avoscloud.leanchatlib.controller.ConversationHelper;
import com.avoscloud.leanchatlib.controller.MessageHelper;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.activity.LeanChatActivity;

/**
 * The app's side of the chat: a message in a conversation that is not open shows as a
 * notification (one per conversation) that opens its chat.
 */
public class HmChatManagerAdapter implements ChatManagerAdapter {

    private final Context context;

    public HmChatManagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void showNotification(AVIMConversation conversation, AVIMTypedMessage message) {
        Intent intent = new Intent(context, LeanChatActivity.class);
        intent.putExtra("convid", conversation.getConversationId());
        // Lets the activity start in a new task when launched from the notification rather than
        // from an existing Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The conversation id's hash serves as both notification id and request code, so a new
        // message in the same conversation replaces its earlier notification and reuses the same
        // PendingIntent, which FLAG_UPDATE_CURRENT refreshes.
        int notificationId = conversation.getConversationId().hashCode();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        // DEFAULT_ALL turns on the default sound, vibration and lights, and auto-cancel removes
        // the notification once it is tapped.
        builder.setContentTitle(ConversationHelper.nameOfConversation(conversation))
                .setContentText(MessageHelper.outlineOfMsg(message))
                .setSmallIcon(R.drawable.ic_school)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(notificationId, builder.build());
    }
}
