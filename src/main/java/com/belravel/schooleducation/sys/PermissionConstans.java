/*
 * Permission code strings, most in a colon-separated three-part form such as
 * module:resource:action; SCHOOL_CALENDAR_MODIFY holds the same code as SCHOOL_CALENDAR_ADD, so
 * the two cannot be told apart.
 */
package com.belravel.schooleducation.sys;

/**
 * 权限常量
 */

public class PermissionConstans {

	public static final String WATCH_PLAN_ADD = "schoolinfo:arrangementDuty:add";

	public static final String WATCH_PLAN_STATISTICS = "schoolinfo:arrangementDuty:count";

	public static final String WORK_PLAN_ADD = "job:manage:add";

	public static final String NEWS_CHECK = "news:messageInfo:audit";

	/**
	 * RECEIVE_REGISTER has only two parts, unlike the three-part codes around it.
	 */
	public static final String RECEIVE_REGISTER = "document:received";

	/**
	 * 新增校长荐语
	 */
	public static final String PRINCIPAL_RECOMMENDATION_ADD = "schoolinfo:schoolmasterrec:add";
	/**
	 * 新增校历
	 */
	public static final String SCHOOL_CALENDAR_ADD = "schoolinfo:schoolcalendar:add";
	/**
	 * 修改校历
	 */
	public static final String SCHOOL_CALENDAR_MODIFY = "schoolinfo:schoolcalendar:add";
	/**
	 * 新增通知
	 */
	public static final String INFORM_ADD = "schoolinfo:announcements:addnotice";
	/**
	 * 新增公告
	 */
	public static final String ANNOUNCEMENT_ADD = "schoolinfo:announcements:addmessage";

	/**
	 * 报修管理--统计
	 */
	public static final String REPAIRS_STATISTICS = "repairs:statistics:view";
	/**
	 * 报修管理--添加
	 */
	public static final String REPAIRS_ADD = "repairs:manager:add";

}
