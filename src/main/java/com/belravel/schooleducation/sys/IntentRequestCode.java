/*
 * Integer request codes that callers pass when they start a screen for a result and compare again
 * when the result comes back.
 */
package com.belravel.schooleducation.sys;

public class IntentRequestCode {


	// ---request码

	/**
	 * 选择人，搜索联系人部分
	 */
	public static final int REQUEST_CHOOSE_PERSON = 2001;

	/**
	 * 多选群聊好友，搜索群聊好友部分
	 */
	public static final int REQUEST_CHOOSE_QUN_COLLEAGUE = 2002;
	//选择照片
	public static final int REQUEST_IMAGE_CHOOSE = 1002;
	//地址选择
	public static final int REQUEST_ADDRESS_CHOOSE = 1003;
	public static final int REQUEST_UPDATE_NAME = 1001;
	/**
	 * 值班
	 */
	public static final int REQUEST_ATTEND_TEMPLET = 1003;
	/**
	 * 添加修改 选择文件
	 */
	public static final int REQUEST_CHOOSE__FILES = 1005;

	public static final int REQUEST_CHOOSE_MORE_FILES = 1006;
	/**
	 * 选择值班
	 */
	public static final int REQUEST_ADD_DUTY = 2003;

	public static final int REQUEST_CHOOSE_WATCH = 2004;

	public static final int REQUEST_HOME_LIST = 2005;

}
