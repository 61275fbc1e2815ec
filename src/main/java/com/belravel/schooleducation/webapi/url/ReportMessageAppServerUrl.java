/*
 * Holds the information-report endpoints, mostly under /information on the app server base, with
 * one single-segment path for amending.
 */
package com.belravel.schooleducation.webapi.url;

import com.belravel.schooleducation.webapi.BaseAppServerUrl;

/**
 * Two pairs of fields share a path. ReportMessageHistory and ReportMessageWeiTianXie both hold
 * queryNoWriteTablePush, and RepoetMessageHandedhave and RepoetMessageHandedno both hold
 * queryTablePushListByInformationUuid. Each pair therefore reaches one address, and changing one
 * field leaves its partner unchanged.
 */
public class ReportMessageAppServerUrl extends BaseAppServerUrl {

  /**
   * 上报完成
   */
  public static String ReportMessageHistory = getAppServerUrl() + "/information/queryNoWriteTablePush";


  /**
   * 上报未提交
   */
  public static String ReportMessageWeiTianXie = getAppServerUrl() + "/information/queryNoWriteTablePush";


  /**
   * 上报被接受
   */
  public static String ReportMessageHaveReceive = getAppServerUrl() + "/information/queryAllowLookInformation";


  /**
   * 增加上报
   */
  public static String ReportMessageAdd = getAppServerUrl() + "/information/queryJustOverdueTablePush";


  /**
   * 修改上报
   */
  public static String ReportMessageAmended = getAppServerUrl() + "/reportmessageAmended";


  /**
   * 上报已经处理
   */
  public static String RepoetMessageHandedhave = getAppServerUrl() + "/information/queryTablePushListByInformationUuid";


  /**
   * 上报被处理
   */
  public static String RepoetMessageHandedno = getAppServerUrl() + "/information/queryTablePushListByInformationUuid";


}
