/*
 * Stand-in for the LeanCloud SDK (com.avos.avoscloud.AVException): the error type its data
 * callbacks hand back.
 */
package com.avos.avoscloud;

public class AVException extends Exception {
}
