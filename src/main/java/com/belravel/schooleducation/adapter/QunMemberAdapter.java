package com.belravel.schooleducation.adapter;

import android.content.Context;

import com.belravel.schooleducation.bean.QunMemberInfo;

import java.util.List;

/**
 * 群成员Adapter: the rows of QunMemberManagerAdapter with the check and delete buttons left hidden,
 * so no row action reaches the listener.
 */
public class QunMemberAdapter extends QunMemberManagerAdapter {

    public QunMemberAdapter(Context context, List<QunMemberInfo> memberInfos) {
        super(context, memberInfos, new OnItemActionListener() {
            @Override
            public void setManager(QunMemberInfo memberInfo) {
            }

            @Override
            public void cancelManager(QunMemberInfo memberInfo) {
            }

            @Override
            public void deleteMember(QunMemberInfo memberInfo) {
            }
        });
    }
}
