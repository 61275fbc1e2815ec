/*
 * Holds a uid and an intro text, as plain public fields.
 */
package com.belravel.schooleducation.bean;

/**
 * 教师卡--积分榜实体类
 * 
 */
public class IntegralListInfo {
	public String uid;
	public String integrallistIntro;
}
