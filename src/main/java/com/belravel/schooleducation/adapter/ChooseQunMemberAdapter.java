/*
 * Shows a qun's sub-groups and their members in an expandable list, each with an add button until
 * it is chosen. A tap sets the item's checked flag on the shared bean, reports the group or member
 * with its group index to the ChooseListener, and redraws, which hides the button. Unlike the
 * colleague adapters it extends BaseExpandableListAdapter directly, so it sets the button's
 * visibility itself in both branches. Child rows reuse ColleagueAdapter.showMember for the avatar
 * and name.
 */
package com.belravel.schooleducation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.QunGroupInfo;
import com.belravel.schooleducation.bean.QunMemberInfo;
import com.belravel.schooleducation.util.ViewUtils;

import java.util.List;

/**
 * 选择群成员Adapter: the sub-groups of a qun with their members, with an add button on each group
 * and member not yet chosen. It keeps the caller's list, not a copy.
 */
public class ChooseQunMemberAdapter extends BaseExpandableListAdapter {
    private final LayoutInflater mLayoutInflater;
    private List<QunGroupInfo> groupInfos;
    private ChooseListener mChooseListener;

    public ChooseQunMemberAdapter(Context context, List<QunGroupInfo> groupInfos, ChooseListener chooseListener) {
        this.groupInfos = groupInfos;
        mChooseListener = chooseListener;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getGroupCount() {
        return groupInfos.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with a null member list counts as empty, so its title shows (0) and it has no
        // child rows.
        List<QunMemberInfo> listPerson = getGroup(groupPosition).listPerson;
        return listPerson == null ? 0 : listPerson.size();
    }

    @Override
    public QunGroupInfo getGroup(int groupPosition) {
        return groupInfos.get(groupPosition);
    }

    @Override
    public QunMemberInfo getChild(int groupPosition, int childPosition) {
        // The list view asks only for child positions below getChildrenCount, which is zero for a
        // null list, so this is never reached for such a group.
        return getGroup(groupPosition).listPerson.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so the list view does not rely on
        // them across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.colleague_adapter_group, null);
        }
        final QunGroupInfo groupInfo = getGroup(groupPosition);
        TextView nameTv = (TextView) convertView.findViewById(R.id.name_text);
        // The title is the group name with its member count, e.g. a group of 3 named Class 1 reads
        // Class 1(3).
        nameTv.setText(groupInfo.name + "(" + getChildrenCount(groupPosition) + ")");
        View addBtn = convertView.findViewById(R.id.add_btn);
        // Both branches are needed because a recycled group view may carry the button visibility
        // left by another group.
        if (groupInfo.isChecked) {
            ViewUtils.gone(addBtn);
        } else {
            ViewUtils.visible(addBtn);
        }
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                groupInfo.isChecked = true;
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
        final QunMemberInfo memberInfo = getChild(groupPosition, childPosition);
        // showMember sets avatar and name and hides all buttons, after which the add button is
        // shown only for an unchecked member.
        ColleagueAdapter.showMember(convertView, memberInfo.name, memberInfo.avatar);
        View addBtn = convertView.findViewById(R.id.add_btn);
        if (!memberInfo.isCheck) {
            ViewUtils.visible(addBtn);
        } else {
            ViewUtils.gone(addBtn);
        }
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                memberInfo.isCheck = true;
                // groupPosition is captured as final so the listener gets the group this row was
                // drawn for.
                mChooseListener.onChooseChild(memberInfo, groupPosition);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    public interface ChooseListener {
        void onChooseGroup(QunGroupInfo qunGroupInfo, int groupIndex);

        void onChooseChild(QunMemberInfo qunMemberInfo, int groupIndex);
    }
}
