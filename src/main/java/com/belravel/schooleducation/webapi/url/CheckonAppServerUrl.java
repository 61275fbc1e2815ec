/*
 * Holds the attendance endpoint addresses as static strings, each made by appending a fixed path
 * to the value of getAppServerUrl() inherited from BaseAppServerUrl. The strings are built once,
 * when the class is first initialized, so if what getAppServerUrl() returns changes afterwards
 * these fields keep the earlier value. The record, late and statistics views each come in four
 * levels: the first level uses an "all" path, and the next three use grade_, clazz_ and stu_
 * segments.
 */
package com.belravel.schooleducation.webapi.url;

import com.belravel.schooleducation.webapi.BaseAppServerUrl;

/**
 * The fields are public and not final, so any caller may reassign them, and every later reader
 * then gets the new value.
 */
public class CheckonAppServerUrl extends BaseAppServerUrl {
  /**
   * 考勤记录模板
   */
  public static String CheckonList = getAppServerUrl() + "/check/recount/grade_recDeAll/query";


  /**
   * 考勤查询
   */
  public static String CheckonQuery = getAppServerUrl() + "/checkonquery";


  /**
   *考勤记录模板
   */
  public static String CheckonTemplate = getAppServerUrl() + "/check/template/query";


  /**
   *考勤记录查看一级页面/校园负责人
   */
  public static String CheckonGradeTwo = getAppServerUrl() + "/check/all/record/query";


  /**
   *考勤记录查看二级页面/年级负责人
   */
  public static String CheckonGrade = getAppServerUrl() + "/check/record/grade_rec/query";


  /**
   *考勤记录查看三级页面/班级负责人
   */
  public static String CheckonClass = getAppServerUrl() + "/check/record/clazz_rec/query";


  /**
   *考勤记录查看四级页面/老师和教职工
   */
  public static String CheckonPerson = getAppServerUrl() + "/check/record/stu_rec/query";


  /**
   *迟到记录查看一级页面/校园负责人
   */
  public static String CheckonLateGradeTwo = getAppServerUrl() + "/check/all/recountDe/query";


  /**
   *迟到记录查看二级页面/年级负责人
   */
  public static String CheckonLateGrade = getAppServerUrl() + "/check/recount/grade_rec/query";


  /**
   *迟到记录查看三级页面/班级负责人
   */
  public static String CheckonLateClass = getAppServerUrl() + "/check/recount/clazz_rec/query";


  /**
   *迟到记录查看四级页面/老师和教职工
   */
  public static String CheckonLatePerson = getAppServerUrl() + "/check/recount/stu_rec/query";


  /**
   *考勤统计查看一级页面/校园负责人
   */
  public static String CheckonStatisticsGradeTwo = getAppServerUrl() + "/check/all/recount/query";


  /**
   *考勤统计查看二级页面/年级负责人
   */
  public static String CheckonStatisticsGrade = getAppServerUrl() + "/check/recount/grade_recDe/query";


  /**
   *考勤统计查看三级页面/班级负责人
   */
  public static String CheckonStatisticsClass = getAppServerUrl() + "/check/recount/clazz_recDe/query";


  /**
   *考勤统计查看四级页面/老师和教职工
   */
  public static String CheckonStatisticsPerson = getAppServerUrl() + "/check/recount/stu_recDe/query";

}
