/*
 * Shared key names for object id and timestamp fields, and the page size.
 */
package com.avoscloud.chat.base;

public class Constant {

	public final static String OBJECT_ID = "objectId";
	public final static String UPDATED_AT = "updatedAt";
	public final static String CREATED_AT = "createdAt";

	public final static int PAGE_SIZE = 10;

}
