/*
 * Holds a chosen person's id and name, as plain public fields.
 */
package com.belravel.schooleducation.bean;

public  class ChoosePerson {
    public String id;
    public String name;

}
