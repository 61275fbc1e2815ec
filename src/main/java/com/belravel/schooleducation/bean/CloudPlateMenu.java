/*
 * Holds one menu entry's id and name, as plain public fields.
 */
package com.belravel.schooleducation.bean;

public class CloudPlateMenu {
    public String id;
    public String name;
}
