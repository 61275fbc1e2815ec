/*
 * Mixes two bases. The exam and class lists are built on getScoreAppServerUrl() and share the
 * /exam/service path, while the grade, class and student lookups under /school use the app server
 * base.
 */
package com.belravel.schooleducation.webapi.url;

import com.belravel.schooleducation.webapi.BaseAppServerUrl;

/**
 * Each value is captured once, at class initialization.
 */
public class ScoreAppServerUrl extends BaseAppServerUrl {

  /**
   * 考试列表
   */
  public static String EXAM_LIST = getScoreAppServerUrl() + "/exam/service";


  /**
   * 班级列表
   */
  public static String CLASS_LIST = getScoreAppServerUrl() + "/exam/service";

  /**
   * 查询班级分组列表
   */
  public static String QUERY_GRADE_LIST = getAppServerUrl() + "/school/queryGrade";


  /**
   * 查询组内班级列表
   */
  public static String QUERY_CLASS_LIST = getAppServerUrl() + "/school/queryClazz";


  /**
   * 查询班级内学生列表
   */
  public static String QUERY_STUDENT_LIST = getAppServerUrl() + "/school/queryStudent";


}
