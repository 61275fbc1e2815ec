/*
 * Opens a chat screen for one or several chosen people through the chat library's ChatManager.
 * Every method shows a spinner and asks ChatManager to fetch or create the conversation. In the
 * callback it dismisses the spinner, then either shows the error text in a toast, or registers the
 * conversation with CacheService and ChatManager and starts LeanChatActivity with the conversation
 * id under "convid". The one-to-one calls send the current user's name and avatar from AppHelper,
 * so AppHelper.init must have run first.
 */
package com.belravel.schooleducation.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;
import com.avoscloud.chat.service.CacheService;
import com.avoscloud.chat.util.Utils;
import com.avoscloud.leanchatlib.controller.ChatManager;
import com.avoscloud.leanchatlib.model.MemberInfo;
import com.belravel.schooleducation.activity.LeanChatActivity;
import com.belravel.schooleducation.bean.ChooseReceiverInfo;
import com.belravel.schooleducation.bean.ColleagueInfo;
import com.belravel.schooleducation.bean.ContactMemberInfo;
import com.belravel.schooleducation.sys.AppHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatUtil {

    /**
     * The peer's id, name and avatar come from memberInfo; the calling activity stays open, so
     * back returns to it.
     */
    public static void toSingleChat(final Activity mActivity, ContactMemberInfo memberInfo) {
        final ProgressDialog dialog = Utils.showSpinnerDialog(mActivity);
        AppHelper appHelper = AppHelper.getInstance();
        ChatManager.getInstance().fetchConversationWithUserId(
                memberInfo.id,
                appHelper.getUserName(),appHelper.getUserAvatar(),
                memberInfo.name,memberInfo.avatar,
                new AVIMConversationCreatedCallback() {
                    @Override
                    public void done(AVIMConversation conversation, AVIMException e) {
                        // The spinner is dismissed before the outcome is checked, so it closes on
                        // both error and success.
                        dialog.dismiss();
                        if (e != null) {
                            Toast.makeText(mActivity, e.getMessage(), Toast.LENGTH_LONG).show();
                        } else {
                            // Both caches register the conversation before the activity starts, so
                            // the id put in the intent already has a conversation registered under
                            // it.
                            CacheService.registerConv(conversation);
                            ChatManager.getInstance().registerConversation(conversation);
                            Intent intent = new Intent(mActivity, LeanChatActivity.class);
                            // "convid" is a literal key, not one from IntentConstant, so
                            // LeanChatActivity has to read exactly this text.
                            intent.putExtra("convid", conversation.getConversationId());
                            mActivity.startActivity(intent);
                        }
                    }
                });
    }
	/**
	 * Same flow as the ContactMemberInfo overload, with the peer taken from colleagueInfo; the
	 * caller is not finished.
	 */
	public static void toSingleChat(final Activity mActivity, ColleagueInfo colleagueInfo) {
		final ProgressDialog dialog = Utils.showSpinnerDialog(mActivity);
		AppHelper appHelper = AppHelper.getInstance();
		ChatManager.getInstance().fetchConversationWithUserId(
				colleagueInfo.id,
				appHelper.getUserName(),appHelper.getUserAvatar(),
				colleagueInfo.name,colleagueInfo.avatar,
				new AVIMConversationCreatedCallback() {
					@Override
					public void done(AVIMConversation conversation, AVIMException e) {
						dialog.dismiss();
						if (e != null) {
							Toast.makeText(mActivity, e.getMessage(), Toast.LENGTH_LONG).show();
						} else {
							CacheService.registerConv(conversation);
							ChatManager.getInstance().registerConversation(conversation);
							Intent intent = new Intent(mActivity, LeanChatActivity.class);
							intent.putExtra("convid", conversation.getConversationId());
							mActivity.startActivity(intent);
						}
					}
				});
	}
	/**
	 * Unlike the other two one-to-one variants, this one finishes the calling activity once the
	 * chat screen starts, so back skips it.
	 */
	public static void toSingleChat(final Activity mActivity, ChooseReceiverInfo memberInfo) {
        final ProgressDialog dialog = Utils.showSpinnerDialog(mActivity);
        AppHelper appHelper = AppHelper.getInstance();
        ChatManager.getInstance().fetchConversationWithUserId(
                memberInfo.id,
                appHelper.getUserName(),appHelper.getUserAvatar(),
                memberInfo.name,memberInfo.avatar,
                new AVIMConversationCreatedCallback() {
					@Override
					public void done(AVIMConversation conversation, AVIMException e) {
						dialog.dismiss();
						if (e != null) {
                            Toast.makeText(mActivity, e.getMessage(), Toast.LENGTH_LONG).show();
                        } else {
                            CacheService.registerConv(conversation);
                            ChatManager.getInstance().registerConversation(conversation);
                            Intent intent = new Intent(mActivity, LeanChatActivity.class);
                            intent.putExtra("convid", conversation.getConversationId());
                            mActivity.startActivity(intent);
                            // finish() runs after startActivity, so the new screen has already
                            // been requested when this one closes.
                            mActivity.finish();
                        }
                    }
                });
    }
    /**
     * Builds the id list and a member-info map from the same members in list order; for members
     * with ids "a" and "b" it sends ["a", "b"] and a map keyed "a" and "b". The current user's
     * details are not added here, and on success the caller is finished.
     */
    public static void toGroupChat(final Activity mActivity,List<ChooseReceiverInfo> members) {
       List<String> choosedMembers = new ArrayList<String>();
        // members must not be null; an empty list yields an empty id list, which is passed on as
        // is.
        int len = members.size();
        for (int i = 0; i < len; ++i) {
            String id = members.get(i).id;
            choosedMembers.add(id);
        }
        Map<String,Object> memberInfoMap=getConversationMemberInfos(members);
        final ProgressDialog dialog = Utils.showSpinnerDialog(mActivity);
        ChatManager.getInstance().fetchGroupConversationWithUserId(
                choosedMembers,
                memberInfoMap,
                new AVIMConversationCreatedCallback() {
                    @Override
                    public void done(AVIMConversation conversation, AVIMException e) {
                        dialog.dismiss();
                        if (e != null) {
                            Toast.makeText(mActivity, e.getMessage(), Toast.LENGTH_LONG).show();
                        } else {
                            CacheService.registerConv(conversation);
                            ChatManager.getInstance().registerConversation(conversation);
                            Intent intent = new Intent(mActivity, LeanChatActivity.class);
                            intent.putExtra("convid", conversation.getConversationId());
                            mActivity.startActivity(intent);
                            mActivity.finish();
                        }
                    }
                });
    }
    /*
    * 获取群聊会话参与者的memberInfo，作为群聊会话的属性
    * */
    private static Map<String,Object> getConversationMemberInfos(List<ChooseReceiverInfo> choosedMembers){
        // Entries are keyed by id, so when two members share an id the later MemberInfo replaces
        // the earlier one. Every entry gets an empty image string, because the member's avatar is
        // not copied.
        Map<String,Object> memberInfoMap=new HashMap<String, Object>();
        int len=choosedMembers.size();
        for(int i=0;i<len;++i){
            ChooseReceiverInfo chooseReceiver=choosedMembers.get(i);
            MemberInfo memberInfo=new MemberInfo();
            memberInfo.setId(chooseReceiver.id);
            memberInfo.setName(chooseReceiver.name);
            memberInfo.setImage("");
            memberInfoMap.put(chooseReceiver.id, memberInfo);
        }
        return memberInfoMap;
    }
    /**
     * Variant that sends only the id list, with a literal true as the second argument and no
     * member-info map; otherwise the flow matches the other group call, including finishing the
     * caller.
     */
    public static void toGroupChat(final Activity mActivity, List<ChooseReceiverInfo> members,boolean isQunSend) {
        List<String> choosedMembers = new ArrayList<String>();
        int len = members.size();
        for (int i = 0; i < len; ++i) {
            String id = members.get(i).id;
            choosedMembers.add(id);
        }
        final ProgressDialog dialog = Utils.showSpinnerDialog(mActivity);
        ChatManager.getInstance().fetchGroupConversationWithUserId(
                choosedMembers,true,
                new AVIMConversationCreatedCallback() {
                    @Override
                    public void done(AVIMConversation conversation, AVIMException e) {
                        dialog.dismiss();
                        if (e != null) {
                            Toast.makeText(mActivity, e.getMessage(), Toast.LENGTH_LONG).show();
                        } else {
                            CacheService.registerConv(conversation);
                            ChatManager.getInstance().registerConversation(conversation);
                            Intent intent = new Intent(mActivity, LeanChatActivity.class);
                            intent.putExtra("convid", conversation.getConversationId());
                            mActivity.startActivity(intent);
                            mActivity.finish();
                        }
                    }
                });
    }
}
