package com.avoscloud.leanchatlib.activity;

import android.view.View;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMLocationMessage;

/**
 * What a chat screen that implements it is told by ChatActivity.
 */
public interface ChatActivityEventListener {

    void onAddLocationButtonClicked(View initiatorView);

    void onLocationMessageViewClicked(AVIMLocationMessage locMsg);

    /** A picture row was tapped; localImagePath is null when the picture has no local copy. */
    void onImageMessageViewClicked(AVIMImageMessage imageMsg, String localImagePath);

    /** A text has been sent in a qun-send conversation. */
    void multipleSend(AVIMConversation conversation, String messageUid);
}
