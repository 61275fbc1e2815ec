/*
 * Adds a choose button to ContactAdapter rows: tapping it marks the contact selected on its shared
 * bean, hands it to the ChooseListener and redraws the list, so the button stays hidden until a
 * caller clears the flag.
 */
package com.belravel.schooleducation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.ContactMemberInfo;
import com.belravel.schooleducation.util.ViewUtils;

import java.util.List;

/**
 * 选择成员Adapter: a contact row with an add button while the member is not yet chosen.
 */
public class ChooseMemberAdapter extends ContactAdapter {
    private ChooseListener mChooseListener;

    public ChooseMemberAdapter(Context context, List<ContactMemberInfo> memberInfos, ChooseListener chooseListener) {
        super(context, memberInfos);
        mChooseListener = chooseListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        convertView = super.getView(position, convertView, viewGroup);
        View addBtn = convertView.findViewById(R.id.add_btn);
        final ContactMemberInfo memberInfo = getItem(position);
        // ContactAdapter.getView hides every button first, so a selected member simply never gets
        // the add button back.
        if (!memberInfo.isSelected) {
            ViewUtils.visible(addBtn);
        }
        // The callers clear isSelected when the member is taken off the chosen grid.
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                memberInfo.isSelected = true;
                mChooseListener.onChoose(memberInfo);
                // Redraws all rows so the tapped row loses its button at once.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    public interface ChooseListener {
        void onChoose(ContactMemberInfo memberInfo);
    }
}
