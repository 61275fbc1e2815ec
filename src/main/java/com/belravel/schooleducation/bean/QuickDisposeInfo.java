/*
 * Holds an entry's sort, content, empId and remark, all as strings.
 */
package com.belravel.schooleducation.bean;

/**
 * 快捷 实体类
 * 
 */
public class QuickDisposeInfo {
	public String sort;
	public String content;
	public String empId;
	public String remark;
}
