/*
 * Screen that creates a new folder under a parent taken from the launching Intent. onCreate sets
 * the layout, binds views, configures the header and calls init, which reads the parent id and
 * builds the blocking dialog. doSubmit validates the typed name, shows the dialog and asks the
 * cloud service to create the folder. Success and server-side failure both close the screen, while
 * an error only dismisses the dialog.
 */
package com.belravel.schooleducation.activity.cloud;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.util.BlockDialog;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.ToastUtils;
import com.belravel.schooleducation.webapi.CloudPlateWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.CloudCreateFolderTask;

public class CreateFolderActivity extends BaseActivity {

    String parentId;

    @Bind(R.id.folder_name_input)
    EditText mFolderNameInput;

    @Bind(R.id.submit_btn)
    Button mSubmitBtn;

    BlockDialog mBlockDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloud_create_folder);
        ButterKnife.bind(this);

        setHeaderBackBtn();
        setHeaderTitle("新建文件夹");

        init();
    }

    void init() {
        Intent intent = getIntent();
        // getStringExtra returns null if the caller left out this extra, and the value is passed
        // to createFolder unchanged.
        parentId = intent.getStringExtra("fileParentId");

        mBlockDialog = new BlockDialog(mActivity);
    }

    @OnClick(R.id.submit_btn)
    void doSubmit() {
        String folderName = mFolderNameInput.getText().toString();
        // A blank name never reaches the service; the user sees a prompt toast instead.
        if(MyTextUtils.isBlank(folderName)) {
            ToastUtils.show(mActivity, "请输入文件夹名称");
            return;
        }

        mBlockDialog.show();
        CloudPlateWebService.getInstance().createFolder(true, folderName, parentId, new MyAppServerTaskCallback<CloudCreateFolderTask.QueryParams, CloudCreateFolderTask.BodyJO, CloudCreateFolderTask.ResJO>() {
            @Override
            public void onSuccess(CloudCreateFolderTask.QueryParams queryParams, CloudCreateFolderTask.BodyJO bodyJO, CloudCreateFolderTask.ResJO resJO) {
                mBlockDialog.dismiss();
                finish();
            }

            @Override
            public void onFailure(CloudCreateFolderTask.QueryParams queryParams, CloudCreateFolderTask.BodyJO bodyJO, CloudCreateFolderTask.ResJO resJO) {
                mBlockDialog.dismiss();
                // Shows the server's message from the response before closing.
                ToastUtils.show(mActivity, resJO.getMsg());
                finish();
            }

            @Override
            public void onError(Throwable throwable) {
                // An error dismisses the dialog without a toast and leaves the screen open.
                mBlockDialog.dismiss();
            }
        });
    }

}
