/*
 * Holds a person's name, address and email; Serializable.
 */
package com.belravel.schooleducation.bean;

import java.io.Serializable;

public class PersonInfo implements Serializable {
    public String name;
    public String address;
    public String email;
}
