/*
 * Holds a uid and an intro text, as plain public fields.
 */
package com.belravel.schooleducation.bean;

/**
 * 教师卡--积分兑换实体类
 * 
 */
public class IntegralExchangeInfo {
	public String uid;
	public String integralexchangeIntro;
}
