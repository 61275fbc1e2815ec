/*
 * Serializable news item whose fields are public Strings, readCount included, apart from img,
 * which is a List of String values.
 */
package com.belravel.schooleducation.bean;

import java.io.Serializable;
import java.util.List;

public class SchoolNewsInfo implements Serializable {

    public String id;
    public String name;

    public String title;
    public String image;
    public String createDate;
    public String isopen;
    public String htmlUrl;
    public String shareContent;
    public String uid;
    public String readCount;
    public String content;
    public List<String> img;


}
