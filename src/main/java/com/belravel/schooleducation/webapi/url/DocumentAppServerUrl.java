/*
 * Lists the official document endpoints on the app server base from getAppServerUrl(). Outgoing
 * documents use /document/query/issued paths and incoming ones use /document/query/receive, each
 * with a list form and a view form. Sign-off, registration, recall, process and quick-handling
 * paths sit beside them.
 */
package com.belravel.schooleducation.webapi.url;

import com.belravel.schooleducation.webapi.BaseAppServerUrl;

/**
 * DISPOSE_FLOW shares its name with a field in RepairsAppServerUrl but holds a different path, so
 * refer to it through the class name wherever both classes are in scope.
 */
public class DocumentAppServerUrl extends BaseAppServerUrl {

  /**
   * 发出公文
   */
  public static String SEND = getAppServerUrl() + "/document/query/issued/list";


  /**
   * 传入公文
   */
  public static String RECEIVE = getAppServerUrl() + "/document/query/receive/list";


  /**
   * 传入公文详情
   */
  public static String RECEIVEDETAIL = getAppServerUrl() + "/document/query/receive/view";


  /**
   * 发出公文详情
   */
  public static String SENDDETAIL = getAppServerUrl() + "/document/query/issued/view";


  /**
   * 获取公文号
   */
  public static String SENDSAVE = getAppServerUrl() + "/document/issued/check/save";


  /**
   * 传入公文签收
   */
  public static String RECEIVESAVE = getAppServerUrl() + "/document/receive/check/save";


  /**
   * 传入公文登记
   */
  public static String RECEIVEREGISTER = getAppServerUrl() + "/document/receive/register";


  /**
   * 传入公文登记查询
   */
  public static String RECEIVE_REGISTER_QUERY = getAppServerUrl() + "/document/receive/select";


  /**
   * 公文撤回
   */
  public static String DOCUMENT_RECOVER = getAppServerUrl() + "/document/check/recover";


  /**
   * 获取公文处理流程
   */
  public static String DISPOSE_FLOW = getAppServerUrl() + "/document/process";


  /**
   * 快捷处理
   */
  public static String QUICK_DISPOSE = getAppServerUrl() + "/document/opinion/query";

}
