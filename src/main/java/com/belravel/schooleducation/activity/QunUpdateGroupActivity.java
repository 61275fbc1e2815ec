/*
 * Lets the user rename a group and choose members to send with it. init reads the ids and current
 * name from the launching Intent, then fetches the member list, sorts it alphabetically into
 * memberInfos and shows it in the indexable list. Picking a member there adds it to both the grid
 * adapter and chooseReceiverInfos; tapping a grid cell removes it from both and clears its
 * selected flag in memberInfos. The header's right button sends the name and chooseReceiverInfos,
 * and the screen closes only on success.
 */
package com.belravel.schooleducation.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.adapter.ChooseMemberAdapter;
import com.belravel.schooleducation.bean.ChooseReceiverInfo;
import com.belravel.schooleducation.bean.ContactMemberInfo;
import com.belravel.schooleducation.util.DialogUtil;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.ToastUtils;
import com.belravel.schooleducation.webapi.ContactWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.QueryQunMemberPyListTask;
import com.belravel.schooleducation.webapi.task.QunUpdateGroupTask;
import com.belravel.schooleducation.widget.IndexableListView;

import java.util.ArrayList;
import java.util.Collections;

public class QunUpdateGroupActivity extends BaseActivity
{
	String mQunId;

	String mQunGroupId;

	String mQunGroupName;


	@Bind(R.id.member_list_view)
	IndexableListView memberListView;

	@Bind(R.id.selected_member_list)
	GridView selectedMemberList;

	@Bind(R.id.group_name_input)
	EditText groupNameInput;

	ChooseMemberAdapter memberAdapter;

	QuickAdapter<ContactMemberInfo> mDataQuickAdapter;

	ArrayList<ChooseReceiverInfo> chooseReceiverInfos = new ArrayList<>();


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_group);
		// Binding must follow setContentView so the ids exist, and precede init, which reads
		// groupNameInput and both list views.
		ButterKnife.bind(this);

		setHeaderBackBtn();
		setHeaderTitle("修改分组");
		setHeaderRightBtn("确定");

		init();
	}

	void init()
	{
		mQunId = getIntent().getStringExtra("qunId");
		mQunGroupId = getIntent().getStringExtra("qunGroupId");
		mQunGroupName = getIntent().getStringExtra("qunGroupName");

		if (MyTextUtils.isNotBlank(mQunGroupName))
		{
			groupNameInput.setText(mQunGroupName);
		}

		// onChoose uses mDataQuickAdapter, which only initDataAdapter creates; init calls that
		// before returning, so it exists before the user can pick anyone.
		memberAdapter = new ChooseMemberAdapter(mActivity, memberInfos, new ChooseMemberAdapter.ChooseListener()
		{
			@Override
			public void onChoose(ContactMemberInfo memberInfo)
			{
				ChooseReceiverInfo receiverInfo = new ChooseReceiverInfo();
				receiverInfo.id = memberInfo.id;
				// Each receiver carries these fixed classify and type values plus the member's id
				// and name.
				receiverInfo.classify = 2;
				receiverInfo.type = 1;
				receiverInfo.name = memberInfo.name;

				mDataQuickAdapter.add(memberInfo);
				mDataQuickAdapter.notifyDataSetChanged();

				chooseReceiverInfos.add(receiverInfo);
			}
		});
		memberListView.setFastScrollEnabled(true);
		memberListView.setAdapter(memberAdapter);

		initDataAdapter();
		requestMemberData();
	}

	void requestMemberData()
	{
		// On failure or error nothing is shown and memberInfos stays empty, leaving no one to
		// choose.
		ContactWebService.getInstance().queryQunMemberPyList(true, mQunId, new MyAppServerTaskCallback<QueryQunMemberPyListTask.QueryParams, QueryQunMemberPyListTask.BodyJO, QueryQunMemberPyListTask.ResJO>()
		{
			@Override
			public void onSuccess(QueryQunMemberPyListTask.QueryParams queryParams, QueryQunMemberPyListTask.BodyJO bodyJO, QueryQunMemberPyListTask.ResJO resJO)
			{
				//按拼音排序
				Collections.sort(resJO.result, new ContactMemberInfo.AlphabetComparator());
				memberInfos.addAll(resJO.result);
				memberAdapter.notifyDataSetChanged();
			}

			@Override
			public void onFailure(QueryQunMemberPyListTask.QueryParams queryParams, QueryQunMemberPyListTask.BodyJO bodyJO, QueryQunMemberPyListTask.ResJO resJO)
			{
			}

			@Override
			public void onError(Throwable throwable)
			{
			}
		});
	}


	void initDataAdapter()
	{
		// The null check keeps one grid adapter across repeated calls, while the grid's adapter
		// and click listener are set again each time.
		if (mDataQuickAdapter == null)
		{
			mDataQuickAdapter = new QuickAdapter<ContactMemberInfo>(mActivity, R.layout.choose_grid_item)
			{
				@Override
				protected void convert(BaseAdapterHelper helper, ContactMemberInfo item)
				{
					helper.setText(R.id.name_text, item.name);
				}
			};
		}
		selectedMemberList.setAdapter(mDataQuickAdapter);

		selectedMemberList.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
			{
				// The id is read before removal, since position i no longer refers to this item
				// afterwards.
				ContactMemberInfo item = mDataQuickAdapter.getItem(i);
				String itemId = item.id;
				mDataQuickAdapter.remove(i);
				mDataQuickAdapter.notifyDataSetChanged();

				// the receiver list holds ChooseReceiverInfo entries, so match by id
				for (int k = 0; k < chooseReceiverInfos.size(); k++)
				{
					// Only the first receiver with a matching id is removed, and a null id matches
					// none.
					if (itemId != null && itemId.equals(chooseReceiverInfos.get(k).id))
					{
						chooseReceiverInfos.remove(k);
						break;
					}
				}

				// Clearing isSelected on the matching member in the full list lets its row show as
				// unchosen again; the loop stops at the first match.
				int len = memberInfos.size();
				for (int ii = 0; ii < len; ii++)
				{
					ContactMemberInfo memberInfo = memberInfos.get(ii);
					if (itemId.equals(memberInfo.id))
					{
						memberInfo.isSelected = false;
						memberAdapter.notifyDataSetChanged();
						break;
					}
				}
			}
		});
	}


	@OnClick(R.id.header_right_btn)
	void toAdd()
	{
		String groupName = groupNameInput.getText().toString();
		// A blank name only shows a hint and sends no request.
		if (MyTextUtils.isBlank(groupName))
		{
			ToastUtils.show(mActivity, "请输入分组名称");
		}
		else
		{
			// The loading dialog stays up until one of the three callbacks dismisses it.
			final Dialog loadDialog = DialogUtil.getLoadDialog(mActivity, "修改中...");
			loadDialog.show();
			// chooseReceiverInfos starts empty and grows only through onChoose, so the request
			// carries just the members picked on this screen and not removed from the grid.
			ContactWebService.getInstance().updateQunGroup(true, mQunId, mQunGroupId, groupName, chooseReceiverInfos, new MyAppServerTaskCallback<QunUpdateGroupTask.QueryParams, QunUpdateGroupTask.BodyJO, QunUpdateGroupTask.ResJO>()
			{
				@Override
				public void onSuccess(QunUpdateGroupTask.QueryParams queryParams, QunUpdateGroupTask.BodyJO bodyJO, QunUpdateGroupTask.ResJO resJO)
				{
					loadDialog.dismiss();
					ToastUtils.show(mActivity, "修改分组成功");
					finish();
				}

				@Override
				public void onFailure(QunUpdateGroupTask.QueryParams queryParams, QunUpdateGroupTask.BodyJO bodyJO, QunUpdateGroupTask.ResJO resJO)
				{
					// Failure and error only dismiss the dialog, leaving the screen and input in
					// place for another try.
					loadDialog.dismiss();
				}

				@Override
				public void onError(Throwable throwable)
				{
					loadDialog.dismiss();
				}
			});
		}
	}


	/**
	 * Field initializers run at construction, before onCreate, so this list exists when init hands
	 * it to ChooseMemberAdapter even though it is declared last.
	 */
	ArrayList<ContactMemberInfo> memberInfos = new ArrayList<>();
}
