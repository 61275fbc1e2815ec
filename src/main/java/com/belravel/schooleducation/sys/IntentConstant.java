/*
 * Key names for Intent extras passed between screens, plus a yes flag and two broadcast-related
 * keys. Sender and receiver must use the same constant, because several stored texts differ from
 * their constant names, and a value put under one key is not found under another.
 */
package com.belravel.schooleducation.sys;

public class IntentConstant {
	public static final String START = "start";
	public static final String PLATE_ID = "plateId";
	public static final String FILE_PARENT_ID = "fileParentId";
	public static final String EXAM_FILE_LIST = "examFileList";
	public static final String PLATE_NAME = "plateName";
	public static final String QUN_GROUP_ID = "qunGroupId";
	/**
	 * UID and TABLE_UID are separate keys, "uid" and "tableUid", so a value put under one is not
	 * found under the other.
	 */
	public static final String UID = "uid";
	public static final String TABLE_UID = "tableUid";
	public static final String TIME = "time";
	public static final String START_TIME = "startTime";
	public static final String END_TIME = "endTime";
	public static final String CONTENT = "content";
	public static final String CHOOSE_PERSONS = "choosePersons";
	public static final String CHOOSE_WATCH = "chooseWatch";
	public static final String MEMBER_INFO = "memberInfo";
	public static final String CHAT_DATA = "chatData";
	public static final String DISCUSSION_GROUP_MEMBER = "discussionGroup";
	public static final String QUN_GROUP_NAME = "qunGroupName";
	public static final String CHECKTYPE = "checkType";
	public static final String CHECKUID = "checkUid";
	public static final String NEWS_ID = "newsId";
	/**
	 * The stored key is "newType", not "newsType", so any code that spells the key out by hand
	 * must use this exact text.
	 */
	public static final String NEWS_TYPE = "newType";
	public static final String CHECK_ID = "checkId";
	/**
	 * EMAIL_ID, MASTER and SchoolCalendar store shortened or different text ("emId", "masterInfo",
	 * "scId"), so the constant name does not give the key's text.
	 */
	public static final String EMAIL_ID = "emId";
	public static final String MAILINFO = "mailInfo";
	public static final String PR_ID = "prId";
	public static final String WORK_ID = "workId";
	public static final String CREATOR = "creator";
	public static final String DOC_ID = "docId";
	public static final String DOC_CONTENT_URL = "docContentUrl";
	public static final String WEB_VIEW_URL = "webViewUrl";
	public static final String LOAD_URL = "loadUrl";
	public static final String MASTER = "masterInfo";
	public static final String TEMPLET_INFO = "templetInfo";
	public static final String INFORM_ID = "informId";
	public static final String PLATE_TYPE = "plateType";
	public static final String REPAIRS_ID = "repairsId";
	/**
	 * SCHOOLCALENDAR_INFO and PERSON_SCHEDUBLE_INFO begin with a capital letter, and Intent extra
	 * keys are case-sensitive.
	 */
	public static final String SCHOOLCALENDAR_INFO = "SchoolCalendarInfo";
	public static final String SchoolCalendar = "scId";
	public static final String PERSON_SCHEDUBLE_INFO = "PersonSchedubleInfo";
	public static final String WATCH_PLAN_ID = "watchPlanId";
	public static final String WATCH_INFO_INDEX = "watchInfoIndex";
	public static final String WATCH_INFO = "watchInfo";
	public static final String HOME_INFO = "homeInfo";
	public static final String HOME_INDEX = "homeIndex";
	public static final String REFRESH_QUN_LIST = "refreshQunList";
	public static final String QUN_ID = "qunId";
	public static final String FLAG = "flag";
	public static final String TITLE = "title";
	public static final String STATE = "state";
	public static final String OPTION = "option";
	public static final String TERMINATION = "termination";



	/**
	 * 是
	 */
	public static final String YES = "Y";
	/**
	 * 签到
	 */
	public static final String ANNOUCEMENTID = "announcementId";
	public static final String GRADE_ID = "gradeId";
	public static final String CLASS_ID = "classId";
	public static final String MODEL_ID = "modelId";
	public static final String TEMP_ID = "tempId";

	/**
	 * 广播相关
	 */
	public static final String BROADCAST_MODULE = "module";
	/**
	 * These two are extra key names, separate from the action strings in BroadcastConstant.
	 */
	public static final String BROADCAST_REFRESH = "refresh";
	 
}
