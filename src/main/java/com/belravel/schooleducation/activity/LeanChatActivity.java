/*
 * Extends the chat library's chat screen for group and private conversations and handles its
 * events for this app. chatByConversation registers a conversation with CacheService and
 * ChatManager before it opens this screen with the conversation id. onCreate hides the location
 * button and shows a header button that opens the member list, but only for group conversations.
 * Image taps open an image browser, location events only show a toast, and multipleSend forwards a
 * message id to the app server for all members.
 */
package com.belravel.schooleducation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMLocationMessage;
import com.avoscloud.chat.service.CacheService;
import com.avoscloud.leanchatlib.activity.ChatActivityEventListener;
import com.avoscloud.leanchatlib.controller.ChatManager;
import com.avoscloud.leanchatlib.controller.ConversationHelper;
import com.avoscloud.leanchatlib.model.ConversationType;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.util.ViewUtils;
import com.belravel.schooleducation.webapi.ContactWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.CreateMultipleSendMessageTask;
import com.galleno.imagechooser.ui.ImageBrowseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 群聊和私聊
 */
public class LeanChatActivity extends com.avoscloud.leanchatlib.activity.ChatActivity implements ChatActivityEventListener {
    // 聊天
    public static void chatByConversation(Context context, AVIMConversation conv) {
        // Both registrations come before startActivity, so the conversation is already held in
        // both places when the new screen starts.
        CacheService.registerConv(conv);
        ChatManager.getInstance().registerConversation(conv);
        Intent intent = new Intent(context,LeanChatActivity.class);
        // Only the id travels in the intent, under the key convid.
        intent.putExtra("convid",conv.getConversationId());
        context.startActivity(intent);
    }

    //发起usermessage群消息
    private static void qunMultipleSendMessage(List<String> ids, String message) {
        // Success, failure and error are only printed to standard output; nothing is retried or
        // shown to the user.
        ContactWebService.getInstance().multipleSendMessage(true, ids, message,
                new MyAppServerTaskCallback<CreateMultipleSendMessageTask.QueryParams, CreateMultipleSendMessageTask.BodyJO, CreateMultipleSendMessageTask.ResJO>() {
                @Override
                public void onSuccess(CreateMultipleSendMessageTask.QueryParams queryParams, CreateMultipleSendMessageTask.BodyJO bodyJO, CreateMultipleSendMessageTask.ResJO resJO) {
                    System.out.println("=====" + "发送成功");
                }

                @Override
                public void onFailure(CreateMultipleSendMessageTask.QueryParams queryParams, CreateMultipleSendMessageTask.BodyJO bodyJO, CreateMultipleSendMessageTask.ResJO resJO) {
                    System.out.println("=====" + "发送失败");
                }

                @Override
                public void onError(Throwable throwable) {
                    System.out.println("=====" + "发送错误");
                }
            });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 隐藏地图按钮
        addLocationBtn.setVisibility(View.GONE);

        TextView headerRightBtn = (TextView)findViewById(R.id.header_right_btn);
        // Only group conversations get the member button, and every other type hides it.
        if (ConversationHelper.typeOfConversation(conversation) == ConversationType.Group) {
            ViewUtils.visible(headerRightBtn);
            headerRightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 打开聊天室所有人界面
                    List<String> memberList = conversation.getMembers();
                    // Members are copied one by one into a new ArrayList, which is then handed to
                    // startDiscussionGroupMembers.
                    ArrayList<String> userIds = new ArrayList<>();
                    for (String memmber : memberList) {
                        userIds.add(memmber);
                    }
                    ActivityNav.startDiscussionGroupMembers(LeanChatActivity.this, userIds);
                }
            });
        } else {
            ViewUtils.gone(headerRightBtn);
        }
    }

    @Override
    public void onAddLocationButtonClicked(View initiatorView) {
        // Only a toast is shown here, and no screen opens.
        toast("这里可以跳转到地图界面，选取地址");
    }

    @Override
    public void onLocationMessageViewClicked(AVIMLocationMessage locMsg) {
        toast("这里跳转到地图界面，查看地理位置");
    }

    @Override
    public void onImageMessageViewClicked(AVIMImageMessage imageMsg, String localImagePath) {
        ArrayList<String> mImagePaths = new ArrayList<>();
        // The message's remote file URL is used as the only image, and browsing starts at index 0.
        mImagePaths.add(imageMsg.getFileUrl());
        Intent intent = new Intent(this, ImageBrowseActivity.class);
        intent.putExtra("extra_images", mImagePaths);
        intent.putExtra("extra_index", 0);
        startActivity(intent);
    }

    @Override
    public void multipleSend(AVIMConversation conversation, String messageUid) {
        // Every member of the conversation is a recipient, and the message uid is sent as the
        // message text.
        qunMultipleSendMessage(conversation.getMembers(), messageUid);
    }
}
