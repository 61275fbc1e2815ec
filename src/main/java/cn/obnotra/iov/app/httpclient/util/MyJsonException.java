/*
 * Checked exception with no added fields, messages or constructors.
 */
package cn.obnotra.iov.app.httpclient.util;

public final class MyJsonException extends Exception {
	
	private static final long serialVersionUID = -3057062563780549464L;
}
