/*
 * Lets the user search for people by text and send a friend request to any person in the results.
 * Tapping the search button calls requestData, which reads the input and queries the user list
 * through ContactWebService. A non-empty result replaces the adapter's rows; blank input, an empty
 * result, a failure and an error each end in a toast instead. Each row's add button calls
 * requestAddFriend with that row's ContactMemberInfo. A reply with state "true" sets the item's
 * state to "N" in place, so the redrawn row shows the added label instead of the button. The
 * adapter and the items it holds are the state shared by the search path and the add path.
 */
package com.belravel.schooleducation.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.ContactMemberInfo;
import com.belravel.schooleducation.util.DialogUtil;
import com.belravel.schooleducation.util.ImageLoaderHelper;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.ToastUtils;
import com.belravel.schooleducation.webapi.ContactWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.AddFriendTask;
import com.belravel.schooleducation.webapi.task.QueryAllUserListTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加朋友
 */

public class SearchFriendActivity extends BaseActivity {

    @Bind(R.id.data_list_view)
    ListView mDataListView;
    @Bind(R.id.group_number_input)
    EditText groupNumberInput;
    /**
     * Created in initDataAdapter during onCreate. notifyData replaces its rows, and
     * requestAddFriend changes items it holds, so both rely on it being non-null.
     */
    QuickAdapter<ContactMemberInfo> mDataQuickAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout as the group search screen; the binder expects data_list_view,
        // group_number_input and search_btn in it.
        setContentView(R.layout.activity_search_group);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("添加人");
        init();
    }

    void init() {
        // Only builds the adapter, so the list stays empty until the first search.
        initDataAdapter();
    }

    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<ContactMemberInfo>(mActivity, R.layout.item_search_friend) {
                @Override
                protected void convert(BaseAdapterHelper helper, final ContactMemberInfo item) {
                    helper.setText(R.id.title_text, item.name);
                    helper.setText(R.id.content_text, item.phone);

                    // The listener is set on every convert call because rows are reused. Capturing
                    // the current item makes a tap add the person the row shows now, not the one
                    // it showed first.
                    helper.setOnClickListener(R.id.add_btn, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestAddFriend(item);
                        }
                    });

                    // Any state other than "Y", including null, shows the added label. Calling
                    // equals on the literal keeps a null state from throwing.
                    if ("Y".equals(item.state)) {
                        helper.setVisible(R.id.add_btn, true);
                        helper.setVisible(R.id.added_text, false);
                    } else {
                        helper.setVisible(R.id.add_btn, false);
                        helper.setVisible(R.id.added_text, true);
                    }

                    ImageView userAvatarView = helper.getView(R.id.user_avatar_view);
                    // A blank or missing avatar falls back to the default icon. Setting it here
                    // also replaces an image left over on a reused row.
                    if (MyTextUtils.isNotBlank(item.avatar)) {
                        ImageLoaderHelper.displayImage(item.avatar, userAvatarView);
                    } else {
                        userAvatarView.setImageResource(R.drawable.friend_default_ico_63);
                    }
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);

        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    @OnClick(R.id.search_btn)
    void requestData() {
        String searchContentStr = groupNumberInput.getText().toString();

        // Blank input stops here with a toast, and no request is sent.
        if (MyTextUtils.isBlank(searchContentStr)) {
            ToastUtils.show(mActivity, "请输入搜索内容");
            return;
        }

        ContactWebService.getInstance().queryUserList(true, searchContentStr, new MyAppServerTaskCallback<QueryAllUserListTask.QueryParams, QueryAllUserListTask.BodyJO, QueryAllUserListTask.ResJO>() {
            @Override
            public void onSuccess(QueryAllUserListTask.QueryParams queryParams, QueryAllUserListTask.BodyJO bodyJO, QueryAllUserListTask.ResJO resJO) {
                // A null or empty result only shows a toast and does not touch the adapter, so the
                // previous search's rows stay on screen.
                if (resJO.result != null && resJO.result.size() > 0) {
                    notifyData(resJO.result);
                } else {
                    ToastUtils.show(mActivity, "暂无可添加的人");
                }
            }

            @Override
            public void onFailure(QueryAllUserListTask.QueryParams queryParams, QueryAllUserListTask.BodyJO bodyJO, QueryAllUserListTask.ResJO resJO) {
                ToastUtils.show(mActivity, "搜索失败，请稍后重试");
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show(mActivity, "网络异常，请稍后重试");
            }
        });
    }

    void requestAddFriend(final ContactMemberInfo friendInfo) {
        // The service takes a list, so the single person is wrapped in a one-element list.
        List<ContactMemberInfo> friendInfos = new ArrayList<>();
        friendInfos.add(friendInfo);
        // Each of the three callbacks dismisses this dialog first, so it closes whatever the
        // outcome.
        final Dialog loadDialog = DialogUtil.getLoadDialog(mActivity, "添加中...");
        loadDialog.show();
        ContactWebService.getInstance().addFriend(true, friendInfos, new MyAppServerTaskCallback<AddFriendTask.QueryParams, AddFriendTask.BodyJO, AddFriendTask.ResJO>() {
            @Override
            public void onSuccess(AddFriendTask.QueryParams queryParams, AddFriendTask.BodyJO bodyJO, AddFriendTask.ResJO resJO) {
                loadDialog.dismiss();
                if (resJO.result != null) {
                    ToastUtils.show(mActivity, resJO.result.message);

                    // Only the string "true" counts as added. The item changes in place, and
                    // notifyDataSetChanged re-runs convert, which hides the add button for state
                    // "N".
                    if ("true".equals(resJO.result.state)) {
                        friendInfo.state = "N";
                        mDataQuickAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(AddFriendTask.QueryParams queryParams, AddFriendTask.BodyJO bodyJO, AddFriendTask.ResJO resJO) {
                loadDialog.dismiss();
                // A failure with no result body just closes the dialog without any message.
                if (resJO.result != null) {
                    ToastUtils.show(mActivity, resJO.result.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                loadDialog.dismiss();
            }
        });

    }

    void notifyData(List<ContactMemberInfo> resultList) {
        // Replacing rather than appending means each search shows only its own results.
        mDataQuickAdapter.replaceAll(resultList);
        mDataQuickAdapter.notifyDataSetChanged();
    }
}
