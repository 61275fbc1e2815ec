package com.belravel.schooleducation.bean;

import java.io.Serializable;

/**
 * 选择接收人员/群聊成员实体类
 * 
 */
public class ChooseReceiverInfo implements Serializable {

	/**
	 * Several constants share values: COLLEAGUE and COLLEAGUE_CHILD are both 2, and QUN,
	 * COLLEAGUE_GRUOP and QUN_NAME are all 1. A type value alone does not tell them apart.
	 */
	public static final int COLLEAGUE = 2;// 同事圈标识
	public static final int COLLEAGUE_CHILD = 2;// 同事圈成员标识
	public static final int COLLEAGUE_GRUOP = 1;// 同事圈分组标识
	public static final int QUN = 1;// 群标识
	public static final int QUN_CHILD_NAME = 3;// 群名称成员标识
	public static final int QUN_GROUP_NAME = 2;// 群名称分组
	public static final int QUN_NAME = 1;// 群名称

	public String id;// 分组名称/人员协同的id(用户名)/群成员id
	public String name;// 分组名称/人员协同名字/群名称
	public int parentIndex;// 对应父视图的id
	public int type;// 标识
	public String avatar;// 头像
	public int classify;// 哪一个界面跳转过来的

}
