package com.belravel.schooleducation.bean;

/**
 * Does not implement Serializable, even though CheckonInfo holds one.
 */
public class Clazz {
    public String id;
    public String name;
}
