package com.belravel.schooleducation.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.avoscloud.chat.service.ConversationManager;
import com.avoscloud.chat.util.NetAsyncTask;
import com.avoscloud.leanchatlib.controller.ChatManager;
import com.avoscloud.leanchatlib.controller.ConversationHelper;
import com.avoscloud.leanchatlib.controller.MessageHelper;
import com.avoscloud.leanchatlib.model.ConversationType;
import com.avoscloud.leanchatlib.model.Room;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.activity.LeanChatActivity;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.util.ImageLoaderHelper;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.ViewUtils;
import com.readystatesoftware.viewbadger.BadgeView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MsgFragment extends BaseFragment {

    @Bind(R.id.data_list_view)
    SwipeMenuListView mDataListView;
    QuickAdapter<Room> mDataQuickAdapter;

    /**
     * Written in the background by doInBack and read in onPost. It keeps the previous list if a
     * later load fails.
     */
    List<Room> rooms = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.msg_fr, container, false);
        ButterKnife.bind(this, rootView);
        setHeaderTitle(rootView, "消息");
        setHeaderRightBtn(rootView, "发消息");
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    void init() {
        initMenuListView();
        initDataAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rooms are reloaded on every resume, so unread counts and last messages are refreshed
        // after returning from a chat.
        requestData();

    }

    /**
     * Each row gets one swipe action, a red delete button 90 dp wide.
     */
    void  initMenuListView(){
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        mActivity);
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,0x3F, 0x25)));
                // set item width
                deleteItem.setWidth(ViewUtils.dp2px(mActivity, 90));
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(18);
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        mDataListView.setMenuCreator(creator);
        mDataListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the only menu item, which is delete.
                switch (index) {
                    case 0:
                        Room room = mDataQuickAdapter.getItem(position);
                        // Removes the room from the local rooms table, then reloads so the row
                        // disappears.
                        ChatManager.getInstance().getRoomsTable().deleteRoom(room.getConversationId());
                        requestData();
                        break;
                }
                return false;
            }
        });

        // set SwipeListener
        mDataListView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {

            @Override
            public void onSwipeStart(int position) {
                // swipe start
            }

            @Override
            public void onSwipeEnd(int position) {
                // swipe end
            }
        });
    }

    void initDataAdapter() {
        // Created once and kept across view rebuilds of this fragment.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<Room>(mActivity, R.layout.msg_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, Room room) {
                    helper.setText(R.id.title_text, ConversationHelper.nameOfConversation(room.getConversation()));
                    // Time, preview text and unread badge are set only when the room has a last
                    // message.
                    if (room.getLastMessage() != null) {
                        Date mData = new Date(room.getLastMessage().getTimestamp());
                        // The timestamp is in milliseconds. For example, 14:05 on 7 March is shown
                        // as "03-07 14:05", with no year.
                        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
                        helper.setText(R.id.content_text, MessageHelper.outlineOfMsg(room.getLastMessage()).toString());
                        helper.setText(R.id.time_text, format.format(mData));
                        BadgeView unreadBv = helper.getView(R.id.unread_badge);
                        // A count of 0 hides the badge. A count of 3 shows "3".
                        if (room.getUnreadCount() > 0) {
                            unreadBv.setText(String.valueOf(room.getUnreadCount()));
                            unreadBv.show();
                        } else {
                            unreadBv.hide();
                        }
                    }

                    //set ImageView
                    ImageView imageView = helper.getView(R.id.user_avatar_view);
                    // Group conversations always show the default icon. Other conversations use
                    // their avatar URL, or the default icon when the URL is blank.
                    if (ConversationHelper.typeOfConversation(room.getConversation()) == ConversationType.Group) {
                        imageView.setImageResource(R.drawable.friend_default_ico_63);
                    } else {
                        String avatarUrl = ConversationHelper.avatarOfConversation(room.getConversation());
                        if(MyTextUtils.isNotBlank(avatarUrl)){
                            ImageLoaderHelper.displayImage(avatarUrl,imageView);
                        }else{
                            imageView.setImageResource(R.drawable.friend_default_ico_63);
                        }
                    }
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ChatManager.getInstance();
                ConversationHelper.otherIdOfConversation(mDataQuickAdapter.getItem(i).getConversation());
                LeanChatActivity.chatByConversation(getActivity(),mDataQuickAdapter.getItem(i).getConversation());
            }
        });
    }

    void requestData() {
        // doInBack runs off the UI thread and onPost runs on it, so the adapter is touched only in
        // onPost.
        NetAsyncTask task = new NetAsyncTask(mActivity, false) {
            @Override
            protected void doInBack() throws Exception {
                rooms = ConversationManager.getInstance().findAndCacheRooms();
            }

            @Override
            protected void onPost(Exception e) {
                // On an exception rooms keeps its last value, so the list shows the previous rooms
                // again.
                if (rooms != null) {
                    notifyData(rooms);
                }
            }
        };
        task.execute();
    }

    void notifyData(List<Room> resultList) {
        // Always replaces the whole list. There is no paging here.
        mDataQuickAdapter.replaceAll(resultList);
        mDataQuickAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.header_right_btn)
    void toSend(){
        ActivityNav.startChooseGroupAndColleague(mActivity);
    }

}
