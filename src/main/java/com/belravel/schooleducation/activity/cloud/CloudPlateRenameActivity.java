/*
 * Screen that renames one cloud-drive item. onCreate inflates the single-field edit layout, binds
 * views, sets up the header and calls init, which reads the item id and current name from the
 * launching Intent and pre-fills the field. Tapping the header's right button runs doSubmit, which
 * rejects a blank name, shows a blocking dialog and sends the rename request. Every callback
 * dismisses the dialog, and only success closes the screen.
 */
package com.belravel.schooleducation.activity.cloud;

import android.content.Intent;
import android.os.Bundle;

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
import com.belravel.schooleducation.webapi.task.CloudRenameTask;
import com.belravel.schooleducation.widget.ClearEditText;

public class CloudPlateRenameActivity extends BaseActivity {

    String plateId;
    String plateType;

    @Bind(R.id.content_input)
    ClearEditText mContentInput;

    BlockDialog mBlockDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_single_item_edit);
        // Binding must come before init, because init writes into mContentInput.
        ButterKnife.bind(this);

        setHeaderTitle("重命名");
        setHeaderBackBtn();
        setHeaderRightBtn("完成");

        init();
    }

    void init() {
        Intent intent = getIntent();
        plateId = intent.getStringExtra("plateId");
        String content = intent.getStringExtra("plateName");

        mContentInput.setText(content);

        // doSubmit and all three callbacks use this one instance, so init must run before any
        // submit.
        mBlockDialog = new BlockDialog(mActivity);
    }

    @OnClick(R.id.header_right_btn)
    void doSubmit() {
        String content = mContentInput.getText().toString();
        // A blank field stops here with a toast, and no request is sent.
        if(MyTextUtils.isBlank(content)) {
            ToastUtils.show(mActivity, "文件/文件夹名称不能为空");
            return;
        }

        mBlockDialog.show();
        CloudPlateWebService.getInstance().rename(true, plateId, content, new MyAppServerTaskCallback<CloudRenameTask.QueryParams, CloudRenameTask.BodyJO, CloudRenameTask.ResJO>() {
            @Override
            public void onSuccess(CloudRenameTask.QueryParams queryParams, CloudRenameTask.BodyJO bodyJO, CloudRenameTask.ResJO resJO) {
                mBlockDialog.dismiss();
                finish();
                ToastUtils.show(mActivity, "重命名成功");
            }

            @Override
            public void onFailure(CloudRenameTask.QueryParams queryParams, CloudRenameTask.BodyJO bodyJO, CloudRenameTask.ResJO resJO) {
                // On failure the dialog goes away but the screen stays open with the typed name,
                // so the user can edit it and submit again.
                mBlockDialog.dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                mBlockDialog.dismiss();
            }
        });
    }

}
