/*
 * Holds account endpoints on the app server base: login, user lookup, updates, and unread-message
 * and permission queries. SCHool_appserver_url is the exception and is built on the cloud server
 * base from getCloudServerUrl().
 */
package com.belravel.schooleducation.webapi.url;

import com.belravel.schooleducation.webapi.BaseAppServerUrl;

/**
 * MODIFYEMAIL, MODIFYDATA, MODIFYPWD and UPDATE_DEVICE_ID all hold /system/sysuser/update, so
 * email, profile, password and device updates share one address. If either base changes after this
 * class initializes, these fields keep the earlier value.
 */
public class UserAppServerUrl extends BaseAppServerUrl {

  /**
   * 登录
   */
  public static String LOGIN = getAppServerUrl() + "/user/login";


  /**
   * 获取
   * SCHool_appserver_url
   */

  public static String SCHool_appserver_url = getCloudServerUrl() + "/user/geturl";



  /**
   * 获取登录者信息
   */
  public static String QUERY_LOGIN = getAppServerUrl() + "/system/sysuser/findById";


  /**
   * 修改个人信息 -邮箱
   */
  public static String MODIFYEMAIL = getAppServerUrl() + "/system/sysuser/update";


  /**
   * 修改个人信息 -资料
   */
  public static String MODIFYDATA = getAppServerUrl() + "/system/sysuser/update";


  /**
   * 修改个人信息 -密码
   */
  public static String MODIFYPWD = getAppServerUrl() + "/system/sysuser/update";


  /**
   * 更新设备ID
   */
  public static String UPDATE_DEVICE_ID = getAppServerUrl() + "/system/sysuser/update";


  /**
   * 查询未读消息与待办事项
   */
  public static String QUERY_UNREAD = getAppServerUrl() + "/pushMessage/queryMyMessge";


	/**
	 * 获取用户权限
	 */
	public static String GET_USER_PERMISSION = getAppServerUrl() + "/user/permission";
}
