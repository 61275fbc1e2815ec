/*
 * Holds an employee's id, name and sex, all as strings; Serializable.
 */
package com.belravel.schooleducation.bean;

import java.io.Serializable;

public class Employess implements Serializable{
    public String id;
    public String name;
    public String sex;
}
