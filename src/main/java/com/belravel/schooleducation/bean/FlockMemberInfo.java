/*
 * Holds a single member name as a public field.
 */
package com.belravel.schooleducation.bean;

/**
 * 选择班次组成员实体类
 * 
 */
public class FlockMemberInfo {
	public String name;// 班组成员名
}
