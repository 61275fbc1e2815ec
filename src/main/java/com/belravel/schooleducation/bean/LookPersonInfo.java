/*
 * Holds a person's id, name and pinyin; Serializable.
 */
package com.belravel.schooleducation.bean;

import java.io.Serializable;

/**
 * 群发消息查看人员实体类
 * 
 */
public class LookPersonInfo implements Serializable {
    public String id;
    public String name;
    public String pinyin;
}
