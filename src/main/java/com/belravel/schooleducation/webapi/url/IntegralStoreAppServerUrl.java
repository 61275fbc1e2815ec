/*
 * Keeps the points store endpoints as four strings, each the app server base followed by a
 * single-segment path and computed once at class initialization.
 */
package com.belravel.schooleducation.webapi.url;

import com.belravel.schooleducation.webapi.BaseAppServerUrl;

/**
 * The fields are public and not final, so any code may overwrite them.
 */
public class IntegralStoreAppServerUrl extends BaseAppServerUrl {

  /**
   * 积分商城
   */

  public static String INTEGRALSTORE = getAppServerUrl() + "/integralstore";


  /**
   * 积分商品列表
   */
  public static String INTEGRALLIST = getAppServerUrl() + "/integrallist";


  /**
   * 积分商品详情
   */
  public static String INTEGRALDETAILS = getAppServerUrl() + "/integraldetails";


  /**
   * 积分兑换
   */
  public static String INTEGRALEXCHANGE = getAppServerUrl() + "/integralexchange";


}
