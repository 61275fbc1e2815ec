package com.belravel.schooleducation.sys;

/**
 * 广播接收action与receive
 */
public class BroadcastConstant {
	/**
	 * 广播通知
	 */
	public static final String BROADCAST_ACTION_GET_MESSAGE = "com.belravel.android.schooleducation.notification.BROADCAST_ACTION_GET_MESSAGE";
	/**
	 * 刷新广播通知 主要用于粒度过大刷新
	 */
	public static final String BROADCAST_ACTION_REFRESH = "com.belravel.android.schooleducation.notification.BROADCAST_ACTION_REFRESH";

}
