/*
 * Shows the handling flow of one document as a tree that the user walks level by level.
 * requestData fetches every flow record for the document id in one flat list, and getDataByPid
 * picks the children of a given parent id out of it. The lower list shows one level. Tapping a
 * person who has children drills down and pushes a breadcrumb onto the horizontal list. Tapping a
 * breadcrumb trims the trail after it and shows that level again, and rows with an attachment
 * start a system download.
 */
package com.belravel.schooleducation.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.DisposeFlowInfo;
import com.belravel.schooleducation.bean.DisposeFlowReceiverInfo;
import com.belravel.schooleducation.util.ToastUtils;
import com.belravel.schooleducation.util.ViewUtils;
import com.belravel.schooleducation.webapi.DocumentWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.DisposeFlowListTask;
import com.belravel.schooleducation.widget.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理流程页
 */
public class DisposeFlowActivity extends BaseActivity {


    /**
     * Breadcrumb trail; each entry's uid holds the parent id of the person it names, so it points
     * at the level where that person is listed.
     */
    QuickAdapter<DisposeFlowReceiverInfo> mDisposeFlowReceiverInfoQuickAdapter;
    QuickAdapter<DisposeFlowInfo> mDisposeFlowInfoQuickAdapter;
    /**
     * Flat list of all flow records from the last successful request; null until then, and every
     * level lookup reads from it.
     */
    List<DisposeFlowInfo> mDisposeInfos;
    String mDocumentId;
    @Bind(R.id.data_list_view)
    HorizontalListView mNavListView;

    @Bind(R.id.data_lv_no_scro)
    ListView mPersonListView;
    List<DisposeFlowInfo> disposeFlowInfos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispose_flow);
        // Binding must come before init, which sets adapters on the bound list views.
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("处理流程");
        init();
    }

    /**
     * The adapters are created before requestData so that the success callback has a person
     * adapter to fill.
     */
    void init() {
        mDocumentId=getIntent().getStringExtra("docId");
        initNavAdapter();
        initPersonAdapter();
        requestData();
    }

    void initNavAdapter() {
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
                DisposeFlowReceiverInfo receiverInfo = mDisposeFlowReceiverInfoQuickAdapter.getItem(position);
                // len counts the clicked item plus everything after it, and the loop removes len -
                // 1 items, always at index position + 1 as the list shrinks. Example: with 4
                // breadcrumbs and a click at position 1, len is 3 and indexes 2 and 3 are removed,
                // leaving 2; a click on the last item removes nothing.
                int len = mDisposeFlowReceiverInfoQuickAdapter.getCount() - position;
                // 移除点击项之后的所有导航项
                for (int j = 1; j < len; j++) {
                    mDisposeFlowReceiverInfoQuickAdapter.remove(position + 1);
                }
                // Since uid is the named person's parent id, this redisplays the level that
                // contains that person.
                List<DisposeFlowInfo> disposeFlowInfos = getDataByPid(receiverInfo.uid);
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
                    helper.setText(R.id.time_text, item.checkDate);
                    helper.setText(R.id.content_text, item.remark);
                    LinearLayout fileLayout = helper.getView(R.id.file_layout);
                    // The attachment row is hidden only when fileName is the empty string; any
                    // other value shows it.
                    if (!"".equals(item.fileName)) {
                        ViewUtils.visible(fileLayout);
                        helper.setText(R.id.file_name_text, item.fileName);
                        // Rows are recycled, so the listener is set on every convert to make it
                        // download the current item's url.
                        helper.setOnClickListener(R.id.file_name_text, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                downLoad(item.url);
                            }
                        });
                    } else {
                        ViewUtils.gone(fileLayout);
                    }
                }
            };
        }
        mPersonListView.setAdapter(mDisposeFlowInfoQuickAdapter);
        mPersonListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DisposeFlowInfo person = mDisposeFlowInfoQuickAdapter.getItem(position);
                // The person's own id is the parent id of the next level down.
                List<DisposeFlowInfo> disposeFlowInfos = getDataByPid(person.id);
                // Only people with child records can be opened; the new breadcrumb gets the
                // person's name and parent id, and the horizontal list scrolls to that last entry.
                if (disposeFlowInfos.size() > 0) {
                    notifyPersonData(disposeFlowInfos);
                    DisposeFlowReceiverInfo receiverInfo = new DisposeFlowReceiverInfo();
                    receiverInfo.uid = person.pId;
                    receiverInfo.staffName = person.name;
                    mDisposeFlowReceiverInfoQuickAdapter.add(receiverInfo);
                    mDisposeFlowReceiverInfoQuickAdapter.notifyDataSetChanged();
                    mNavListView.setSelection(mDisposeFlowReceiverInfoQuickAdapter.getCount() - 1);
                } else {
                    ToastUtils.show(mActivity, "此人无转办记录");
                }
            }
        });
    }

    void requestNextData() {
    }

    void requestData() {
        DocumentWebService.getInstance().queryDisposeFlowList(true, mDocumentId, new MyAppServerTaskCallback<DisposeFlowListTask.QueryParams, DisposeFlowListTask.BodyJO,
                DisposeFlowListTask.ResJO>() {
            @Override
            public void onSuccess(DisposeFlowListTask.QueryParams request, DisposeFlowListTask.BodyJO requestBody, DisposeFlowListTask.ResJO requestSuccessResponse) {
                // Keep the whole flat list and show the top level, whose records have pId "0".
                mDisposeInfos = requestSuccessResponse.result;
                List<DisposeFlowInfo> disposeFlowInfos = getDataByPid("0");
                notifyPersonData(disposeFlowInfos);
            }

            @Override
            public void onFailure(DisposeFlowListTask.QueryParams request, DisposeFlowListTask.BodyJO requestBody, DisposeFlowListTask.ResJO requestFailedResponse) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Linear filter that keeps the server's order; paramePid must not be null, and records with a
     * null pId never match. Example: records with pIds "0", "0" and "5" give two results for "0"
     * and one for "5".
     */
    List<DisposeFlowInfo> getDataByPid(String paramePid) {
        List<DisposeFlowInfo> disposeFlowInfos = new ArrayList<>();
        int len = mDisposeInfos.size();
        for (int i = 0; i < len; i++) {
            DisposeFlowInfo disposeFlowInfo = mDisposeInfos.get(i);
            if (paramePid.equals(disposeFlowInfo.pId)) {
                disposeFlowInfos.add(disposeFlowInfo);
            }
        }
        return disposeFlowInfos;
    }

    /**
     * Swaps the whole content of the lower list for the given level.
     */
    void notifyPersonData(List<DisposeFlowInfo> earnList) {
        mDisposeFlowInfoQuickAdapter.replaceAll(earnList);
        mDisposeFlowInfoQuickAdapter.notifyDataSetChanged();
    }

    /**
     * Queues the file with the system DownloadManager, then opens the system download list.
     */
    void downLoad(String url) {
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        //设置允许使用的网络类型，这里只允许wifi
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setAllowedOverRoaming(false);    //设置是否允许在漫游状态下下载
        downloadManager.enqueue(request);
        Intent intent = new Intent();
        intent.setAction(DownloadManager.ACTION_VIEW_DOWNLOADS);// 查看下载列表
        mActivity.startActivity(intent);
    }
}
