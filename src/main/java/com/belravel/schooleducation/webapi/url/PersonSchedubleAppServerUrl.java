/*
 * Holds the personal agenda endpoints for adding, listing a day's events, updating and deleting.
 * Each is an /agenda path appended to the app server base at class initialization.
 */
package com.belravel.schooleducation.webapi.url;

import com.belravel.schooleducation.webapi.BaseAppServerUrl;

public class PersonSchedubleAppServerUrl extends BaseAppServerUrl {

  /**
   * 添加日程
   */
  public static String ADD_CHEDUBLE = getAppServerUrl() + "/agenda/addEvent";

  /**
   * 当日日程列表
   */
  public static String CHEDUBLE_LIST = getAppServerUrl() + "/agenda/queryEventsOnDay";


  /**
   * 修改日程
   */
  public static String UPDAT_EEVENT = getAppServerUrl() + "/agenda/updateEvent";


  /**
   * 删除日程
   */
  public static String DELETE_EVENT = getAppServerUrl() + "/agenda/deleteEvent";


}
