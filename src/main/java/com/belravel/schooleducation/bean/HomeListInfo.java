/*
 * Holds one list entry's fields. image is an int while icon, count and state are strings.
 * Serializable.
 */
package com.belravel.schooleducation.bean;

import java.io.Serializable;

public class HomeListInfo implements Serializable {
    public String uid;

    public String id;

    public String abstracts;

    public int image;// 图片

    public String content;

    public String identifier;

    public String name;

    public String count;
    public String state;
    public String icon;
    public String option;
}
