/*
 * Adds choose buttons to the colleague lists of ColleagueAdapter. A tap marks the group or
 * colleague selected, reports it with its group position to the ChooseListener, and redraws so the
 * button disappears. The selected flags live on the shared bean objects, so they carry over
 * between redraws until a caller resets them.
 */
package com.belravel.schooleducation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.ColleagueGroupInfo;
import com.belravel.schooleducation.bean.ColleagueInfo;
import com.belravel.schooleducation.util.ViewUtils;

import java.util.List;

/**
 * 选择同事Adapter: the colleague groups with an add button on each group and colleague not yet
 * chosen. The callers clear the flags when a choice is taken back.
 */
public class ChooseColleagueAdapter extends ColleagueAdapter {
    private ChooseListener mChooseListener;

    public ChooseColleagueAdapter(Context context, List<ColleagueGroupInfo> groupInfos, ChooseListener chooseListener) {
        super(context, groupInfos);
        mChooseListener = chooseListener;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        convertView = super.getGroupView(groupPosition, isExpanded, convertView, parent);
        final ColleagueGroupInfo groupInfo = getGroup(groupPosition);
        View addBtn = convertView.findViewById(R.id.add_btn);
        // The parent's getGroupView has already hidden the add button, so it only needs showing
        // here; a selected group keeps it hidden.
        if (!groupInfo.isSelected()) {
            ViewUtils.visible(addBtn);
        }
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set before the listener runs, so the listener sees the group already
                // marked, and notifyDataSetChanged then redraws it without the button.
                groupInfo.setSelected(true);
                mChooseListener.onChooseGroup(groupInfo, groupPosition);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.contact_manager_list_item, null);
        }
        final ColleagueInfo colleagueInfo = getChild(groupPosition, childPosition);
        showMember(convertView, colleagueInfo.name, colleagueInfo.avatar);
        View addBtn = convertView.findViewById(R.id.add_btn);
        // showMember hid every button of the row, so only an unselected colleague gets the add
        // button back.
        if (!colleagueInfo.isSelected) {
            ViewUtils.visible(addBtn);
        }
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colleagueInfo.isSelected = true;
                mChooseListener.onChooseChild(colleagueInfo, groupPosition);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    public interface ChooseListener {
        /**
         * groupPosition is the index into the list given to the constructor at the time of the
         * tap.
         */
        void onChooseGroup(ColleagueGroupInfo colleagueGroupInfo, int groupPosition);

        void onChooseChild(ColleagueInfo colleagueInfo, int groupPosition);
    }
}
