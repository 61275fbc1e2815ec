/*
 * Collects the cloud disk endpoint addresses as constants, each the app server base from
 * getAppServerUrl() followed by a path. Operations on a user's own disk use /clouddisk paths,
 * while listing shared disks and entering a password go through /share paths. Because the strings
 * are assembled in static initializers, the base is read once, at class initialization.
 */
package com.belravel.schooleducation.webapi.url;

import com.belravel.schooleducation.webapi.BaseAppServerUrl;

/**
 * Every field here is final, unlike the fields in the other classes of this package, so these
 * addresses cannot be reassigned after the class is initialized.
 */
public class CloudPlateAppServerUrl extends BaseAppServerUrl {

  /**
   * 获取我的云盘列表
   */
  public static final String QUERY_LIST = getAppServerUrl() + "/clouddisk/queryMyDisk";


  /**
   * 获取共享云盘列表
   */
  public static final String QUERY_SHARE_LIST = getAppServerUrl() + "/share/queryShareDisk";

  /**
   * 获取好友共享云盘列表
   */
  public static final String QUERY_FRIEND_SHARE_LIST = getAppServerUrl() + "/share/queryFriendShareDisk";

  /**
   * 创建文件夹
   */
  public static final String CREATE_FOLDER = getAppServerUrl() + "/clouddisk/createFolder";

  /**
   * 上传文件
   */
  public static final String UPLOAD_FILE = getAppServerUrl() + "/clouddisk/uploadFile";


  /**
   * 下载文件
   */
  public static final String DOWN_LOAD_FILE = getAppServerUrl() + "/clouddisk/loadFile";


  /**
   * 重命名
   */
  public static final String RENAME = getAppServerUrl() + "/clouddisk/updateName";


  /**
   * 删除
   */
  public static final String DELETE = getAppServerUrl() + "/clouddisk/deleteFile";


  /**
   * 加密
   */
  public static final String ADD_PWD = getAppServerUrl() + "/clouddisk/updatePassword";

  /**
   * 校验加密
   */
  public static final String Check_ADD_PWD = getAppServerUrl() + "/share/enterPassword";


  /**
   * 共享
   */
  public static final String SHARE = getAppServerUrl() + "/clouddisk/updateShare";


  /**
   * 移动文件夹列表
   */
  public static final String MOVE_FOLDER_LIST = getAppServerUrl() + "/clouddisk/queryMenu";

  /**
   * 移动
   */
  public static final String MOVE = getAppServerUrl() + "/clouddisk/moveFile";
}
