/*
 * Binds a list of group members to list rows and adds a fast-scroll index over their pinyin
 * initials. getView fills each row from a QunMemberInfo: the avatar or a default image, the name,
 * a role label chosen from power, the first pinyin letter, and check and delete buttons shown
 * according to the member's own flags. Tapping the check button reports the action to the
 * OnItemActionListener, flips isCheck and redraws the list; tapping delete only reports to the
 * listener. The list given to the constructor is stored as is, so changes made to it show after
 * notifyDataSetChanged.
 */
package com.belravel.schooleducation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.QunMemberInfo;
import com.belravel.schooleducation.util.ImageLoaderHelper;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.StringMatcher;
import com.belravel.schooleducation.util.ViewUtils;

import java.util.List;

/**
 * 群成员管理Adapter
 * 
 */
public class QunMemberManagerAdapter extends BaseAdapter implements SectionIndexer {
    private final Context mContext;
    /**
     * Backs getCount and getItem directly. Every member's pinyin must be non-empty, since both the
     * section lookup and getView read its first character.
     */
    private List<QunMemberInfo> memberInfos; // 展示的所有联系人的集合
    private final LayoutInflater mLayoutInflater;
    /**
     * Section 0 is '#', which getPositionForSection matches against digits. Sections 1 to 26 are A
     * to Z, for 27 entries in all.
     */
    private String mSections = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    /**
     * Called from the row click handlers, so it must be non-null before any check or delete button
     * is tapped.
     */
    private OnItemActionListener mOnItemActionListener;

    public QunMemberManagerAdapter(Context context, List<QunMemberInfo> memberInfos, OnItemActionListener onItemActionListener) {
        mContext = context;
        this.memberInfos = memberInfos;
        mOnItemActionListener = onItemActionListener;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Scans sections from the requested one down to 0. It returns the index of the first member,
     * in list order, whose first pinyin character StringMatcher.match pairs with that section's
     * character; section 0 tries the digits 0 to 9 instead. For example, asking for section 3
     * ('C') with no member starting with C tries 'B', then 'A', then the digits. If nothing
     * matches, the result is 0.
     */
    @Override
    public int getPositionForSection(int section) {
        // If there is no item for current section, previous section will be
        // selected
        for (int i = section; i >= 0; i--) {
            // Each pass walks the whole list, so an empty list falls through every section to the
            // final 0.
            for (int j = 0; j < getCount(); j++) {
                if (i == 0) {
                    // For numeric section
                    for (int k = 0; k <= 9; k++) {
                        if (StringMatcher.match(String.valueOf(getItem(j).pinyin.charAt(0)), String.valueOf(k)))
                            return j;
                    }
                } else {
                    if (StringMatcher.match(String.valueOf(getItem(j).pinyin.charAt(0)), String.valueOf(mSections.charAt(i)))) {
                        return j;
                    }
                }
            }
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    @Override
    public Object[] getSections() {
        // Builds a fresh array of one-character strings, "#" then "A" to "Z", whose indexes are
        // the section numbers getPositionForSection takes.
        String[] sections = new String[mSections.length()];
        for (int i = 0; i < mSections.length(); i++)
            sections[i] = String.valueOf(mSections.charAt(i));
        return sections;
    }

    @Override
    public int getCount() {
        return memberInfos.size();
    }

    @Override
    public QunMemberInfo getItem(int i) {
        return memberInfos.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so ids follow the current list order.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // Reuses a recycled row when one is given. Only a null convertView inflates a new layout,
        // with no parent attached.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.contact_manager_list_item, null);
        }
        // The child views are looked up on every bind, because nothing is cached on the row.
        ImageView headPicIv = (ImageView) convertView.findViewById(R.id.user_avatar_view);
        ImageView checkIv = (ImageView) convertView.findViewById(R.id.check_btn);
        ImageView deleteBtn = (ImageView) convertView.findViewById(R.id.delete_btn);
        TextView nameTv = (TextView) convertView.findViewById(R.id.name_text);
        TextView managerTv = (TextView) convertView.findViewById(R.id.group_manager_text);
        TextView pinyTv = (TextView) convertView.findViewById(R.id.py_text);
        ImageView chatBtn = (ImageView) convertView.findViewById(R.id.chat_btn);
        ImageView addBtn = (ImageView) convertView.findViewById(R.id.add_btn);

        final QunMemberInfo memberInfo = getItem(position);
        // A blank avatar falls back to the default image, so a reused row does not keep the
        // previous member's picture.
        if (MyTextUtils.isNotBlank(memberInfo.avatar)) {
            ImageLoaderHelper.displayImage(memberInfo.avatar, headPicIv);
        } else {
            headPicIv.setImageResource(R.drawable.friend_default_ico_63);
        }
        nameTv.setText(memberInfo.name);
        // power 1 shows the manager label and 0 shows the owner label, both in red; 2 hides the
        // label.
        if (memberInfo.power == 1) {
            managerTv.setVisibility(View.VISIBLE);
            managerTv.setText("管理员");
            managerTv.setTextColor(Color.RED);
        } else if (memberInfo.power == 0) {
            managerTv.setVisibility(View.VISIBLE);
            managerTv.setText("群主");
            managerTv.setTextColor(Color.RED);
        }else if(memberInfo.power ==2){
            managerTv.setVisibility(View.GONE);
        }
        // Shows the first pinyin letter in upper case, e.g. "zhang" gives "Z".
        pinyTv.setText(memberInfo.pinyin.toUpperCase().substring(0, 1));

        // Both the visibility and the icon are set on every bind, so a recycled row never shows
        // another member's check state.
        if (memberInfo.isManagerBtnShow) {
            ViewUtils.visible(checkIv);
            if (memberInfo.isCheck) {
                checkIv.setImageResource(R.drawable.umeng_socialize_oauth_check_on);
            } else {

                checkIv.setImageResource(R.drawable.umeng_socialize_oauth_check_off);
            }
        } else {
            ViewUtils.gone(checkIv);
        }
        if (memberInfo.isDeleteBtnShow) {
            ViewUtils.visible(deleteBtn);
        } else {
            ViewUtils.gone(deleteBtn);
        }

        // The listener learns the action the tap performs: a checked member goes to cancelManager
        // and an unchecked one to setManager, both before isCheck is flipped. notifyDataSetChanged
        // then redraws the row with the new icon. A new listener is set on each bind, so the
        // handler always refers to this row's current member.
        checkIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (memberInfo.isCheck) {
                    mOnItemActionListener.cancelManager(memberInfo);
                } else {
                    mOnItemActionListener.setManager(memberInfo);
                }
                memberInfo.isCheck = !memberInfo.isCheck;
                notifyDataSetChanged();
            }
        });
        // Only notifies the listener; this adapter neither changes the list nor redraws here.
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemActionListener.deleteMember(memberInfo);
            }
        });

        return convertView;
    }

    /**
     * Each callback receives the member object held in the list, so any change the implementer
     * makes to it shows on the next redraw.
     */
    public interface OnItemActionListener {

        public void setManager(QunMemberInfo memberInfo);

        public void cancelManager(QunMemberInfo memberInfo);

        public void deleteMember(QunMemberInfo memberInfo);
    }

}
