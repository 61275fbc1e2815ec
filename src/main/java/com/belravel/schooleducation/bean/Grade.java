package com.belravel.schooleducation.bean;

/**
 * Does not implement Serializable, though CheckonInfo holds one.
 */
public class Grade {
    public String id;
    public String name;
}
