/*
 * Shows how one repair was passed from person to person, as a tree that the user can step down
 * into and back up. requestData fetches the whole flat record list once into mDisposeInfos.
 * getDataByparentId then picks out one level of it by parentId, starting from "0" for the top
 * level. Clicking a person who has child records replaces the person list with those children and
 * appends a trail entry to the horizontal navigation list. Clicking a trail entry removes that
 * entry and every one after it, then reloads the level stored in it.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.DisposeFlowInfo;
import com.belravel.schooleducation.bean.DisposeFlowReceiverInfo;
import com.belravel.schooleducation.util.ToastUtils;
import com.belravel.schooleducation.webapi.RepairsWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.RepairsDisposeFlowListTask;
import com.belravel.schooleducation.widget.HorizontalListView;
import com.belravel.schooleducation.widget.ListViewNoVScroll;

import java.util.ArrayList;
import java.util.List;

public class RepairsDisposeFlowActivity extends BaseActivity {

    @Bind(R.id.data_list_view)
    HorizontalListView mNavListView;
    @Bind(R.id.data_lv_no_scro)
    ListViewNoVScroll mPersonListView;

    /**
     * The receiver adapter feeds the horizontal trail and the flow-info adapter feeds the person
     * list. Both are created in init before the request is sent.
     */
    QuickAdapter<DisposeFlowInfo> mDisposeFlowInfoQuickAdapter;
    QuickAdapter<DisposeFlowReceiverInfo> mDisposeFlowReceiverInfoQuickAdapter;
    /**
     * Holds the full, unfiltered server result; every level shown is a filtered copy of it.
     */
    List<DisposeFlowInfo> mDisposeInfos;
    List<DisposeFlowInfo> disposeFlowInfos;

    /**
     * Read from the "repairsId" intent extra and sent with the flow query.
     */
    String mRepairsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repairs_dispose_flow);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("处理流程");
        init();
    }

    void init() {
        mRepairsId = getIntent().getStringExtra("repairsId");
        initNavAdapter();
        initPersonAdapter();
        // Requested last, so both adapters already exist when onSuccess calls notifyPersonData.
        requestData();
    }

    void requestNextData() {

    }

    void initNavAdapter() {
        // The null check lets the same adapter be reused if this runs again.
        if (mDisposeFlowReceiverInfoQuickAdapter == null) {
            mDisposeFlowReceiverInfoQuickAdapter = new QuickAdapter<DisposeFlowReceiverInfo>(mActivity, R.layout.item_document_receiver_list) {
                @Override
                protected void convert(BaseAdapterHelper helper, DisposeFlowReceiverInfo item) {
                    helper.setText(R.id.name_text, item.staffName);
                }
            };
        }
        mNavListView.setAdapter(mDisposeFlowReceiverInfoQuickAdapter);
        mNavListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read before the loop below, because the loop removes it from the
                // adapter.
                DisposeFlowReceiverInfo receiverInfo = mDisposeFlowReceiverInfoQuickAdapter.getItem(position);
                // Removing at position len times trims the clicked entry and everything after it;
                // with 4 entries and position 1, len is 3 and three removals leave entry 0.
                int len = mDisposeFlowReceiverInfoQuickAdapter.getCount() - position;
                // drop the clicked nav entry and every one after it
                for (int j = 0; j < len; j++) {
                    mDisposeFlowReceiverInfoQuickAdapter.remove(position);
                }
                // The uid stored in a trail entry is the parentId of the person who was clicked,
                // so this returns to the level where that person was listed.
                List<DisposeFlowInfo> disposeFlowInfos = getDataByparentId(receiverInfo.uid);
                notifyPersonData(disposeFlowInfos);
            }
        });
    }

    void initPersonAdapter() {
        if (mDisposeFlowInfoQuickAdapter == null) {
            mDisposeFlowInfoQuickAdapter = new QuickAdapter<DisposeFlowInfo>(mActivity, R.layout.item_dispose_flow) {
                @Override
                protected void convert(BaseAdapterHelper helper, DisposeFlowInfo item) {
                    helper.setText(R.id.receive_person_text, item.name);
                    helper.setText(R.id.content_text, item.content);


                }
            };
        }
        mPersonListView.setAdapter(mDisposeFlowInfoQuickAdapter);
        mPersonListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DisposeFlowInfo person = mDisposeFlowInfoQuickAdapter.getItem(position);
                // A person's children are the records whose parentId equals that person's id.
                List<DisposeFlowInfo> disposeFlowInfos = getDataByparentId(person.id);
                // When there are no children, both lists stay as they were and only a toast is
                // shown.
                if (disposeFlowInfos.size() > 0) {
                    notifyPersonData(disposeFlowInfos);
                    DisposeFlowReceiverInfo receiverInfo = new DisposeFlowReceiverInfo();
                    // Example: a person with id "5" and parentId "0" shows the records with
                    // parentId "5" and adds the entry {uid "0", staffName of that person}.
                    // Clicking that entry drops it and shows the top level again.
                    receiverInfo.uid = person.parentId;
                    receiverInfo.staffName = person.name;
                    mDisposeFlowReceiverInfoQuickAdapter.add(receiverInfo);
                    mDisposeFlowReceiverInfoQuickAdapter.notifyDataSetChanged();
                    // Scrolls the horizontal trail so the entry just added, the last one, is
                    // visible.
                    mNavListView.setSelection(mDisposeFlowReceiverInfoQuickAdapter.getCount() - 1);

                } else {
                    ToastUtils.show(mActivity, "此人无转办记录");
                }
            }
        });
    }

    void requestData() {
        RepairsWebService.getInstance().queryRepairsDisposeFlowList(true, mRepairsId, new MyAppServerTaskCallback<RepairsDisposeFlowListTask.QueryParams, RepairsDisposeFlowListTask.BodyJO, RepairsDisposeFlowListTask.ResJO>() {
            @Override
            public void onSuccess(RepairsDisposeFlowListTask.QueryParams queryParams, RepairsDisposeFlowListTask.BodyJO bodyJO, RepairsDisposeFlowListTask.ResJO resJO) {
                mDisposeInfos = resJO.result;
                // The top level is the set of records whose parentId is "0".
                List<DisposeFlowInfo> disposeFlowInfos = getDataByparentId("0");
                notifyPersonData(disposeFlowInfos);
            }

            // On failure or error nothing is stored, so both lists stay empty.
            @Override
            public void onFailure(RepairsDisposeFlowListTask.QueryParams queryParams, RepairsDisposeFlowListTask.BodyJO bodyJO, RepairsDisposeFlowListTask.ResJO resJO) {

            }

            @Override
            public void onError(Throwable ex) {

            }
        });
    }

    /**
     * 按父级 id 筛选处理记录
     */
    List<DisposeFlowInfo> getDataByparentId(String parentId) {
        // Matching uses parentId.equals, so a record with a null parentId never matches, and
        // records keep their server order. Callers run only after onSuccess, since the lists have
        // no items to click before then.
        List<DisposeFlowInfo> disposeFlowInfos = new ArrayList<>();
        int len = mDisposeInfos.size();
        for (int i = 0; i < len; i++) {
            DisposeFlowInfo disposeFlowInfo = mDisposeInfos.get(i);
            if (parentId.equals(disposeFlowInfo.parentId)) {
                disposeFlowInfos.add(disposeFlowInfo);
            }
        }
        return disposeFlowInfos;
    }

    void notifyPersonData(List<DisposeFlowInfo> earnList) {
        // The whole visible level is swapped rather than merged, so each call shows only the given
        // list.
        mDisposeFlowInfoQuickAdapter.replaceAll(earnList);
        mDisposeFlowInfoQuickAdapter.notifyDataSetChanged();
    }
}
