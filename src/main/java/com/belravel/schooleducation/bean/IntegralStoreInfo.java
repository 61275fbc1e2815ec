/*
 * Holds a uid, a title and an integral value, all as strings.
 */
package com.belravel.schooleducation.bean;

/**
 * 教师卡--积分商城实体类
 * 
 */
public class IntegralStoreInfo {
	public String uid;
	public String integralstoreTitle;
	public String integralstoreIntegral;
}
