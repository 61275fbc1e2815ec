/*
 * Holds a state string and a message string, as plain public fields.
 */
package com.belravel.schooleducation.bean;

/**
 * 消息提示框的实体类
 * 
 */
public class RecoverInfo {
    public String state;
    public String message;
}
