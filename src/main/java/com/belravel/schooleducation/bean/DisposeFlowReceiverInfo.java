/*
 * Holds a receiver's uid and staff name, as plain public fields.
 */
package com.belravel.schooleducation.bean;

/**
 *
 * 单据转发的接收人实体类
 * 
 */
public class DisposeFlowReceiverInfo {
    public String uid;
    public String staffName;
}
