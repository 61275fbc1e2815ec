/*
 * Holds one contact's details as public fields, with two string constants for the type values. It
 * also provides a comparator that orders contacts by their pinyin using a locale's collation
 * rules. The no-argument comparator uses Locale.CHINA, and the other takes any locale.
 */
package com.belravel.schooleducation.bean;

import java.io.Serializable;
import java.text.CollationKey;
import java.text.Collator;
import java.text.RuleBasedCollator;
import java.util.Comparator;
import java.util.Locale;

public class ContactMemberInfo implements Serializable {
    public final static String COLLEAGUE_MEMBER = "emp";
    public final static String GROUP_MEMBER = "group";
    public String avatar;//头像
    public String id;
    public String name;
    public String pinyin;// 拼音
    public String groupName;//组名
    public String groupManager;//是否是管理员
    public String type;// 人员类型 群or同事圈
    public boolean isSelected = false;
    public String addr;
    public String email;
    public String username;
    public String phone;
    public String userId;//用户id
    public String state;//禁言状态
    public String share;//是否可以查看邮箱

    /**
     * 全局的姓氏比较器
     */
    public static class AlphabetComparator implements Comparator<ContactMemberInfo> {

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
        public int compare(ContactMemberInfo obj1, ContactMemberInfo obj2) {
            // Building the keys and then comparing their source strings gives the same order as
            // comparing the two pinyin strings directly with the collator. A null pinyin makes
            // getCollationKey return null, and the next call then fails.
            CollationKey c1 = collator.getCollationKey(obj1.pinyin);
            CollationKey c2 = collator.getCollationKey(obj2.pinyin);
            return collator.compare(c1.getSourceString(), c2.getSourceString());
        }
    }
}
