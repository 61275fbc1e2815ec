package com.belravel.schooleducation.bean;

import java.io.Serializable;

/**
 * Plain id and name pair; Serializable, since CheckonInfo holds one.
 */
public class Student implements Serializable {
    public String id;
    public String name;
}
