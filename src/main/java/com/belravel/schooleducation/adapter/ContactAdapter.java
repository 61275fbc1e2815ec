/*
 * Backs a contact ListView with a fast-scroll index: rows show avatar, name and the first pinyin
 * letter upper-cased, and the index letters # and A to Z map to the first row whose pinyin starts
 * with that letter. Items are read from the caller's list, so the caller changes it and calls
 * notifyDataSetChanged. Subclasses call getView and then show their own button, because this class
 * hides all of them.
 */
package com.belravel.schooleducation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.ContactMemberInfo;
import com.belravel.schooleducation.util.ImageLoaderHelper;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.StringMatcher;
import com.belravel.schooleducation.util.ViewUtils;

import java.util.List;

/**
 * 通讯录联系人Adapter: avatar, name and the first pinyin letter, sectioned by pinyin like
 * QunMemberManagerAdapter. It keeps the caller's list, not a copy.
 */
public class ContactAdapter extends BaseAdapter implements SectionIndexer {
    protected final Context mContext;
    private List<ContactMemberInfo> memberInfos;
    private final LayoutInflater mLayoutInflater;
    /**
     * Index 0 is # and stands for pinyin starting with a digit; indexes 1 to 26 are the letters A
     * to Z.
     */
    private String mSections = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    public ContactAdapter(Context context, List<ContactMemberInfo> memberInfos) {
        mContext = context;
        this.memberInfos = memberInfos;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getPositionForSection(int section) {
        // If there is no item for current section, previous section will be selected
        for (int i = section; i >= 0; i--) {
            for (int j = 0; j < getCount(); j++) {
                if (i == 0) {
                    for (int k = 0; k <= 9; k++) {
                        // Every item's pinyin must be non-empty, as charAt(0) is read for each
                        // row.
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
        // Builds one string per index character, 27 in all, in the same order
        // getPositionForSection counts.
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
    public ContactMemberInfo getItem(int i) {
        return memberInfos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * The row layout is shared with QunMemberManagerAdapter; every button is hidden here, and
     * subclasses show the one they use.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.contact_manager_list_item, null);
        }
        ImageView headPicIv = (ImageView) convertView.findViewById(R.id.user_avatar_view);
        TextView nameTv = (TextView) convertView.findViewById(R.id.name_text);
        TextView pinyTv = (TextView) convertView.findViewById(R.id.py_text);
        // Hidden on every call, since a recycled row may still show the button a subclass turned
        // on.
        ViewUtils.gone(convertView.findViewById(R.id.check_btn), convertView.findViewById(R.id.delete_btn),
                convertView.findViewById(R.id.group_manager_text), convertView.findViewById(R.id.chat_btn),
                convertView.findViewById(R.id.add_btn));

        ContactMemberInfo memberInfo = getItem(position);
        if (MyTextUtils.isNotBlank(memberInfo.avatar)) {
            ImageLoaderHelper.displayImage(memberInfo.avatar, headPicIv);
        } else {
            headPicIv.setImageResource(R.drawable.friend_default_ico_63);
        }
        nameTv.setText(memberInfo.name);
        // Shows the first pinyin letter upper-cased, e.g. zhang gives Z; pinyin must be non-null
        // and non-empty here.
        pinyTv.setText(memberInfo.pinyin.toUpperCase().substring(0, 1));
        return convertView;
    }
}
