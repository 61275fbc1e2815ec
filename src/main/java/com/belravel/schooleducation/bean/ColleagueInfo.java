/*
 * Holds a colleague's contact data plus an isSelected flag; Serializable.
 */
package com.belravel.schooleducation.bean;

import java.io.Serializable;

public class ColleagueInfo implements Serializable {
    public String id;
    public String name;
    public String avatar;
    public String phone;
    public boolean isSelected;
}
