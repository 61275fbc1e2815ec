/*
 * Feeds an expandable list of colleague groups: group rows show the name with the member count,
 * child rows show a colleague's avatar and name with a chat button that opens a one-to-one chat.
 * Groups and colleagues are read straight from the list given to the constructor, so changes to it
 * show after notifyDataSetChanged. The static showMember fills a contact row and hides every
 * button; this class and its choose subclasses then turn on the one button they need.
 */
package com.belravel.schooleducation.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.ColleagueGroupInfo;
import com.belravel.schooleducation.bean.ColleagueInfo;
import com.belravel.schooleducation.util.ChatUtil;
import com.belravel.schooleducation.util.ImageLoaderHelper;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.ViewUtils;

import java.util.List;

/**
 * 同事Adapter: colleague groups with their member count, and each colleague with a chat button.
 * It keeps the caller's list, not a copy.
 */
public class ColleagueAdapter extends BaseExpandableListAdapter {
    /**
     * mContext is cast to Activity when a chat starts, so the adapter must be built with an
     * Activity.
     */
    protected final Context mContext;
    private List<ColleagueGroupInfo> groupInfos;
    protected final LayoutInflater mLayoutInflater;

    public ColleagueAdapter(Context context, List<ColleagueGroupInfo> groupInfos) {
        mContext = context;
        this.groupInfos = groupInfos;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getGroupCount() {
        return groupInfos.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<ColleagueInfo> colleagues = getGroup(groupPosition).getColleagues();
        // A null colleague list counts as an empty group, giving (0) in its title and no child
        // rows.
        return colleagues == null ? 0 : colleagues.size();
    }

    @Override
    public ColleagueGroupInfo getGroup(int groupPosition) {
        return groupInfos.get(groupPosition);
    }

    @Override
    public ColleagueInfo getChild(int groupPosition, int childPosition) {
        // Called only for child positions below getChildrenCount, so a group with a null list is
        // never asked.
        return getGroup(groupPosition).getColleagues().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.colleague_adapter_group, null);
        }
        TextView nameTv = (TextView) convertView.findViewById(R.id.name_text);
        nameTv.setText(getGroup(groupPosition).getGroupName() + "(" + getChildrenCount(groupPosition) + ")");
        // The group layout carries the add button the choose subclasses use; hiding it here keeps
        // plain browsing free of it and clears a button a recycled row left visible.
        ViewUtils.gone(convertView.findViewById(R.id.add_btn));
        return convertView;
    }

    /**
     * Child rows use the contact row of QunMemberManagerAdapter without its pinyin letter.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.contact_manager_list_item, null);
        }
        final ColleagueInfo colleagueInfo = getChild(groupPosition, childPosition);
        showMember(convertView, colleagueInfo.name, colleagueInfo.avatar);
        View chatBtn = convertView.findViewById(R.id.chat_btn);
        // showMember hid the chat button with all the others, so it is turned on again for every
        // colleague.
        ViewUtils.visible(chatBtn);
        chatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast needs mContext to be an Activity; any other Context throws
                // ClassCastException on the tap.
                ChatUtil.toSingleChat((Activity) mContext, colleagueInfo);
            }
        });
        return convertView;
    }

    /**
     * Sets avatar and name and hides every button of the row.
     */
    static void showMember(View rowView, String name, String avatar) {
        ImageView headPicIv = (ImageView) rowView.findViewById(R.id.user_avatar_view);
        // A blank or null avatar URL falls back to the default head icon, which also replaces an
        // image a recycled row still shows.
        if (MyTextUtils.isNotBlank(avatar)) {
            ImageLoaderHelper.displayImage(avatar, headPicIv);
        } else {
            headPicIv.setImageResource(R.drawable.friend_default_ico_63);
        }
        ((TextView) rowView.findViewById(R.id.name_text)).setText(name);
        ViewUtils.gone(rowView.findViewById(R.id.py_text), rowView.findViewById(R.id.check_btn),
                rowView.findViewById(R.id.delete_btn), rowView.findViewById(R.id.group_manager_text),
                rowView.findViewById(R.id.chat_btn), rowView.findViewById(R.id.add_btn));
    }
}
