/*
 * Shows one agenda entry received through the "PersonSchedubleInfo" intent extra and offers two
 * actions on it. init copies the entry's title, start, end and content into the views and keeps
 * its id. The header button passes the same entry to the update screen, while the delete button
 * asks for confirmation and then has requestData delete the entry by that id, closing this screen
 * only when the request succeeds.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.PersonSchedubleInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.util.DialogUtil;
import com.belravel.schooleducation.util.ToastUtils;
import com.belravel.schooleducation.webapi.SchedubleService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.AgendaDelectEventTask;

public class PersonSchedubleDetailsActivity extends BaseActivity {
    @Bind(R.id.header_back_btn)
    ImageButton headerBackBtn;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.header_right_btn)
    TextView headerRightBtn;
    @Bind(R.id.header_right_layout)
    LinearLayout headerRightLayout;
    @Bind(R.id.title_edit)
    TextView titleEdit;
    @Bind(R.id.et_begin_dateTime_text)
    TextView etBeginDateTimeText;
    @Bind(R.id.et_end_dateTime_text)
    TextView etEndDateTimeText;
    @Bind(R.id.yes_rbtn)
    ImageView yesRbtn;
    @Bind(R.id.no_rbtn)
    ImageView noRbtn;
    @Bind(R.id.et_content)
    TextView etContent;
    @Bind(R.id.draft_mail_btn)
    Button draftMailBtn;


    QuickAdapter<PersonSchedubleInfo> mDataQuickAdapter;
    /**
     * The entry read in init; toaa forwards it unchanged.
     */
    PersonSchedubleInfo mPersonSchedubleInfo;

    /**
     * Copied from the entry in init and used as the only argument that identifies what requestData
     * deletes.
     */
    String id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_schedule_details);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("日程详情");
        // The binder routes clicks on this header button to toaa.
        setHeaderRightBtn("修改");
        init();
    }

    void init() {
        // The extra is required: without it getSerializableExtra returns null and the next line
        // throws.
        mPersonSchedubleInfo= (PersonSchedubleInfo) getIntent().getSerializableExtra("PersonSchedubleInfo");
        titleEdit.setText(mPersonSchedubleInfo.title);
        etBeginDateTimeText.setText(mPersonSchedubleInfo.start);
        etEndDateTimeText.setText(mPersonSchedubleInfo.end);
        etContent.setText(mPersonSchedubleInfo.content);
        id=mPersonSchedubleInfo.id;

    }

    //删除

    void requestData() {
        // Called only from the dialog listener in delect, so each deletion has been confirmed
        // first.
        SchedubleService.getInstance().toDelectAgenda(true, id, new MyAppServerTaskCallback<AgendaDelectEventTask.QueryParams, AgendaDelectEventTask.BodyJO, AgendaDelectEventTask.ResJO>() {
            @Override
            public void onSuccess(AgendaDelectEventTask.QueryParams queryParams, AgendaDelectEventTask.BodyJO bodyJO, AgendaDelectEventTask.ResJO resJO) {
                ToastUtils.show(mActivity, "删除成功");
                // finish runs only on success, so a failed deletion leaves the entry on screen.
                finish();
            }

            @Override
            public void onFailure(AgendaDelectEventTask.QueryParams queryParams, AgendaDelectEventTask.BodyJO bodyJO, AgendaDelectEventTask.ResJO resJO) {
                ToastUtils.show(mActivity, "删除失败");
            }

            @Override
            public void onError(Throwable throwable) {
                // An exception gets the same toast as a rejected request.
                ToastUtils.show(mActivity, "删除失败");
            }
        });

    }

    //点击修改，把日程传到修改页面
    @OnClick(R.id.header_right_btn)
    void toaa() {
        // The entry goes over as loaded from the intent; nothing shown in the views is read back.
        ActivityNav.startPersonSchedubleupDate(mActivity,mPersonSchedubleInfo);

    }
    @OnClick(R.id.draft_mail_btn)
//删除日程
    void delect() {
        // The listener given to the dialog is what calls requestData, so the button alone deletes
        // nothing.
        DialogUtil.showWithOkAndCancel(mActivity, "删除日程", "是否删除该条日程？", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                requestData();
            }
        });

    }
}
