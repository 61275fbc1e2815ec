/*
 * Lets the user create a group by entering a name and a description and sending them to the
 * server. onCreate inflates the layout, binds the view fields through ButterKnife, sets up the
 * header and then calls init. Pressing submit runs doSubmit, which checks that both inputs are
 * non-blank, shows a loading dialog and calls ContactWebService.createQun. Each callback branch
 * dismisses the dialog and shows a toast, and only success closes the screen.
 */
package com.belravel.schooleducation.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.util.DialogUtil;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.ToastUtils;
import com.belravel.schooleducation.webapi.ContactWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.CreateQunTask;

public class SetGroupActivity extends BaseActivity {

	@Bind(R.id.header_back_btn)
	ImageButton headerBackBtn;
	@Bind(R.id.header_title)
	TextView headerTitle;
	@Bind(R.id.header_right_btn)
	TextView headerRightBtn;
	@Bind(R.id.header_right_layout)
	LinearLayout headerRightLayout;
	@Bind(R.id.qun_name_text)
	EditText qunNameText;
	@Bind(R.id.qun_remark_text)
	EditText qunRemarkText;
	@Bind(R.id.submit_btn)
	Button submitBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_set_group);
		// Binding has to come after setContentView, because the views are looked up in the
		// inflated layout; before it, every bound field is null.
		ButterKnife.bind(this);

		setHeaderBackBtn();
		setHeaderTitle("建群");

		init();
	}

	void init() {

	}


	/**
	 * The checks run in order and stop at the first blank field, so an empty name is reported
	 * before an empty remark. Both values are sent exactly as read from the text fields, with no
	 * trimming.
	 */
	@OnClick(R.id.submit_btn)
	void doSubmit() {
		String name = qunNameText.getText().toString();
		if (MyTextUtils.isBlank(name)) {
			ToastUtils.show(mActivity, "请输入群名称！");
			return;
		}
		String remark = qunRemarkText.getText().toString();
		if (MyTextUtils.isBlank(remark)) {
			ToastUtils.show(mActivity, "请输入群简介！");
			return;
		}

		// The dialog is final so that the anonymous callback can dismiss it on every outcome.
		final Dialog loadDialog = DialogUtil.getLoadDialog(mActivity, "创建中...");
		loadDialog.show();

		ContactWebService.getInstance().createQun(true,
				name, remark,
				new MyAppServerTaskCallback<CreateQunTask.QueryParams, CreateQunTask.BodyJO, CreateQunTask.ResJO>() {
					@Override
					public void onSuccess(CreateQunTask.QueryParams queryParams, CreateQunTask.BodyJO bodyJO, CreateQunTask.ResJO resJO) {
						loadDialog.dismiss();
						ToastUtils.show(mActivity, "创建成功");
						finish();
					}

					// Failure and error both leave the screen open with the inputs intact, so the
					// user can submit again.
					@Override
					public void onFailure(CreateQunTask.QueryParams queryParams, CreateQunTask.BodyJO bodyJO, CreateQunTask.ResJO resJO) {
						loadDialog.dismiss();
						ToastUtils.show(mActivity, "创建失败");
					}

					@Override
					public void onError(Throwable throwable) {
						loadDialog.dismiss();
						ToastUtils.show(mActivity, "创建失败");
					}
				});
	}

}
