/*
 * Holds a department's id and name with its list of ColleagueInfo members.
 */
package com.belravel.schooleducation.bean;

import java.util.List;

/**
 * 通讯录同事人员部门界面的实体类
 * 
 */
public class DepartmentInfo {
	public String id;
	public String name;// 部门名称
	public List<ColleagueInfo> list;// 同事圈人员的集合
}
