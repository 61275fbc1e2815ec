/*
 * A screen for filing a repair report. onCreate binds the views and sets up the header, init
 * attaches two empty adapters to the spinners, and request fetches the class list and the repair
 * types to fill them. Tapping the header confirm button runs doSure and then regist, which copies
 * both spinner selections and the two text fields into the shared received object and checks them.
 * requestData then posts that object behind a loading dialog. The adapters must exist before the
 * query's callback arrives, because notifyData and notifyData2 write into them.
 */
package com.belravel.schooleducation.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.ChooseReceiverInfo;
import com.belravel.schooleducation.bean.DictionaryInfo;
import com.belravel.schooleducation.bean.ReceivedInfo;
import com.belravel.schooleducation.util.DialogUtil;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.ToastUtils;
import com.belravel.schooleducation.webapi.RepairsWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.RepairsAddInfoQueryTask;
import com.belravel.schooleducation.webapi.task.RepairsAddTask;

import java.util.ArrayList;
import java.util.List;

public class AddRepairsActivity extends BaseActivity {

    @Bind(R.id.choose_people_text)
    TextView choosePeopleText;
    @Bind(R.id.btn_choose_colleague)
    Button btnChooseColleague;
    /**
     * Backs the first spinner; each row shows className, and regist reads classId from the
     * selected entry.
     */
    QuickAdapter<DictionaryInfo> mDataQuickAdapter;
    /**
     * Backs the second spinner; rows show type, and the selected entry's id becomes receivedType.
     */
    QuickAdapter<DictionaryInfo> mDataQuickAdapter2;
    @Bind(R.id.spinner1)
    Spinner mSpinner;
    @Bind(R.id.spinner2)
    Spinner mSpinner2;
    @Bind(R.id.address_edit)
    EditText addressEdit;
    @Bind(R.id.content_edit)
    EditText contentEdit;
    ArrayList<ChooseReceiverInfo> chooseReceiverInfos = new ArrayList<>();

    /**
     * One ReceivedInfo is reused for every submit attempt; regist overwrites its fields each time
     * rather than building a new object.
     */
    ReceivedInfo received = new ReceivedInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_repairs);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("报修添加");
        setHeaderRightBtn("确定");
        // init has to run before request, because the success callback calls replaceAll on the
        // adapters that init creates.
        init();
        request();
    }

    void init() {

        // The null check keeps an existing adapter, and the items already loaded into it, if init
        // is called again.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<DictionaryInfo>(mActivity, R.layout.item_text) {

                @Override
                protected void convert(BaseAdapterHelper helper, DictionaryInfo item) {

                    helper.setText(R.id.text, item.className);
                }

                @Override
                public int getViewTypeCount() {
                    return 1;
                }

            };
        }
        mSpinner.setAdapter(mDataQuickAdapter);

        if (mDataQuickAdapter2 == null) {
            mDataQuickAdapter2 = new QuickAdapter<DictionaryInfo>(mActivity, R.layout.item_text2) {

                @Override
                protected void convert(BaseAdapterHelper helper, DictionaryInfo item) {

                    helper.setText(R.id.text, item.type);
                }

                @Override
                public int getViewTypeCount() {
                    return 1;
                }

            };
        }
        mSpinner2.setAdapter(mDataQuickAdapter2);
    }

    /**
     * replaceAll swaps the whole item list, and notifyDataSetChanged makes the spinner redraw with
     * the new entries.
     */
    void notifyData(List<DictionaryInfo> resultList) {
        mDataQuickAdapter.replaceAll(resultList);
        mDataQuickAdapter.notifyDataSetChanged();
    }

    void notifyData2(List<DictionaryInfo> resultList) {
        mDataQuickAdapter2.replaceAll(resultList);
        mDataQuickAdapter2.notifyDataSetChanged();
    }

    void regist() {
        // getSelectedItemPosition returns -1 when a spinner has no items, for example before the
        // query returns or when the server sent an empty list; the method then returns without
        // showing any message.
        if (mSpinner.getSelectedItemPosition() < 0 || mSpinner2.getSelectedItemPosition() < 0) {
            return;
        }
        // The two ids are written into received before the text checks, so a rejected attempt
        // still leaves the new selections stored there.
        received.classId = mDataQuickAdapter.getItem(mSpinner.getSelectedItemPosition()).classId;
        received.receivedType = mDataQuickAdapter2.getItem(mSpinner2.getSelectedItemPosition()).id;
        received.address = addressEdit.getText().toString();
        // Address is checked before remark; the first blank field shows its toast and stops the
        // submit.
        if (MyTextUtils.isBlank(received.address)) {
            ToastUtils.show(mActivity, "请输入地点");
            return;
        }
        received.remark = contentEdit.getText().toString();
        if (MyTextUtils.isBlank(received.remark)) {
            ToastUtils.show(mActivity, "请输入备注");
            return;
        }

        // Reached only when both spinners have a selection and both text fields are non-blank.
        requestData();
    }

    @OnClick(R.id.header_right_btn)
    void doSure() {
        regist();
    }

    void request() {
        RepairsWebService.getInstance().queryRepairsAddInfo(true, new MyAppServerTaskCallback<RepairsAddInfoQueryTask.QueryParams, RepairsAddInfoQueryTask.BodyJO, RepairsAddInfoQueryTask.ResJO>() {
            @Override
            public void onSuccess(RepairsAddInfoQueryTask.QueryParams queryParams, RepairsAddInfoQueryTask.BodyJO bodyJO, RepairsAddInfoQueryTask.ResJO resJO) {
                // classList fills the first spinner and repairs fills the second.
                notifyData(resJO.result.classList);
                notifyData2(resJO.result.repairs);
            }

            // On failure or error the spinners stay empty, so any later tap on the confirm button
            // returns at the selection check in regist.
            @Override
            public void onFailure(RepairsAddInfoQueryTask.QueryParams queryParams, RepairsAddInfoQueryTask.BodyJO bodyJO, RepairsAddInfoQueryTask.ResJO resJO) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    void requestData() {
        // The dialog is kept in a final local so that each of the three callbacks can cancel it.
        final Dialog dialog = DialogUtil.getLoadDialog(mActivity, "添加中");
        dialog.show();

        RepairsWebService.getInstance().doRepairsAdd(true, received, new MyAppServerTaskCallback<RepairsAddTask.QueryParams, RepairsAddTask.BodyJO, RepairsAddTask.ResJO>() {
            @Override
            public void onSuccess(RepairsAddTask.QueryParams queryParams, RepairsAddTask.BodyJO bodyJO, RepairsAddTask.ResJO resJO) {
                ToastUtils.show(mActivity, "添加成功");
                dialog.cancel();
                // Closing the screen after success sends the user back to the previous activity.
                finish();
            }

            @Override
            public void onFailure(RepairsAddTask.QueryParams queryParams, RepairsAddTask.BodyJO bodyJO, RepairsAddTask.ResJO resJO) {

                // Failure only dismisses the dialog, with no message, and the screen stays open
                // with the entered values for another try.
                dialog.cancel();
            }

            @Override
            public void onError(Throwable throwable) {
                dialog.cancel();

            }
        });
    }

}
