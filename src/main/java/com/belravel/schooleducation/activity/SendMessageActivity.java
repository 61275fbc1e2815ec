/*
 * Shows a chat-style message list and opens a receiver chooser. onCreate binds the views, sets the
 * header, then calls init, which builds the list adapter before requestData fills it. That order
 * matters because notifyData uses the adapter without a null check. Messages are built locally,
 * passed through notifyData into the adapter, and each row picks one of two layouts by sender id.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.ChatInfo;
import com.belravel.schooleducation.bean.ChooseReceiverInfo;
import com.belravel.schooleducation.sys.ActivityNav;

import java.util.ArrayList;
import java.util.List;

public class SendMessageActivity extends BaseActivity {
    @Bind(R.id.header_back_btn)
    ImageButton headerBackBtn;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.header_right_btn)
    TextView headerRightBtn;
    @Bind(R.id.header_right_layout)
    LinearLayout headerRightLayout;
    @Bind(R.id.chat_list_view)
    ListView chatListView;
    @Bind(R.id.content_input)
    EditText contentInput;
    @Bind(R.id.send_btn)
    Button sendBtn;
    QuickAdapter<ChatInfo> chatInfoQuickAdapter;
    ArrayList<ChooseReceiverInfo> chooseReceiverInfos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_message);
        // Binding must follow setContentView so the annotated fields resolve to views in this
        // layout; otherwise chatListView is null and initAdapter throws.
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("发消息");
        init();
    }

    void init() {
        initAdapter();
        requestData();
    }

    void initAdapter() {
        // The null check keeps an existing adapter, and its items, if initAdapter runs again; the
        // list view is rebound to it either way.
        if (chatInfoQuickAdapter == null) {
            chatInfoQuickAdapter = new QuickAdapter<ChatInfo>(mActivity, R.layout.chat_my_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, ChatInfo item) {
                    // Calling equals on the literal keeps a null sender id from throwing; such
                    // items take the else branch. Each row sets both layouts' visibility, so a
                    // recycled row never keeps the previous item's side showing.
                    if ("1".equals(item.getFromUid())) {
                        helper.setVisible(R.id.chat_my_layout, true);
                        helper.setVisible(R.id.chat_other_layout, false);
                        helper.setText(R.id.my_msg_text, item.getMessage());
                    } else {
                        helper.setVisible(R.id.chat_my_layout, false);
                        helper.setVisible(R.id.chat_other_layout, true);
                        helper.setText(R.id.other_msg_text, item.getMessage());
                    }
                }
            };
        }
        chatListView.setAdapter(chatInfoQuickAdapter);
    }

    void requestData() {
        List<ChatInfo> resultList = new ArrayList<ChatInfo>();
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setMessage("通知：明天开家长会");
        chatInfo.setFromUid("1");
        resultList.add(chatInfo);
        ChatInfo chatInfo1 = new ChatInfo();
        chatInfo1.setMessage("数学考试成绩已发送给各位家长，请注意查收");
        chatInfo1.setFromUid("1");
        resultList.add(chatInfo1);
        // Both entries have sender id "1", so both render in the my-message layout.
        notifyData(resultList);
    }

    void notifyData(List<ChatInfo> resultList) {
        // replaceAll swaps the whole contents rather than appending, so repeated requests do not
        // duplicate rows.
        chatInfoQuickAdapter.replaceAll(resultList);
        chatInfoQuickAdapter.notifyDataSetChanged();
    }


    @OnClick(R.id.choose_receiver_layout)
    void toChooseReceiver() {
        // Uses ActivityNav with this activity as the launching context.
        ActivityNav.startChooseGroupAndColleague(mActivity);
    }

    @OnClick(R.id.send_btn)
    void doSend() {

    }


}
