/*
 * Holds a uid and a content text, as plain public fields.
 */
package com.belravel.schooleducation.bean;

/**
 * 教师卡--积分榜详情实体类
 * 
 */
public class IntegralListDetailsInfo {
	public String uid;
	public String integrallistdetailsContent;
}
