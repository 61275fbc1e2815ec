/*
 * Shows one folder level of a cloud disk as a list whose rows expand to reveal action buttons, and
 * carries out each action through web-service calls. The folder id comes in through newInstance
 * arguments and is read in onCreate. On each resume it is sent with the list query and written
 * into the host activity's intent as "fileParentId". onActivityCreated builds the tip module and
 * adapter before onResume loads page 1, and requestCloudPlateList needs that module. Tapping a
 * folder row replaces this fragment with a new instance for that folder, while share, cancel-share
 * and delete reload the list after success and download hands a fetched URL to the system
 * DownloadManager.
 */
package com.belravel.schooleducation.fragment.cloud;

import android.app.DownloadManager;
import android.content.Intent;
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
import com.belravel.schooleducation.activity.cloud.CloudPlateFileListActivity;
import com.belravel.schooleducation.bean.CloudPlate;
import com.belravel.schooleducation.fragment.BaseFragment;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.util.FragmentUtil;
import com.belravel.schooleducation.util.ImageLoaderHelper;
import com.belravel.schooleducation.util.TimeUtil;
import com.belravel.schooleducation.util.ToastUtils;
import com.belravel.schooleducation.util.ViewTipModule;
import com.belravel.schooleducation.webapi.CloudPlateWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.CloudDeleteTask;
import com.belravel.schooleducation.webapi.task.CloudPlateListTask;
import com.belravel.schooleducation.webapi.task.CloudShareTask;
import com.belravel.schooleducation.webapi.task.DownLoadFileTask;
import com.tjerkw.slideexpandable.library.ActionSlideExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 校园云盘列表
 */
public class CloudPlateFielListFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the folder id and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "parentId";

    @Bind(R.id.file_list)
    ActionSlideExpandableListView mFileList;

    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;

    //下载
    DownloadManager downloadManager;
    long id;

    /**
     * Passed to the host activity's move action sheet, so it must hold the acted-on item before
     * that call.
     */
    List<CloudPlate> mCloudPlateList = new ArrayList<>();
    
    /**
     * Created once in initCloudPlateList and reused if that method runs again; notifyData replaces
     * its whole item list.
     */
    QuickAdapter<CloudPlate> mCloudPlateQuickAdapter;

    ViewTipModule mViewTipModule;

    /**
     * Id of the folder this fragment lists; it stays null when no arguments were set, and that
     * null then goes to queryList and into the intent.
     */
    String pParentId;

    public CloudPlateFielListFragment() {
    }

    /**
     * Each folder level is built here, including from this class when a folder row is tapped; the
     * id travels in arguments so onCreate can restore it.
     */
    public static CloudPlateFielListFragment newInstance(String parentId) {
        CloudPlateFielListFragment fragment = new CloudPlateFielListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, parentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.cloudplate_file_list_fr, container, false);
        // This fills mFileList and mMainLayout, which init uses in onActivityCreated, so binding
        // must happen here rather than later.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments pParentId is left null rather than failing.
        if (getArguments() != null) {
            pParentId = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //设置上传文件目录父id,重要
        Intent intent = new Intent();
        intent.putExtra("fileParentId", pParentId);
        mActivity.setIntent(intent);

        // Reloading on every resume means changes made on other screens show up once this fragment
        // is visible again.
        requestCloudPlateList(1);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        init();
    }

    /**
     * The tip module switches the shared layout among loading, success, fail and no-data states,
     * and its getData callback reloads page 1.
     */
    void init(){

        mViewTipModule = new ViewTipModule(mActivity, mMainLayout, mFileList, false, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestCloudPlateList(1);
            }
        });

        initCloudPlateList();
    }

    /**
     * Sets up row rendering, folder navigation on row taps and the action-button handlers on the
     * expandable list.
     */
    void initCloudPlateList() {
        if(mCloudPlateQuickAdapter == null){
            mCloudPlateQuickAdapter = new QuickAdapter<CloudPlate>(mActivity, R.layout.cloudplate_file_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, CloudPlate item) {

                    //名称
                    helper.setText(R.id.name_text, item.getDocumentName());

                    //时间
                    helper.setText(R.id.time_text, TimeUtil.getFormatDateString(item.getCreateTime(), "yyyy-MM-dd HH:mm"));

                    // Any share value other than "N", null included, counts as shared, so only the
                    // cancel-share button is shown.
                    if("N".equals(item.getShare())){
                        //未分享
                        helper.setVisible(R.id.share_btn, true);
                        helper.setVisible(R.id.cancel_share_btn, false);
                    }else{
                        //已分享
                        helper.setVisible(R.id.share_btn, false);
                        helper.setVisible(R.id.cancel_share_btn, true);
                    }

                    // Only "Y" marks a folder, which gets no download button; any other value,
                    // null included, is treated as a file.
                    if("Y".equals(item.getDocumentType())){
                        //文件夹
                        helper.setVisible(R.id.download_btn, false);

                    }else{
                        //文件
                        helper.setVisible(R.id.download_btn, true);
                    }

                    //图标
                    ImageView icoImage = helper.getView(R.id.ico_img);
                    ImageLoaderHelper.displayImage(item.getHead(), icoImage);

                }
            };
        }

        mFileList.setAdapter(mCloudPlateQuickAdapter);

        mFileList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                final CloudPlate cloudPlate = mCloudPlateQuickAdapter.getItem(i);

                // Taps on non-folder rows do nothing here; files are acted on through the expanded
                // buttons.
                if("Y".equals(cloudPlate.getDocumentType())){

                    //修改上传文件目录父id
                    Intent intent = new Intent();
                    // The new instance's onResume writes this same id again, so both writes agree.
                    intent.putExtra("fileParentId", cloudPlate.getPlateId());
                    mActivity.setIntent(intent);

                    //文件夹,进入下一级
                    FragmentUtil.replaceFragment(mActivity,
                            CloudPlateFielListFragment.newInstance(cloudPlate.getPlateId()),
                            R.id.cloudPlate_fragment_container);

                }
            }
        });

        // The trailing ids list the buttons whose taps reach onClick; a button left out of that
        // list never reaches the switch.
        mFileList.setItemActionListener(new ActionSlideExpandableListView.OnActionClickListener() {
            @Override
            public void onClick(View listView, View buttonview, int position) {
                final CloudPlate cloudPlate = mCloudPlateQuickAdapter.getItem(position);
                // Each action tap resets the list to the tapped item only, so the move sheet gets
                // just the item being acted on.
                mCloudPlateList.clear();
                mCloudPlateList.add(cloudPlate);

                //文件id
                String plateId = cloudPlate.getPlateId();
                //文件的父id
                String fileId = cloudPlate.getPlateParentsId();

                switch (buttonview.getId()){
                    case R.id.delete_btn: // 删除
                        requestCloudPlateDelete(plateId);
                        break;
                    case R.id.download_btn: // 下载
                        if("Y".equals(cloudPlate.getDocumentPwd())){
                            downLoadFile(plateId);
                        }else{
                            downLoadFile(plateId);
                        }
                        break;
                    case R.id.share_btn: // 分享
                        doShareFile(plateId);
                        break;
                    case R.id.cancel_share_btn: // 取消分享
                        doCancelShareFile(plateId);
                        break;
                    case R.id.rename_btn: // 重命名
                        ActivityNav.startRenameActivity(mActivity, plateId, cloudPlate.getDocumentName(), cloudPlate.getDocumentType());
                        break;
                    case R.id.encrypt_btn: // 加密
                        ActivityNav.startPasswordSettingActivity(mActivity, plateId);
                        break;
                    case R.id.move_btn: // 移动
                        ((CloudPlateFileListActivity)mActivity).showMoveFolderActionSheet(mCloudPlateList, "0");
                        break;
                }
            }
        },
                R.id.download_btn,
                R.id.share_btn,
                R.id.cancel_share_btn,
                R.id.delete_btn,
                R.id.rename_btn,
                R.id.encrypt_btn,
                R.id.move_btn);

    }

    //分享文件
    void doShareFile(String id){
        // On success the list reloads from page 1 so the row's share buttons reflect the new
        // state; failure and error only show a toast.
        CloudPlateWebService.getInstance().doShare(true, id, new MyAppServerTaskCallback<CloudShareTask.QueryParams, CloudShareTask.BodyJO, CloudShareTask.ResJO>() {
            @Override
            public void onSuccess(CloudShareTask.QueryParams queryParams, CloudShareTask.BodyJO bodyJO, CloudShareTask.ResJO resJO) {
                ToastUtils.show(mActivity, "设置成功");
                requestCloudPlateList(1);
            }

            @Override
            public void onFailure(CloudShareTask.QueryParams queryParams, CloudShareTask.BodyJO bodyJO, CloudShareTask.ResJO resJO) {
                ToastUtils.show(mActivity, "设置失败");
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.show(mActivity, "设置失败");
            }
        });
    }
    //取消分享
    void doCancelShareFile(String id){
        CloudPlateWebService.getInstance().doShare(true, id, new MyAppServerTaskCallback<CloudShareTask.QueryParams, CloudShareTask.BodyJO, CloudShareTask.ResJO>() {
            @Override
            public void onSuccess(CloudShareTask.QueryParams queryParams, CloudShareTask.BodyJO bodyJO, CloudShareTask.ResJO resJO) {
                ToastUtils.show(mActivity, "取消成功");
                requestCloudPlateList(1);
            }

            @Override
            public void onFailure(CloudShareTask.QueryParams queryParams, CloudShareTask.BodyJO bodyJO, CloudShareTask.ResJO resJO) {
                ToastUtils.show(mActivity, "取消失败");
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.show(mActivity, "取消失败");
            }
        });
    }

    //下载文件
    void downLoadFile(String id){
        // Download takes two steps: the web service turns the item id into a URL, then downLoad
        // queues that URL.
        CloudPlateWebService.getInstance().doDownLoad(true, id, new MyAppServerTaskCallback<DownLoadFileTask.QueryParams, DownLoadFileTask.BodyJO, DownLoadFileTask.ResJO>() {
            @Override
            public void onSuccess(DownLoadFileTask.QueryParams queryParams, DownLoadFileTask.BodyJO bodyJO, DownLoadFileTask.ResJO resJO) {
                // Reads the URL from the response result, so a success response without a result
                // would throw here.
                downLoad(resJO.result.getUrl());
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
     * Queues the URL with the system DownloadManager, limited to Wi-Fi and not over roaming, with
     * a notification shown while it runs and after it completes, then opens the system downloads
     * screen.
     */
    void downLoad(String url){
        downloadManager = (DownloadManager) getActivity().getSystemService(getActivity().DOWNLOAD_SERVICE);

        DownloadManager.Request request = new DownloadManager.Request(
                Uri.parse(url));

        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setAllowedOverRoaming(false);

        // enqueue only queues the request and returns at once, so the downloads screen opens while
        // the transfer is still pending.
        downloadManager.enqueue(request);
        Intent i = new Intent();
        i.setAction(DownloadManager.ACTION_VIEW_DOWNLOADS);
        mActivity.startActivity(i);
    }

    //加载列表
    public void requestCloudPlateList(int pageIndex){
        // The loading state is shown before the request so the fail or success state set in a
        // callback replaces it.
        mViewTipModule.showLodingState();

        // Every caller in this class passes page 1, and notifyData replaces the whole list rather
        // than appending, so only the first page is ever shown.
        CloudPlateWebService.getInstance().queryList(true, pageIndex, pParentId, new MyAppServerTaskCallback<CloudPlateListTask.QueryParams, CloudPlateListTask.BodyJO, CloudPlateListTask.ResJO>() {
            @Override
            public void onSuccess(CloudPlateListTask.QueryParams queryParams, CloudPlateListTask.BodyJO bodyJO, CloudPlateListTask.ResJO resJO) {
                mViewTipModule.showSuccessState();
                notifyData(resJO.result.diskList);
            }

            @Override
            public void onFailure(CloudPlateListTask.QueryParams queryParams, CloudPlateListTask.BodyJO bodyJO, CloudPlateListTask.ResJO resJO) {
                mViewTipModule.showFailState();
            }

            @Override
            public void onError(Throwable throwable) {
                mViewTipModule.showFailState();
            }
        });
    }

    //删除文件
    void requestCloudPlateDelete(String id){
        // As with sharing, only a successful delete reloads the list; failure and error leave the
        // rows as they are and show a toast.
        CloudPlateWebService.getInstance().delete(true, id, new MyAppServerTaskCallback<CloudDeleteTask.QueryParams, CloudDeleteTask.BodyJO, CloudDeleteTask.ResJO>() {
            @Override
            public void onSuccess(CloudDeleteTask.QueryParams queryParams, CloudDeleteTask.BodyJO bodyJO, CloudDeleteTask.ResJO resJO) {
                ToastUtils.show(mActivity, "删除成功");
                requestCloudPlateList(1);
            }

            @Override
            public void onFailure(CloudDeleteTask.QueryParams queryParams, CloudDeleteTask.BodyJO bodyJO, CloudDeleteTask.ResJO resJO) {
                ToastUtils.show(mActivity, "删除失败");
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.show(mActivity, "删除失败");
            }
        });
    }

    /**
     * A non-empty list replaces all rows; a null or empty one switches to the no-data state and
     * does not touch the adapter's current items.
     */
    void notifyData(List<CloudPlate> resultList){
        if (resultList != null && resultList.size() > 0) {
            mCloudPlateQuickAdapter.replaceAll(resultList);
            mCloudPlateQuickAdapter.notifyDataSetChanged();
        } else {
            mViewTipModule.showNoDataState();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
