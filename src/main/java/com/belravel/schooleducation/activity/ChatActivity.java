/*
 * Shows a chat screen. onCreate sets the layout, binds the views and sets the header, then init
 * builds the list adapter before loading messages into it. Each ChatInfo row shows either the
 * own-message or the other-party layout, chosen by its sender id. requestData feeds a two-message
 * sample list through notifyData.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.ChatInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天界面
 */

public class ChatActivity extends BaseActivity{

    @Bind(R.id.chat_list_view)
    ListView chatListView;
    @Bind(R.id.content_input)
    EditText contentInput;

    QuickAdapter<ChatInfo> chatInfoQuickAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Binding has to follow setContentView so the required views exist, and init dereferences
        // chatListView right after.
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("聊天");
        init();
    }

    void init(){
        initAdapter();
        requestData();
    }

    /**
     * 初始化适配器
     */
    void initAdapter(){
        // The adapter is built only once, but the list view is handed it on every call.
        if (chatInfoQuickAdapter == null){
            chatInfoQuickAdapter = new QuickAdapter<ChatInfo>(mActivity,R.layout.chat_my_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, ChatInfo item) {
                    // Sender id "1" counts as the local user: the first sample message (uid "1")
                    // shows in chat_my_layout, the second (uid "2") in chat_other_layout. Both
                    // layouts sit in one row view, so each branch hides the other because rows are
                    // recycled.
                    if ("1".equals(item.getFromUid())){
                        helper.setVisible(R.id.chat_my_layout, true);
                        helper.setVisible(R.id.chat_other_layout, false);
                        helper.setText(R.id.my_msg_text, item.getMessage());
                    }else{
                        helper.setVisible(R.id.chat_my_layout, false);
                        helper.setVisible(R.id.chat_other_layout, true);
                        helper.setText(R.id.other_msg_text, item.getMessage());
                    }
                }
            };
        }
        chatListView.setAdapter(chatInfoQuickAdapter);
    }

    void requestData(){
        List<ChatInfo> resultList = new ArrayList<>();
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setMessage("还在吗");
        chatInfo.setFromUid("1");
        resultList.add(chatInfo);
        ChatInfo chatInfo2 = new ChatInfo();
        chatInfo2.setMessage("在");
        chatInfo2.setFromUid("2");
        resultList.add(chatInfo2);
        notifyData(resultList);
    }

    @OnClick (R.id.send_btn)
    void doSend(){
    }

    /**
     * Relies on initAdapter having run first; until then the adapter field is null.
     */
    void notifyData(List<ChatInfo> list){
        chatInfoQuickAdapter.replaceAll(list);
        chatInfoQuickAdapter.notifyDataSetChanged();
    }

}
