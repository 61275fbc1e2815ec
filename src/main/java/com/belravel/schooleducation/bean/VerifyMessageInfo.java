/*
 * Plain record of a verification message; the class also defines three String codes, "1", "2" and
 * "0", but no field here is restricted to them.
 */
package com.belravel.schooleducation.bean;

public class VerifyMessageInfo {
	
	public String verifymessageTitle;
	public String verifymessageIntro;
    public String name;
    public String groupName;
    public String avatar;
    public String id;
    public String state;
    public String remark;
    public String option;

    // 未处理
    public static final String UNDISPOSE = "1";
    // 同意
    public static final String AGREE = "2";
    // 拒绝
    public static final String REJECT = "0";

}
