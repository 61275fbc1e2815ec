/*
 * Shows the handling flow of one work plan as a drill-down over a flat list fetched once from the
 * server. Entries form a tree through pId, with top-level entries under "0". getDataByPid filters
 * the flat list for one level, and notifyPersonData swaps that level into the lower list. Tapping
 * a person who has children opens their level and pushes a crumb onto the horizontal list. Tapping
 * a crumb trims the crumbs after it and reopens the level it points back to.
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
import com.belravel.schooleducation.webapi.WorkPlanWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.DisposeFlowListTask;
import com.belravel.schooleducation.widget.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作记划处理流程界面
 */
public class WorkPlanDisposeFlowActivity extends BaseActivity{

    @Bind(R.id.data_list_view)
    HorizontalListView mNavListView;

    @Bind(R.id.data_lv_no_scro)
    ListView mPersonListView;


    /**
     * Crumb trail shown in mNavListView. Each entry's uid holds the pId of the level to return to,
     * not the person's own id.
     */
    QuickAdapter<DisposeFlowReceiverInfo> mDisposeFlowReceiverInfoQuickAdapter;

    QuickAdapter<DisposeFlowInfo> mDisposeFlowInfoQuickAdapter;

    /**
     * Flat list of every flow entry from the last successful request. It stays null until then,
     * and every level shown is filtered from it.
     */
    List<DisposeFlowInfo> mDisposeInfos;

    List<DisposeFlowInfo> disposeFlowInfos;

    String mWorkPlanId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispose_flow);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("处理流程");
        init();
    }

    void init(){
        // Work plan id passed by the caller under the "workId" extra; requestData sends it with
        // the flow query.
        mWorkPlanId = getIntent().getStringExtra("workId");
        initNavAdapter();
        initPersonAdapter();
        // The adapters are created first because the success callback writes through
        // mDisposeFlowInfoQuickAdapter.
        requestData();
    }

    void initNavAdapter(){
        // Reuses an existing adapter, so a repeated call only reattaches it and the listener.
        if(mDisposeFlowReceiverInfoQuickAdapter == null){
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
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                DisposeFlowReceiverInfo person = mDisposeFlowReceiverInfoQuickAdapter.getItem(i);
                // With 4 crumbs and i = 1, len is 3, so the loop removes index 2 twice and leaves
                // crumbs 0 and 1.
                int len = mDisposeFlowReceiverInfoQuickAdapter.getCount() - i;
                // drop every navigation entry after the clicked one
                for(int j = 1;j < len;j++){
                    mDisposeFlowReceiverInfoQuickAdapter.remove(i + 1);
                }
                // The crumb's uid is the pId of the person it was made for, so this reopens the
                // level where that person was listed.
                List<DisposeFlowInfo> disposeFlowInfos = getDataByPid(person.uid);
                notifyPersonData(disposeFlowInfos);
            }
        });
    }

    void initPersonAdapter(){
        if(mDisposeFlowInfoQuickAdapter == null){
            mDisposeFlowInfoQuickAdapter = new QuickAdapter<DisposeFlowInfo>(mActivity, R.layout.item_dispose_flow) {
                @Override
                protected void convert(BaseAdapterHelper helper, DisposeFlowInfo item) {
                    helper.setText(R.id.receive_person_text, item.name);
                    helper.setText(R.id.time_text, item.checkDate);
                    helper.setText(R.id.content_text, item.remark);
                    LinearLayout fileLayout = helper.getView(R.id.file_layout);
                    // A row shows its attachment only when fileName differs from the empty string.
                    // The else branch hides the layout so a recycled row does not keep another
                    // entry's file.
                    if(!"".equals(item.fileName)){
                        ViewUtils.visible(fileLayout);
                        helper.setText(R.id.file_name_text, item.fileName);
                        helper.setOnClickListener(R.id.file_name_text, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                downLoad(item.url);
                            }
                        });
                    }else{
                        ViewUtils.gone(fileLayout);
                    }
                }
            };
        }
        mPersonListView.setAdapter(mDisposeFlowInfoQuickAdapter);
        mPersonListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                DisposeFlowInfo person = mDisposeFlowInfoQuickAdapter.getItem(i);
                // The children of the tapped entry are the entries whose pId equals its id.
                List<DisposeFlowInfo> earnList = getDataByPid(person.id);
                if(earnList.size() > 0){
                    notifyPersonData(earnList);
                    // On drilling down, a crumb carrying the tapped entry's pId and name is
                    // pushed, and the strip scrolls to that newest crumb.
                    DisposeFlowReceiverInfo info = new DisposeFlowReceiverInfo();
                    info.uid = person.pId;
                    info.staffName = person.name;
                    mDisposeFlowReceiverInfoQuickAdapter.add(info);
                    mDisposeFlowReceiverInfoQuickAdapter.notifyDataSetChanged();
                    mNavListView.setSelection(mDisposeFlowReceiverInfoQuickAdapter.getCount() - 1);
                }else{
                    // A leaf entry leaves both lists unchanged and shows a toast instead.
                    ToastUtils.show(mActivity, "此人无转办记录");
                }
            }
        });
    }

    void requestNextData(){

    }

    void requestData(){
        WorkPlanWebService.getInstance().queryDisposeFlowList(true, mWorkPlanId,
                new MyAppServerTaskCallback<DisposeFlowListTask.QueryParams, DisposeFlowListTask.BodyJO, DisposeFlowListTask.ResJO>() {
                    @Override
                    public void onSuccess(DisposeFlowListTask.QueryParams queryParams, DisposeFlowListTask.BodyJO bodyJO, DisposeFlowListTask.ResJO resJO) {
                        // Keeps the full result so later taps can filter it without another
                        // request, then shows the top level, whose entries have pId "0".
                        mDisposeInfos = resJO.result;
                        List<DisposeFlowInfo> disposeFlowInfos = getDataByPid("0");
                        notifyPersonData(disposeFlowInfos);
                    }

                    @Override
                    public void onFailure(DisposeFlowListTask.QueryParams queryParams, DisposeFlowListTask.BodyJO bodyJO, DisposeFlowListTask.ResJO resJO) {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                });
    }

    List<DisposeFlowInfo> getDataByPid(String paramePid){
        // Keeps server order and returns an empty list when no entry matches. paramePid must be
        // non-null because equals is called on it.
        List<DisposeFlowInfo> disposeFlowInfos = new ArrayList<DisposeFlowInfo>();
        int len = mDisposeInfos.size();
        for(int i = 0;i < len;i++){
            DisposeFlowInfo info = mDisposeInfos.get(i);
            if(paramePid.equals(info.pId)){
                disposeFlowInfos.add(info);
            }
        }
        return disposeFlowInfos;
    }

    void notifyPersonData(List<DisposeFlowInfo> earnList){
        // Replaces the whole lower list with one level's entries and redraws it.
        mDisposeFlowInfoQuickAdapter.replaceAll(earnList);
        mDisposeFlowInfoQuickAdapter.notifyDataSetChanged();
    }

    void downLoad(String url){
        // Queues the file with the system DownloadManager over Wi-Fi only and not while roaming,
        // with a notification shown during and after the download, then opens the system downloads
        // screen.
        DownloadManager downloadManager = (DownloadManager)getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setAllowedOverRoaming(false);
        downloadManager.enqueue(request);
        Intent i = new Intent();
        i.setAction(DownloadManager.ACTION_VIEW_DOWNLOADS);
        mActivity.startActivity(i);
    }
}
