/*
 * Provides mail endpoints on the app server base: three mailbox listings under /mail/mailInfo with
 * send, rec and draft segments, a detail lookup, and an insert path.
 */
package com.belravel.schooleducation.webapi.url;

import com.belravel.schooleducation.webapi.BaseAppServerUrl;

/**
 * MailWrite, TranspondWrite and ReplyWrite hold identical strings, so writing, forwarding and
 * replying all go to one address. Changing one of these fields leaves the other two as they were.
 */
public class MailAppServerUrl extends BaseAppServerUrl {

  /**
   * 已发送
   */
  public static String MailOutBox = getAppServerUrl() + "/mail/mailInfo/send/query";


  /**
   * 已收取
   */
  public static String MailInBox = getAppServerUrl() + "/mail/mailInfo/rec/query";
  /**
   * 草稿箱
   */
  public static String MailDraft = getAppServerUrl() + "/mail/mailInfo/draft/query";

  /**
   * 邮件详情
   */
  public static String MAIL_DETAILS = getAppServerUrl() + "/mail/mailInfo/getDetail";
  /**
   * 写邮件
   */
  public static String MailWrite = getAppServerUrl() + "/mail/mailInfo/insert";

  /**
   * 转发邮件
   */
  public static String TranspondWrite = getAppServerUrl() + "/mail/mailInfo/insert";

  /**
   * 回复邮件
   */
  public static String ReplyWrite = getAppServerUrl() + "/mail/mailInfo/insert";

}
