package com.belravel.schooleducation.bean;

import java.io.Serializable;

/**
 * Serializable, since CheckonInfo holds one.
 */
public class Clazz implements Serializable {
    public String id;
    public String name;
}
