/*
 * Shows one level of a shared cloud file list for the parent id held in the fragment arguments.
 * Page 1 is loaded from CloudPlateWebService on every resume and when the ViewTipModule callback
 * asks for data, and ViewTipModule switches the root layout between loading, success, failure and
 * no-data states. Rows typed "Y" open a nested instance of this fragment keyed by their plate id.
 * Other rows show a download button that fetches a URL from the server and queues it with the
 * system DownloadManager. A completed-download receiver is registered on first download and
 * removed in onDestroy.
 */
package com.belravel.schooleducation.fragment.cloud;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.CloudPlate;
import com.belravel.schooleducation.fragment.BaseFragment;
import com.belravel.schooleducation.sys.AppHelper;
import com.belravel.schooleducation.util.FragmentUtil;
import com.belravel.schooleducation.util.ImageLoaderHelper;
import com.belravel.schooleducation.util.TimeUtil;
import com.belravel.schooleducation.util.ToastUtils;
import com.belravel.schooleducation.util.ViewTipModule;
import com.belravel.schooleducation.webapi.CloudPlateWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.CloudPlateShareFileListTask;
import com.belravel.schooleducation.webapi.task.DownLoadFileTask;
import com.tjerkw.slideexpandable.library.ActionSlideExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class CloudPlateFielShareListFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the parent id that onCreate reads back.
     */
    private static final String ARG_PARAM1 = "parentId";

    /**
     * Parent id of the level shown, sent with each list request and copied into the activity
     * intent; stays null if the fragment was created without arguments.
     */
    String pParentId;

    @Bind(R.id.file_list)
    ActionSlideExpandableListView mFileList;
    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;

    ViewTipModule mViewTipModule;
    QuickAdapter<CloudPlate> mCloudPlateQuickAdapter;
    List<CloudPlate> mCloudPlateList = new ArrayList<CloudPlate>();

    public CloudPlateFielShareListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this instead of the constructor so the parent id lives in the arguments Bundle and
     * survives when the system recreates the fragment.
     */
    public static CloudPlateFielShareListFragment newInstance(String parentId) {
        CloudPlateFielShareListFragment fragment = new CloudPlateFielShareListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, parentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.cloudplate_file_share_list_fr, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pParentId = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh Intent replaces the activity's intent, dropping any extras it held, so only
        // fileParentId for the level that resumed last remains.
        Intent intent = new Intent();
        intent.putExtra("fileParentId", pParentId);
        mActivity.setIntent(intent);
        // mViewTipModule is already set here because onActivityCreated runs before onResume.
        requestCloudPlateList(1);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    /**
     * Must run after ButterKnife has bound the views in onCreateView, since ViewTipModule and the
     * list setup both use mMainLayout and mFileList.
     */
    void init() {
        mViewTipModule = new ViewTipModule(mActivity, mMainLayout, mFileList, false, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestCloudPlateList(1);
            }
        });

        initCloudPlateList();
    }

    void initCloudPlateList() {
        // The adapter is created once per fragment instance and reused if the view is rebuilt, so
        // the rows it holds stay until a later non-empty load replaces them.
        if (mCloudPlateQuickAdapter == null) {
            mCloudPlateQuickAdapter = new QuickAdapter<CloudPlate>(mActivity, R.layout.cloudplate_file_share_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, CloudPlate item) {

                    helper.setText(R.id.name_text,item.getDocumentName());
                    helper.setText(R.id.time_text, TimeUtil.getFormatDateString(item.getCreateTime(), "yyyy-MM-dd HH:mm"));

                    // "Y" rows hide the download button; the same check in the item click listener
                    // makes those rows navigate instead.
                    if("Y".equals(item.getDocumentType())){
                        helper.setVisible(R.id.download_btn,false);
                    }else{
                        helper.setVisible(R.id.download_btn,true);
                    }


                    ImageView icoImage = (ImageView) helper.getView(R.id.ico_img);
                    ImageLoaderHelper.displayImage(item.getHead(), icoImage);

                }
            };
        }
        mFileList.setAdapter(mCloudPlateQuickAdapter);
        mFileList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                CloudPlate cloudPlate = mCloudPlateQuickAdapter.getItem(position);

                // Only "Y" rows react to a plain click: the intent is set to the row's plate id
                // first, then a child fragment with that id as its parent replaces this one in the
                // container.
                if("Y".equals(cloudPlate.getDocumentType())){
                    Intent intent = new Intent();
                    intent.putExtra("fileParentId", cloudPlate.getPlateId());
                    mActivity.setIntent(intent);
                    FragmentUtil.replaceFragment(mActivity, CloudPlateFielShareListFragment.newInstance(cloudPlate.getPlateId()), R.id.cloudPlate_share_fragment_container);
                }

            }
        });

        // The listener is registered for download_btn only, so that is the only id the switch
        // below receives.
        mFileList.setItemActionListener(new ActionSlideExpandableListView.OnActionClickListener() {
            @Override
            public void onClick(View listView, View buttonview, int position) {

                CloudPlate cloudPlate = mCloudPlateQuickAdapter.getItem(position);
                String plateId = cloudPlate.getPlateId();
                switch (buttonview.getId()) {
                    case R.id.download_btn:

                        if("Y".equals(cloudPlate.getDocumentPwd())){
                            //加密
                            downLoadFile(plateId);
                        }else{
                            //不加密
                            downLoadFile(plateId);

                        }
                        break;
                }
            }
        }, R.id.download_btn);
    }

    /**
     * Asks the server for the file's download URL. On success the URL is queued and the success
     * toast shows at once, before the transfer itself finishes; onFailure and onError show the
     * same failure toast.
     */
    void downLoadFile(String plateId) {
        CloudPlateWebService.getInstance().doDownLoad(true, plateId, new MyAppServerTaskCallback<DownLoadFileTask.QueryParams, DownLoadFileTask.BodyJO, DownLoadFileTask.ResJO>() {
            @Override
            public void onSuccess(DownLoadFileTask.QueryParams queryParams, DownLoadFileTask.BodyJO bodyJO, DownLoadFileTask.ResJO resJO) {

                downLoad(resJO.result.getUrl());
                ToastUtils.show(mActivity, "下载成功");
            }

            @Override
            public void onFailure(DownLoadFileTask.QueryParams queryParams, DownLoadFileTask.BodyJO bodyJO, DownLoadFileTask.ResJO resJO) {
                ToastUtils.show(mActivity, "下载失败");
            }

            @Override
            public void onError(Throwable throwable) {

                ToastUtils.show(mActivity, "下载失败");
            }
        });
    }

    /**
     * Set on each download; id keeps the id of the most recently enqueued request.
     */
    DownloadManager downloadManager;
    long id;
    /**
     * Keeps the receiver from being registered twice and from being unregistered when it never
     * was, which throws IllegalArgumentException.
     */
    boolean mDownLoadReceiverRegistered;

    BroadcastReceiver DownLoadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The local id shadows the field and is read from the broadcast extra, -1 when the
            // extra is absent.
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                ToastUtils.show(mActivity, "编号：" + id + "的下载任务已经完成！");
            }
        }
    };
    void downLoad(String url) {

        System.out.println("---------------------------" + url);
        // Uses the application context rather than mActivity, so the manager and receiver are not
        // tied to the activity's lifetime.
        downloadManager = (DownloadManager) AppHelper.getInstance().getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Limited to Wi-Fi and not allowed over roaming, so on mobile data the request waits in
        // the queue until Wi-Fi is available.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle("下载");
        request.setDescription("正在下载");
        request.setAllowedOverRoaming(false);

        id = downloadManager.enqueue(request);

        if (!mDownLoadReceiverRegistered) {
            // Registered on the application context, so onDestroy must unregister it with that
            // same context.
            AppHelper.getInstance().getContext().registerReceiver(DownLoadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            mDownLoadReceiverRegistered = true;
        }
    }

    @Override
    public void onDestroy() {
        if (mDownLoadReceiverRegistered) {
            AppHelper.getInstance().getContext().unregisterReceiver(DownLoadCompleteReceiver);
            mDownLoadReceiverRegistered = false;
        }
        super.onDestroy();
    }

    void requestCloudPlateList(int pageIndex) {
        // Callers must run after init, because mViewTipModule is created there.
        mViewTipModule.showLodingState();

        // Both callers pass 1 for pageIndex, so only the first page is requested.
        CloudPlateWebService.getInstance().queryShareFileList(true, pageIndex, pParentId, "", new MyAppServerTaskCallback<CloudPlateShareFileListTask.QueryParams, CloudPlateShareFileListTask.BodyJO, CloudPlateShareFileListTask.ResJO>() {
            @Override
            public void onSuccess(CloudPlateShareFileListTask.QueryParams queryParams, CloudPlateShareFileListTask.BodyJO bodyJO, CloudPlateShareFileListTask.ResJO resJO) {
                mViewTipModule.showSuccessState();
                // notifyData handles a null or empty list.
                notifyData(resJO.result.list);
            }

            @Override
            public void onFailure(CloudPlateShareFileListTask.QueryParams queryParams, CloudPlateShareFileListTask.BodyJO bodyJO, CloudPlateShareFileListTask.ResJO resJO) {
                mViewTipModule.showFailState();
            }

            @Override
            public void onError(Throwable throwable) {
                mViewTipModule.showFailState();

            }
        });
    }


    void notifyData(List<CloudPlate> resultList) {

        // A null or empty result shows the no-data state and leaves the adapter's earlier rows in
        // place; a list of 3 items replaces all current rows with those 3.
        if (resultList != null && resultList.size() > 0) {

            mCloudPlateQuickAdapter.replaceAll(resultList);
            mCloudPlateQuickAdapter.notifyDataSetChanged();

        } else {

            mViewTipModule.showNoDataState();
        }

    }
}
