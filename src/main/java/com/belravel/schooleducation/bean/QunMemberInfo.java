/*
 * Holds one group member's data, together with UI flags that QunMemberManagerAdapter reads and
 * changes, plus a comparator that sorts members by pinyin.
 */
package com.belravel.schooleducation.bean;

import java.io.Serializable;
import java.text.CollationKey;
import java.text.Collator;
import java.text.RuleBasedCollator;
import java.util.Comparator;
import java.util.Locale;

/**
 * 群成员实体类
 * 
 */
public class QunMemberInfo implements Serializable {

    public static final int COLLEAGUE_GRUOP = 1;// 同事圈分组标识
    public String id;
    public String name;
    public String phone;
    public String avatar;
    /**
     * Must be non-empty for QunMemberManagerAdapter, which reads its first character, and non-null
     * for the comparator.
     */
    public String pinyin;
    public String type;
    public String personId;
    /**
     * QunMemberManagerAdapter shows the owner label for 0 and the manager label for 1, and hides
     * the label for 2.
     */
    public int power;// 0 群主，1管理员，2普通成员
    public int parentIndex;
    /**
     * Decides whether the adapter shows the check button. isCheck picks that button's icon and is
     * flipped by the adapter on each tap.
     */
    public boolean isManagerBtnShow;// 是否显示管理员一列
    public boolean isDeleteBtnShow;// 是否显示删除按钮
    public boolean isCheck;// 当前成员是否选中

    /**
     * 全局的姓氏比较器
     */
    public static class AlphabetComparator implements Comparator<QunMemberInfo> {

        /**
         * Set by each constructor. The cast assumes Collator.getInstance returns a
         * RuleBasedCollator for that locale; otherwise it throws ClassCastException.
         */
        private RuleBasedCollator collator = null;

        /**
         * 中文比较器构造方法
         */
        public AlphabetComparator() {
            collator = (RuleBasedCollator) Collator.getInstance(Locale.CHINA);
        }

        /**
         * 比较器构造方法
         */
        public AlphabetComparator(Locale locale) {
            collator = (RuleBasedCollator) Collator.getInstance(locale);
        }

        /**
         * 比较器方法
         */
        @Override
        public int compare(QunMemberInfo obj1, QunMemberInfo obj2) {
            // Comparing the keys' source strings gives the same order as comparing the two pinyin
            // strings directly with the collator. A null pinyin makes getCollationKey return null,
            // and the next call then fails.
            CollationKey c1 = collator.getCollationKey(obj1.pinyin);
            CollationKey c2 = collator.getCollationKey(obj2.pinyin);
            return collator.compare(c1.getSourceString(), c2.getSourceString());
        }
    }
}
