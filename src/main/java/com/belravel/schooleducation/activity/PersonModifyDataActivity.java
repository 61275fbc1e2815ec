/*
 * Lets the user edit their name, address and avatar, then save them to the server. init fills the
 * fields from the app helper and builds an action sheet with camera, album and cancel buttons. A
 * chosen photo passes through onActivityResult: capture or album pick goes to cropImage, and the
 * crop result is shown and stored as Base64 in mUserinfo. Saving copies the name and address into
 * the same mUserinfo and sends it. On success the returned user info is written to preferences and
 * the screen closes. mUserinfo is the state shared between the avatar flow and the save.
 */
package com.belravel.schooleducation.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.UserInfo;
import com.belravel.schooleducation.util.DialogUtil;
import com.belravel.schooleducation.util.File2Code;
import com.belravel.schooleducation.util.ImageLoaderHelper;
import com.belravel.schooleducation.util.SharedpreferencesUtil;
import com.belravel.schooleducation.util.ToastUtils;
import com.belravel.schooleducation.webapi.UserWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.UserModifyDataTask;
import com.belravel.schooleducation.widget.ActionSheetDialog;
import com.belravel.schooleducation.widget.CircularImage;
import com.xp.image.helper.ActivityIntentHelper;
import com.xp.image.helper.TempFileProvider;

import java.io.File;

public class PersonModifyDataActivity extends BaseActivity {

    @Bind(R.id.name_et)
    EditText nameEt;
    @Bind(R.id.address_et)
    EditText addressEt;
    @Bind(R.id.my_avatar_view)
    CircularImage myAvatarView;
    @Bind(R.id.my_image_layout)
    RelativeLayout myImageLayout;

    /**
     * Built once in init and shown by chooseImage. Every button in it dismisses the sheet before
     * acting.
     */
    private ActionSheetDialog chooseDialog;    //选择照片弹窗
    /**
     * Request body for the save. It starts empty, onActivityResult puts the Base64 avatar into it,
     * and modifyData the edited name and address.
     */
    UserInfo mUserinfo;
    String addr;
    String username;
    /**
     * The three request codes only need to be distinct, so onActivityResult can tell the camera,
     * album and crop results apart.
     */
    public static final int REQUEST_CAPTURE_IMAGE = 20121;
    public static final int REQUEST_SELECT_IMAGE = 20122;
    public static final int REQUEST_CROP_IMAGE = 20123;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_modify_data);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("修改资料");
        init();
    }

    void init() {
        nameEt.setText(getAppHelper().getUserName());
        addressEt.setText(getAppHelper().getUserAddress());
        // Only the view shows the current avatar. mUserinfo gets an avatar only after a successful
        // crop.
        ImageLoaderHelper.displayImage(getAppHelper().getUserInfo().getAvatar(), myAvatarView);
        mUserinfo = new UserInfo();
        LayoutInflater mLayout = mActivity.getLayoutInflater();
        chooseDialog = new ActionSheetDialog(mActivity);
        // Inflated without a parent because the dialog hosts it through setContentView.
        View rootView = mLayout.inflate(R.layout.user_image_action_sheet, null);
        Button takePhotoBtn = (Button) rootView.findViewById(R.id.image_choose_takephoto_btn);
        takePhotoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDialog.dismiss();
                // onActivityResult reads the photo from
                // TempFileProvider.getTempFilePath(mActivity, 101), so the capture intent and that
                // path must point to the same file.
                startActivityForResult(ActivityIntentHelper.getCaptureImageIntent(mActivity), REQUEST_CAPTURE_IMAGE);
            }
        });
        Button albumBtn = (Button) rootView.findViewById(R.id.image_choose_album_btn);
        albumBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDialog.dismiss();
                startActivityForResult(ActivityIntentHelper.getSelectImageIntent(mActivity), REQUEST_SELECT_IMAGE);
            }
        });

        Button cancelBtn = (Button) rootView.findViewById(R.id.action_sheet_cancel_btn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDialog.dismiss();
            }
        });
        chooseDialog.setContentView(rootView);
    }

    private void modifyData() {
        // The loading dialog is shown before the request, and every callback cancels it.
        final Dialog dialog = DialogUtil.getLoadDialog(mActivity, "修改中....");
        dialog.show();
        // The name and address are read at save time, so the last edits before tapping save are
        // sent.
        mUserinfo.setUserName(nameEt.getText().toString());
        mUserinfo.setUserAddress(addressEt.getText().toString());

        UserWebService.getInstance().doModifyData(true, mUserinfo, new MyAppServerTaskCallback<UserModifyDataTask.QueryParams, UserModifyDataTask.BodyJO, UserModifyDataTask.ResJO>() {
            @Override
            public void onSuccess(UserModifyDataTask.QueryParams queryParams, UserModifyDataTask.BodyJO bodyJO, UserModifyDataTask.ResJO resJO) {
                ToastUtils.show(mActivity, "修改成功");
                // The returned user info is stored as its toString form, and the screen closes. On
                // failure or error the screen stays open for another try.
                SharedpreferencesUtil.getInstance(mActivity).setUserInfo(resJO.result.toString());
                dialog.cancel();
                PersonModifyDataActivity.this.finish();
            }

            @Override
            public void onFailure(UserModifyDataTask.QueryParams queryParams, UserModifyDataTask.BodyJO bodyJO, UserModifyDataTask.ResJO resJO) {
                ToastUtils.show(mActivity, "修改失败");
                dialog.cancel();
            }

            @Override
            public void onError(Throwable error) {
                ToastUtils.show(mActivity, "修改失败");
                dialog.cancel();
            }
        });
    }

    @OnClick(R.id.my_image_layout)
    void chooseImage() {
        chooseDialog.show();
    }

    @OnClick(R.id.btn_save)
    void toBack() {
        modifyData();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch acts only on RESULT_OK, so a cancelled camera, album or crop leaves the
        // state unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri;
        switch (requestCode) {
            // The camera result carries no data; the photo is taken from the temp file instead.
            case REQUEST_CAPTURE_IMAGE:
                if (resultCode == RESULT_OK) {
                    String path = TempFileProvider.getTempFilePath(mActivity, 101);
                    File file = new File(path);
                    uri = Uri.fromFile(file);
                    cropImage(uri);
                }
                break;
            case REQUEST_SELECT_IMAGE:
                if (resultCode == RESULT_OK) {
                    // An album result without data is ignored.
                    if (data != null) {
                        uri = data.getData();
                        cropImage(uri);
                    }
                }
                break;
            case REQUEST_CROP_IMAGE:
                if (resultCode == RESULT_OK) {
                    // The crop writes to CONTENT_URI_CROP_IMAGE, and the file is read back here
                    // from the path for 102, so both must refer to the same file.
                    String imageUrl = TempFileProvider.
                            getTempFilePath(mActivity, 102);
                    System.out.println("============" + imageUrl);
                    Bitmap userBm = ImageLoaderHelper.getLoacalBitmap(imageUrl);
                    myAvatarView.setImageBitmap(userBm);

                    // If encoding fails, the view already shows the new image but mUserinfo keeps
                    // no avatar, so the save sends none.
                    try {
                        mUserinfo.setAvatar(File2Code.encodeBase64File(imageUrl));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }

    }

    /**
     * Both the camera and album paths end here, and the crop result returns as REQUEST_CROP_IMAGE.
     */
    private void cropImage(Uri uri) {
        startActivityForResult(ActivityIntentHelper.getCropUserAvatarIntent(mActivity, uri, TempFileProvider.CONTENT_URI_CROP_IMAGE), REQUEST_CROP_IMAGE);
    }

}
