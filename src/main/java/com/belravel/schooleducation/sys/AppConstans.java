/*
 * Shared app-wide constants: a pull-to-refresh hint delay in milliseconds, yes/no, read/unread and
 * true/false flags kept as strings, notice-type codes, and Chinese status labels that are compared
 * or shown as plain text, so each value must match exactly the text that the other side sends or
 * expects.
 */
package com.belravel.schooleducation.sys;

/**
 * APP常量
 */

public class AppConstans {

	public static final int REFRESH_HIDE_DELAYMILLIS = 1000;// 下拉刷新提示停留时间
	public static final String READ = "1";
	public static final String UNREAD = "0";
	public static final String NO = "N";
	public static final String YES = "Y";
	public static final String FORMAL_DOC = "正式文";
	public static final String TURN_DO = "转办";
	public static final String HAVEDONE = "已完成";
	public static final String WAIT_DISPOSE = "待处理";
	/**
	 * EXECUTING and HAVENODISPOSE hold the same text, so a comparison against either one matches
	 * both.
	 */
	public static final String EXECUTING = "未处理";
	public static final String HAVESTOP = "已终止";
	public static final String ANNOUNCEMENT = "0";// 系统公告
	public static final String NOTICE = "1";// 通知公告
	public static final String WAIT_EVALUATE = "待评价";

	public static final String HAVENODISPOSE = "未处理";
	public static final String HAVEDISPOSE = "已处理";

	public static final String HAVE_EVALUATE = "已评价";

	public static final String TRUE = "true";

	public static final String FALSE = "false";
	public static final String EXTERNAL = "external";
	public static final String INTERIOR = "interior";
	public static final String CONFIG_TYPE_USER="1";//配置-个人设置
}
