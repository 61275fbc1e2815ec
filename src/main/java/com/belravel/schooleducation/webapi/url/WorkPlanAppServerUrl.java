/*
 * Holds work plan endpoints under /job on the app server base: received and sent listings,
 * creation, a detail view and a check path. Each is built once, at class initialization.
 */
package com.belravel.schooleducation.webapi.url;

import com.belravel.schooleducation.webapi.BaseAppServerUrl;

public class WorkPlanAppServerUrl extends BaseAppServerUrl {

  /**
   * 已接受
   */
  public static String ACCEPTED = getAppServerUrl() + "/job/query/receive";
  /**
   * 已发送
   */
  public static String SENT = getAppServerUrl() + "/job/query/send";
  /**
   * 安排
   */
  public static String SET = getAppServerUrl() + "/job/create";
  /**
   * 工作计划详情(包括公文中的发送和接受)
   */
  public static String WORK_PLAN_DETAILS = getAppServerUrl() + "/job/query/view";
  /**
   * 公文中的发送和接受批示
   */
  public static String WORK_PLAN_DETAILS_DISPOSE = getAppServerUrl() + "/job/check";
}
