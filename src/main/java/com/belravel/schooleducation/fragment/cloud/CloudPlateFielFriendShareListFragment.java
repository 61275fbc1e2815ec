/*
 * Shows one folder level of the files a friend has shared in the cloud drive. The folder id and
 * the friend id arrive as arguments and are read in onCreate. onActivityCreated builds the tip
 * module and the list adapter, and onResume then loads page 1, so this setup runs before any
 * request. A loaded page replaces the adapter contents, or shows the no-data state when it is
 * empty. Tapping a folder opens a new instance of this fragment for that folder, with a password
 * dialog first when the folder is flagged. The download button fetches a URL from the server and
 * hands it to the system DownloadManager.
 */
package com.belravel.schooleducation.fragment.cloud;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.CloudPlate;
import com.belravel.schooleducation.fragment.BaseFragment;
import com.belravel.schooleducation.util.FragmentUtil;
import com.belravel.schooleducation.util.ImageLoaderHelper;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.TimeUtil;
import com.belravel.schooleducation.util.ToastUtils;
import com.belravel.schooleducation.util.ViewTipModule;
import com.belravel.schooleducation.webapi.CloudPlateWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.CheckEncryptFileTask;
import com.belravel.schooleducation.webapi.task.CloudPlateFriendShareFileListTask;
import com.belravel.schooleducation.webapi.task.DownLoadFileTask;
import com.tjerkw.slideexpandable.library.ActionSlideExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 云盘中好友分享的 文件列表
 * */
public class CloudPlateFielFriendShareListFragment extends BaseFragment {
    /**
     * Bundle keys for the two arguments: newInstance writes them and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "parentId";
    private static final String ARG_PARAM2 = "uid";

    @Bind(R.id.file_list)
    ActionSlideExpandableListView mFileList;
    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;

    /**
     * Created in init and given mMainLayout and mFileList. requestCloudPlateList and notifyData
     * call it, so it must exist before the first load.
     */
    ViewTipModule mViewTipModule;
    List<CloudPlate> mCloudPlateList = new ArrayList<>();
    /**
     * Built once in initCloudPlateList and kept when the view is recreated. notifyData swaps its
     * whole contents.
     */
    QuickAdapter<CloudPlate> mCloudPlateQuickAdapter;
    /**
     * Id of the folder whose contents are listed. It is sent as the parent id of the list request.
     */
    String pParentId;
    /**
     * Sent with each list request and passed unchanged to every child folder fragment.
     */
    String uid;

    DownloadManager downloadManager;
    long id;

    /**
     * Both values go into the argument Bundle rather than fields, so they are still available when
     * the system recreates the fragment. onCreate copies them back into pParentId and uid.
     */
    public static CloudPlateFielFriendShareListFragment newInstance(String pParentId, String uid) {
        CloudPlateFielFriendShareListFragment fragment = new CloudPlateFielFriendShareListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, pParentId);
        args.putString(ARG_PARAM2, uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.cloudplate_file_friend_share_list_fr, container, false);

        // Fills mFileList and mMainLayout through the generated ViewBinder. init uses both, so
        // this must come first.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built without newInstance has no arguments. Both ids then stay null and are
        // sent as null in the list request.
        if (getArguments() != null) {
            pParentId = getArguments().getString(ARG_PARAM1);
            uid = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //---保存上级目录Id
        Intent intent = new Intent();
        intent.putExtra("fileParentId",pParentId);
        intent.putExtra("uid",uid);
        mActivity.setIntent(intent);
        // Reloads page 1 on every resume, so the list is refreshed after returning from a child
        // folder or a download screen.
        requestCloudPlateList(1);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        init();
    }

    /**
     * The callback passed to ViewTipModule reloads page 1 through the same path as onResume.
     */
    void init(){
        mViewTipModule=new ViewTipModule(
                mActivity,
                mMainLayout,
                mFileList,
                false,
                new ViewTipModule.Callback() {
                    @Override
                    public void getData() {
                        requestCloudPlateList(1);
                    }
                }
        );

        initCloudPlateList();
    }

    /**
     * The null check keeps one adapter across view recreation. The click and action listeners are
     * still set again on each new list view.
     */
    void initCloudPlateList(){
        if(mCloudPlateQuickAdapter == null){

            mCloudPlateQuickAdapter=new QuickAdapter<CloudPlate>(mActivity,R.layout.cloudplate_file_friend_share_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, CloudPlate item) {
                    helper.setText(R.id.name_text,item.getDocumentName());
                    helper.setText(R.id.time_text,TimeUtil.getFormatDateString(item.getCreateTime(),"yyyy-MM-dd HH:mm"));

                    // Document type "Y" marks a folder. Folders hide the download button and the
                    // expand toggle; any other type is a file and shows both.
                    if("Y".equals(item.getDocumentType())){
                        helper.setVisible(R.id.download_btn,false);
                        helper.setVisible(R.id.expandable_toggle_button,false);
                    }
                    else{
                        helper.setVisible(R.id.download_btn,true);
                        helper.setVisible(R.id.expandable_toggle_button,true);
                    }


                    // The icon is loaded from the item's head value by ImageLoaderHelper.
                    ImageView icoImage = helper.getView(R.id.ico_img);
                    ImageLoaderHelper.displayImage(
                            item.getHead(),
                            icoImage
                    );
                }
            };

        }

        mFileList.setAdapter(mCloudPlateQuickAdapter);

        mFileList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position from the click is used directly as the adapter index.
                CloudPlate cloudPlate = mCloudPlateQuickAdapter.getItem(i);

                // 有密码保护的文件夹
                if("Y".equals(cloudPlate.getDocumentPwd()) && "Y".equals(cloudPlate.getDocumentType())){
                    verifyPassword(cloudPlate);
                }
                // 无密码保护的文件夹
                else if("Y".equals(cloudPlate.getDocumentType())){
                    //---保存上级目录Id
                    Intent i_t = new Intent();
                    i_t.putExtra("fileParentId",cloudPlate.getPlateId());
                    mActivity.setIntent(i_t);

                    // The child fragment lists the tapped folder: its plateId becomes the parent
                    // id and the friend id carries over. Replacing the fragment in the container
                    // triggers the child's own load in its onResume.
                    FragmentUtil.replaceFragment(
                            mActivity,
                            CloudPlateFielFriendShareListFragment.newInstance(cloudPlate.getPlateId(),uid),
                            R.id.cloudPlate_friend_share_fragment_container
                    );
                }

            }
        });

        // download_btn is the only id registered as an action button, so the switch below only
        // ever sees that id.
        mFileList.setItemActionListener(new ActionSlideExpandableListView.OnActionClickListener() {
            @Override
            public void onClick(View listView, View buttonview, int position) {

                CloudPlate cloudPlate = mCloudPlateQuickAdapter.getItem(position);
                final String plateId = cloudPlate.getPlateId();
                cloudPlate.geturl();
                switch(buttonview.getId()) {

                    case R.id.download_btn:
                        // A file flagged with password "Y" must pass the server check before
                        // downloading. Other files download at once.
                        if("Y".equals(cloudPlate.getDocumentPwd())){
                            verifyPasswordDownLoad(cloudPlate);
                        }
                        else{
                            // 下载文件
                            downLoadFile(plateId);
                        }
                        break;
                }
            }
        }, R.id.download_btn);
    }

    // 密码验证
    void verifyPassword(CloudPlate cloud){
        // Opens a password dialog for a protected folder. AlertDialog closes after the positive
        // button, so a blank entry shows a toast and the user must tap the folder again.
        final CloudPlate cloudInfo=cloud;

        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View layout = inflater.inflate(R.layout.item_verify_password_dialog,
                (ViewGroup) getActivity().findViewById(R.id.dialog));
        final EditText pwdEdit = (EditText) layout.findViewById(R.id.password_et);

        new AlertDialog.Builder(mActivity)
                .setTitle("密码验证")
                .setView(layout)
                .setPositiveButton("确定",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        String pwd = pwdEdit.getText().toString();

                        if(MyTextUtils.isBlank(pwd))
                            ToastUtils.show(mActivity, "请输入密码");
                        else
                            verify(cloudInfo,pwd);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * The same dialog as verifyPassword, but a correct password leads to verifyDownLoad, which
     * downloads instead of opening the folder.
     */
    void verifyPasswordDownLoad(CloudPlate cloud){
        final CloudPlate cloudInfo=cloud;

        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View layout = inflater.inflate(R.layout.item_verify_password_dialog,
                (ViewGroup) getActivity().findViewById(R.id.dialog));
        final EditText pwdEdit = (EditText) layout.findViewById(R.id.password_et);

        new AlertDialog.Builder(mActivity)
                .setTitle("密码验证")
                .setView(layout)
                .setPositiveButton("确定",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        String pwd = pwdEdit.getText().toString();
                        if(MyTextUtils.isBlank(pwd))
                            ToastUtils.show(mActivity, "请输入密码");
                        else
                            verifyDownLoad(cloudInfo,pwd);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Sends the plate id and the typed password to the server. The server message is toasted on
     * both outcomes. Only a success for a folder of type "Y" opens the child fragment, using the
     * same steps as the plain folder click.
     */
    void verify(final CloudPlate cloudInfo, String pwd){
        CloudPlateWebService.getInstance().doCheckEncrypt(
                true,cloudInfo.getPlateId(),pwd,new MyAppServerTaskCallback<CheckEncryptFileTask.QueryParams, CheckEncryptFileTask.BodyJO, CheckEncryptFileTask.ResJO>() {
                    @Override
                    public void onSuccess(CheckEncryptFileTask.QueryParams queryParams, CheckEncryptFileTask.BodyJO bodyJO, CheckEncryptFileTask.ResJO resJO) {
                        // Success is the string "true" in result.state. Any other value, including
                        // null, counts as a wrong password.
                        if("true".equals(resJO.result.state)){
                            ToastUtils.show(mActivity, resJO.result.message);
                            if("Y".equals(cloudInfo.getDocumentType())){

                                //---保存上级目录Id
                                Intent intent = new Intent();
                                intent.putExtra("fileParentId",cloudInfo.getPlateId());
                                mActivity.setIntent(intent);

                                FragmentUtil.replaceFragment(
                                        mActivity,
                                        CloudPlateFielFriendShareListFragment.newInstance(cloudInfo.getPlateId(),uid),
                                        R.id.cloudPlate_friend_share_fragment_container
                                );
                            }

                        }
                        else{
                            ToastUtils.show(mActivity, resJO.result.message);
                        }
                    }

                    @Override
                    public void onFailure(CheckEncryptFileTask.QueryParams queryParams, CheckEncryptFileTask.BodyJO bodyJO, CheckEncryptFileTask.ResJO resJO) {
                        // A failed request and a thrown error both give the same generic toast, so
                        // the user cannot tell them apart.
                        ToastUtils.show(mActivity, "验证失败");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.show(mActivity, "验证失败");
                    }
                }
        );
    }
    /**
     * Runs the same server check as verify. On success it downloads the file by plate id instead
     * of navigating.
     */
    void verifyDownLoad(final CloudPlate cloudInfo, String pwd){
        CloudPlateWebService.getInstance().doCheckEncrypt(
                true,cloudInfo.getPlateId(),pwd,new MyAppServerTaskCallback<CheckEncryptFileTask.QueryParams, CheckEncryptFileTask.BodyJO, CheckEncryptFileTask.ResJO>() {
                    @Override
                    public void onSuccess(CheckEncryptFileTask.QueryParams queryParams, CheckEncryptFileTask.BodyJO bodyJO, CheckEncryptFileTask.ResJO resJO) {
                        if("true".equals(resJO.result.state)){
                            ToastUtils.show(mActivity, resJO.result.message);
                            // 下载文件
                            downLoadFile(cloudInfo.getPlateId());
                        }
                        else{
                            ToastUtils.show(mActivity, resJO.result.message);
                        }
                    }

                    @Override
                    public void onFailure(CheckEncryptFileTask.QueryParams queryParams, CheckEncryptFileTask.BodyJO bodyJO, CheckEncryptFileTask.ResJO resJO) {
                        ToastUtils.show(mActivity, "验证失败");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.show(mActivity, "验证失败");
                    }
                }
        );
    }

    /**
     * Asks the server for the file's download URL by plate id. The success toast appears as soon
     * as the system download is queued, not when the file finishes.
     */
    void downLoadFile(String plateId){
        CloudPlateWebService.getInstance().doDownLoad(
                true, plateId, new MyAppServerTaskCallback<DownLoadFileTask.QueryParams, DownLoadFileTask.BodyJO, DownLoadFileTask.ResJO>() {
                    @Override
                    public void onSuccess(DownLoadFileTask.QueryParams queryParams, DownLoadFileTask.BodyJO bodyJO, DownLoadFileTask.ResJO resJO) {
                        // 用返回的地址交给系统下载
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
                }
        );
    }

    /**
     * Queues the URL with DownloadManager, then opens the system downloads screen so the user can
     * follow progress.
     */
    void downLoad(String url){
        System.out.println("---------------------------"+url);
        downloadManager =(DownloadManager)mActivity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Uri.parse takes the server's URL as it is. A null URL from the server reaches this point
        // unchecked.
        DownloadManager.Request   down=new DownloadManager.Request(Uri.parse(url));
        // 设置允许使用的网络类型，这里只允许wifi
        down.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        // 下载时和下载完成后，通知栏显示
        down.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // 不允许漫游时下载
        down.setAllowedOverRoaming(false);
        // enqueue returns a download id, which this method does not store.
        downloadManager.enqueue(down);

        // ACTION_VIEW_DOWNLOADS opens the system list of downloads, not the file itself.
        Intent i=new Intent();
        i.setAction(DownloadManager.ACTION_VIEW_DOWNLOADS);
        mActivity.startActivity(i);
    }


    /**请求好友分享的文件列表*/
    void requestCloudPlateList(final int pageIndex) {
        mViewTipModule.showLodingState();
        CloudPlateWebService.getInstance().queryFriendShareFileList(
                true,
                pageIndex,
                uid,
                pParentId,
                "",
                new MyAppServerTaskCallback<CloudPlateFriendShareFileListTask.QueryParams,CloudPlateFriendShareFileListTask.BodyJO,CloudPlateFriendShareFileListTask.ResJO>() {
                    @Override
                    public void onSuccess(CloudPlateFriendShareFileListTask.QueryParams queryParams, CloudPlateFriendShareFileListTask.BodyJO bodyJO, CloudPlateFriendShareFileListTask.ResJO resJO) {
                        mViewTipModule.showSuccessState();
                        notifyData(resJO.result.list);
                    }

                    @Override
                    public void onFailure(CloudPlateFriendShareFileListTask.QueryParams queryParams, CloudPlateFriendShareFileListTask.BodyJO bodyJO, CloudPlateFriendShareFileListTask.ResJO resJO) {
                        mViewTipModule.showFailState();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mViewTipModule.showFailState();
                    }
                }
        );
    }

    /**
     * A non-empty list replaces every adapter item. For example, 3 results leave exactly 3 rows
     * whatever was shown before. A null or empty list only shows the no-data state and leaves the
     * previous items in the adapter.
     */
    void notifyData(List<CloudPlate> resultList){

        if(resultList != null && resultList.size()>0){
            mCloudPlateQuickAdapter.replaceAll(resultList);
            mCloudPlateQuickAdapter.notifyDataSetChanged();
        }
        else{
            mViewTipModule.showNoDataState();
        }

    }
}
