package com.belravel.schooleducation.bean;

/**
 * Plain id and name pair; not Serializable, so not Bundle-ready.
 */
public class Student {
    public String id;
    public String name;
}
