/*
 * Shows the cloud-drive file list in a fragment and adds a slide-in menu for creating folders and
 * uploading files, plus a bottom sheet for moving files to another folder. The move sheet keeps a
 * stack of visited folder ids in mFolderIdArr. Opening the sheet seeds the stack, each successful
 * folder query pushes the queried id, and the back key pops one. OK moves the stored nodes to the
 * id on top of the stack. Uploads start from the system file picker; onActivityResult turns the
 * chosen URI into a path, encodes the file with File2Code and sends it with its size under the
 * current fileParentId extra.
 */
package com.belravel.schooleducation.activity.cloud;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.CloudPlate;
import com.belravel.schooleducation.bean.CloudPlateMenu;
import com.belravel.schooleducation.fragment.cloud.CloudPlateFielListFragment;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.util.File2Code;
import com.belravel.schooleducation.util.FragmentUtil;
import com.belravel.schooleducation.util.GetFileUtil;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.ToastUtils;
import com.belravel.schooleducation.util.ViewUtils;
import com.belravel.schooleducation.webapi.CloudPlateWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.CloudMoveFolderListTask;
import com.belravel.schooleducation.webapi.task.CloudMoveTask;
import com.belravel.schooleducation.webapi.task.CloudUploadFileTask;
import com.belravel.schooleducation.widget.ActionSheetDialog;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 云盘文件列表
 */
public class CloudPlateFileListActivity extends BaseActivity {
    /**
     * The view fields below are filled by the generated binder during ButterKnife.bind in onCreate
     * and set to null again on unbind.
     */
    @Bind(R.id.create_folder_btn)
    TextView mCreateFolderBtn;
    @Bind(R.id.upload_btn)
    TextView mUploadBtn;
    @Bind(R.id.transport_btn)
    TextView mTransportBtn;
    @Bind(R.id.search_btn)
    TextView mSearchBtn;
    @Bind(R.id.menu_layout)
    LinearLayout mMenuLayout;
    @Bind(R.id.mask_view)
    View mMaskView;
    /**
     * 用于做下拉菜单选择文件夹
     */
    QuickAdapter<CloudPlateMenu> mCloudPlateFolderQuickAdapter;
    /**
     * 要移动的文件节点
     */
    List<CloudPlate> mMovePlateId=new ArrayList<>();
    /**
     * 用于存储各个路径选择的文件夹
     */
    List<String> mFolderIdArr;

    /**
     * Request code passed with the chooser in showFileChooser.
     */
    public static final int FILE_SELECT_CODE = 1;
    /**
     * Built once by initChooseFolderActionSheet during init and reused by every
     * showMoveFolderActionSheet call, so the sheet can only be shown after onCreate has run.
     */
    private ActionSheetDialog moveFolderDialog;


    /**
     * bind has to follow setContentView so that the bound views exist. The title starts empty and
     * init may replace it from the title extra.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloudplate_file_list);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("");
        setHeaderRightBtn("更多");
        init();
    }

    void init(){
     // The title must be read here, before the intent is replaced a few lines below.
     String headerTitle= getIntent().getStringExtra("title");
        if (MyTextUtils.isNotBlank(headerTitle)) {
            setHeaderTitle(headerTitle);
        }
        // Replaces the launch intent, so getIntent() later returns only fileParentId "0".
        // createFolder and onActivityResult read that value unless the intent is replaced again.
        Intent intent=new Intent();
        intent.putExtra("fileParentId", "0");
        setIntent(intent);
        FragmentUtil.addFragment(mActivity, CloudPlateFielListFragment.newInstance("0"), R.id.cloudPlate_fragment_container);
        initChooseFolderActionSheet();
    }
    /**
     * Inflates the folder chooser once and wires its OK, cancel, item-click and back-key handling
     * to the shared mFolderIdArr stack and mMovePlateId list.
     */
    void initChooseFolderActionSheet() {
        moveFolderDialog = new ActionSheetDialog(mActivity);
        LayoutInflater inflater = mActivity.getLayoutInflater();
        View v = inflater.inflate(R.layout.cloud_folder_choose, null);

        final Button okBtn = (Button) v.findViewById(R.id.ok_btn);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the stored nodes to the folder on top of the stack, then closes the sheet
                // whether or not the request succeeds.
                requestCloudPlateMoveFolder(mMovePlateId,mFolderIdArr.get(mFolderIdArr.size()-1));
                moveFolderDialog.dismiss();
            }
        });
        v.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveFolderDialog.dismiss();
            }
        });
        ListView mFolderListView = (ListView) v.findViewById(R.id.folder_list);
        // The adapter is created only on the first call and is then attached to the new ListView.
        if( mCloudPlateFolderQuickAdapter==null){
            mCloudPlateFolderQuickAdapter=new QuickAdapter<CloudPlateMenu>(mActivity,R.layout.cloudplate_folder_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, CloudPlateMenu item) {
                    helper.setText(R.id.name_text,item.name);
                }
            };
        }
        mFolderListView.setAdapter(mCloudPlateFolderQuickAdapter);
       mFolderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicking a folder puts its name on the OK button and loads its subfolders. Its
                // id is pushed onto the stack only if that query succeeds.
                CloudPlateMenu cloudPlate=mCloudPlateFolderQuickAdapter.getItem(position);
                   okBtn.setText("移动到："+cloudPlate.name);
                String plateId=cloudPlate.id;
                requestCloudPlateFolderList(mMovePlateId,plateId);
            }
        });
        moveFolderDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                boolean flag = true;
                // Only a back press (key down) is consumed. Any other key returns false and gets
                // the dialog's default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // At the root the sheet closes. Otherwise the parent level is loaded: for
                    // example, with the stack ["0","0","A"] the list for "0" is requested, and on
                    // success "A" is popped, leaving ["0","0"]. The next back press then closes
                    // the sheet.
                    if("0".equals(mFolderIdArr.get(mFolderIdArr.size()-1))){
                        moveFolderDialog.dismiss();
                    }else{
                    requestFolderListByTopGradeId(mMovePlateId, getParentIdFromMoveIdArr());
                    }
                } else {
                    flag = false;
                }
                return flag;

            }
        });
        moveFolderDialog.setContentView(v);
    }
    /**
     * 移动到文件夹
     */
    public void showMoveFolderActionSheet(List<CloudPlate> list,String parentId) {
        // Copies only the plate id of each selected item into a new CloudPlate, replacing the
        // previous selection.
        int len = list.size();
        mMovePlateId.clear();
        for (int i = 0; i < len; i++) {
            CloudPlate node = new CloudPlate();
            node.setPlateId(list.get(i).getPlateId());
            mMovePlateId.add(node);
        }
        // The stack starts as ["0"] and the request below pushes parentId. Opening with parentId
        // "A" gives ["0","A"]; opening from the root gives ["0","0"]. The dialog is shown right
        // away, before the folder list arrives.
        mFolderIdArr = new ArrayList<String>();
        mFolderIdArr.add("0");
        requestCloudPlateFolderList(mMovePlateId, parentId);
        moveFolderDialog.show();
    }

    /**
     * 返回上级时获得上级文件夹id
     */
    private String getParentIdFromMoveIdArr(){
        // The second-to-last entry is the folder one level up. With fewer than two entries the
        // root id "0" is used instead.
        int size = mFolderIdArr.size();

        if(size >= 2){
            return mFolderIdArr.get(size - 2);
        }else{
            return "0";
        }
    }
    /**
     * 得到当前文件夹下文件夹列表
     */
    public void requestCloudPlateFolderList(List<CloudPlate> plateId,final String parentId) {

        CloudPlateWebService.getInstance()
                .queryMoveFolderList(true, plateId,parentId, new MyAppServerTaskCallback<CloudMoveFolderListTask.QueryParams, CloudMoveFolderListTask.BodyJO, CloudMoveFolderListTask.ResJO>() {
                    @Override
                    public void onSuccess(CloudMoveFolderListTask.QueryParams queryParams, CloudMoveFolderListTask.BodyJO bodyJO, CloudMoveFolderListTask.ResJO resJO) {
                        // The push happens only on success. onFailure and onError leave both the
                        // stack and the shown list unchanged.
                        mFolderIdArr.add(parentId);
                        mCloudPlateFolderQuickAdapter.replaceAll(resJO.result.menu);
                        mCloudPlateFolderQuickAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(CloudMoveFolderListTask.QueryParams queryParams, CloudMoveFolderListTask.BodyJO bodyJO, CloudMoveFolderListTask.ResJO resJO) {


                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
    /**
     * 返回上级
     */
    public void requestFolderListByTopGradeId(List<CloudPlate> plateId,final String parentId ) {
        CloudPlateWebService.getInstance()
                .queryMoveFolderList(true, plateId,parentId, new MyAppServerTaskCallback<CloudMoveFolderListTask.QueryParams, CloudMoveFolderListTask.BodyJO, CloudMoveFolderListTask.ResJO>() {
                    @Override
                    public void onSuccess(CloudMoveFolderListTask.QueryParams queryParams, CloudMoveFolderListTask.BodyJO bodyJO, CloudMoveFolderListTask.ResJO resJO) {
                        // The top entry is popped only after the parent list has loaded, so the
                        // stack and the shown list change together.
                        mFolderIdArr.remove(mFolderIdArr.size() - 1);
                        mCloudPlateFolderQuickAdapter.replaceAll(resJO.result.menu);
                        mCloudPlateFolderQuickAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(CloudMoveFolderListTask.QueryParams queryParams, CloudMoveFolderListTask.BodyJO bodyJO, CloudMoveFolderListTask.ResJO resJO) {

                    }

                    @Override
                    public void onError(Throwable e) {


                    }
                });
    }

    /**
     * 下拉菜单确定移动文件到文件夹
     */
    void requestCloudPlateMoveFolder(List<CloudPlate> plateId,String desFolderId) {
        CloudPlateWebService.getInstance()
                .moveToFolder(true, plateId,desFolderId, new MyAppServerTaskCallback<CloudMoveTask.QueryParams, CloudMoveTask.BodyJO, CloudMoveTask.ResJO>() {
                    @Override
                    public void onSuccess(CloudMoveTask.QueryParams queryParams, CloudMoveTask.BodyJO bodyJO, CloudMoveTask.ResJO resJO) {
                       ToastUtils.show(mActivity, "移动成功");
                       ((CloudPlateFielListFragment) getSupportFragmentManager().findFragmentById(R.id.cloudPlate_fragment_container)).requestCloudPlateList(1);

                    }

                    @Override
                    public void onFailure(CloudMoveTask.QueryParams queryParams, CloudMoveTask.BodyJO bodyJO, CloudMoveTask.ResJO resJO) {


                    }

                    @Override
                    public void onError(Throwable e) {


                    }
                });
    }

    @OnClick(R.id.create_folder_btn)
    void createFolder() {
       // Uses the fileParentId of the current intent, which init set to "0".
       String parentId= getIntent().getStringExtra("fileParentId");
        ActivityNav.startCloudPlateCreateFolderActivity(mActivity,parentId);
    }

    @OnClick(R.id.upload_btn)
    void dpUpload() {
        showFileChooser();
    }

    @OnClick(R.id.transport_btn)
    void showTransport() {
    }

    @OnClick(R.id.search_btn)
    void showSearch() {
    }

    @OnClick(R.id.header_right_btn)
    void showMenu(){
        // Toggles the menu: a visible menu and mask are hidden and the menu gets the slide-out
        // animation; otherwise both are shown and the menu slides in.
        if( mMenuLayout.getVisibility() == View.VISIBLE){
            Animation anim = AnimationUtils.loadAnimation(mActivity, R.anim.menu_slide_out);
            ViewUtils.gone(mMenuLayout, mMaskView);
            mMenuLayout.startAnimation(anim);
        }else {
            Animation anim = AnimationUtils.loadAnimation(mActivity, R.anim.menu_slide_in);
            ViewUtils.visible(mMenuLayout, mMaskView);
            mMenuLayout.startAnimation(anim);
        }
    }
        /**
         * 上传文件
         */
        private void showFileChooser() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                startActivityForResult(Intent.createChooser(intent,
                        "请选择一个要上传的文件"),
                        FILE_SELECT_CODE);
            } catch (ActivityNotFoundException ex) {
                // The toast is shown if no activity can handle the chooser intent.
                Toast.makeText(mActivity, "请安装文件管理器",
                        Toast.LENGTH_SHORT).show();
            }
        }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK; a cancelled pick skips the upload and goes straight to the
        // super call.
        if (resultCode == -1) {
            Uri uri = data.getData();
            String uripath=null;
            // Errors from resolving the path, encoding the file or reading its size are printed
            // and the user sees a short message.
            try {
                // The picked content URI is converted to a file path here, because the upload
                // reads the file by path.
                uripath = GetFileUtil.getPath(mActivity, uri);

                // Any exception from building the request in requestCloudPlateUploadFile, such as
                // encoding the file or reading its size, is caught below.
                String parentId=getIntent().getStringExtra("fileParentId");
               requestCloudPlateUploadFile(uripath,parentId);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show(mActivity, "发生异常");
            }
            System.out.println();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds a one-element file list from the path: the encoded content plus the last path segment
     * as its name. It is sent with the byte size from getFileSizes under parentId. Errors before
     * the request is sent are thrown to the caller.
     */
    void requestCloudPlateUploadFile(String filePath,String parentId)throws Exception  {
        CloudUploadFileTask.File file=new CloudUploadFileTask.File();
        file.streamByte=File2Code.encodeBase64File(filePath);
        // Takes the text after the last "/": "/sdcard/docs/a.txt" gives "a.txt", and a path
        // without a slash is used whole because lastIndexOf returns -1 and -1+1 is 0.
        file.fileName=filePath.substring(filePath.lastIndexOf("/")+1);

        File f = new File(filePath);
        List<CloudUploadFileTask.File> mfiles=new ArrayList<CloudUploadFileTask.File>();
        mfiles.add(file);
        CloudPlateWebService.getInstance()
                .uploadFile(true, mfiles,parentId,getFileSizes(f), new MyAppServerTaskCallback<CloudUploadFileTask.QueryParams, CloudUploadFileTask.BodyJO, CloudUploadFileTask.ResJO>() {
                    @Override
                    public void onSuccess(CloudUploadFileTask.QueryParams queryParams, CloudUploadFileTask.BodyJO bodyJO, CloudUploadFileTask.ResJO resJO) {
                        // Both success and failure show the message text that the server returned.
                        ToastUtils.show(mActivity, resJO.result.message);

                    }

                    @Override
                    public void onFailure(CloudUploadFileTask.QueryParams queryParams, CloudUploadFileTask.BodyJO bodyJO, CloudUploadFileTask.ResJO resJO) {
                        ToastUtils.show(mActivity, resJO.result.message);


                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(mActivity, "发生异常");


                    }
                });

    }
    /**
     * available() on a newly opened FileInputStream gives the number of bytes that can be read,
     * and that number is used as the size. A missing file gives 0 and only prints a notice. The
     * stream is closed in finally even if available throws.
     */
    public  long getFileSizes(File f)throws Exception {
        long s=0;
        if(f.exists()) {
            FileInputStream fis = new FileInputStream(f);
            try {
                s= fis.available();
            } finally {
                fis.close();
            }
        } else {
            System.out.println("文件不存在");
        }
        return s;
    }

}
