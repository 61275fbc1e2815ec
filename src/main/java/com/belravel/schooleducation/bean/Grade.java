package com.belravel.schooleducation.bean;

import java.io.Serializable;

/**
 * Serializable, since CheckonInfo holds one.
 */
public class Grade implements Serializable {
    public String id;
    public String name;
}
