/*
 * Lists contacts through ContactAdapter and turns on each row's add button. A tap sends that row's
 * phone number, with the qun id given at construction, to the add-person web call, and the reply
 * only shows a toast. The list is not changed after an add, so the button stays visible on every
 * row.
 */
package com.belravel.schooleducation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.ContactMemberInfo;
import com.belravel.schooleducation.util.ToastUtils;
import com.belravel.schooleducation.util.ViewUtils;
import com.belravel.schooleducation.webapi.ContactWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.QunAddPersonTask;

import java.util.List;

/**
 * 加人Adapter: each contact row has an add button that invites the person into the qun.
 */
public class AddContactAdapter extends ContactAdapter {
    private String mQunId;

    public AddContactAdapter(String qunId, Context context, List<ContactMemberInfo> memberInfos) {
        super(context, memberInfos);
        mQunId = qunId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        convertView = super.getView(position, convertView, viewGroup);
        View addBtn = convertView.findViewById(R.id.add_btn);
        // ContactAdapter.getView hides every button of a possibly recycled row, so the add button
        // is turned on again on each call.
        ViewUtils.visible(addBtn);
        // Captured by the click listener, so a tap acts on the item of this position and not on
        // whatever the recycled view shows later.
        final ContactMemberInfo memberInfo = getItem(position);
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestAddQun(memberInfo.phone);
            }
        });
        return convertView;
    }

    /**
     * Sends the phone number as the person key, as AddContactsListActivity does.
     */
    void requestAddQun(String phone) {
        ContactWebService.getInstance().qunAddPerson(true, mQunId, phone, new MyAppServerTaskCallback<QunAddPersonTask.QueryParams, QunAddPersonTask.BodyJO, QunAddPersonTask.ResJO>() {
            @Override
            public void onSuccess(QunAddPersonTask.QueryParams queryParams, QunAddPersonTask.BodyJO bodyJO, QunAddPersonTask.ResJO resJO) {
                ToastUtils.show(mContext, "加人成功");
            }

            @Override
            public void onFailure(QunAddPersonTask.QueryParams queryParams, QunAddPersonTask.BodyJO bodyJO, QunAddPersonTask.ResJO resJO) {
                // A failure reply from the server and an error in the call give the same toast.
                ToastUtils.show(mContext, "加人失败");
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.show(mContext, "加人失败");
            }
        });
    }
}
