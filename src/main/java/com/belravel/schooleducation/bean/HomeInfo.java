/*
 * Holds one item with a string img and an int image; Serializable.
 */
package com.belravel.schooleducation.bean;

import java.io.Serializable;

public class HomeInfo implements Serializable {
    public String id;
    public String title;
    public String img;
    public String uid;
    public int image;
    public boolean isStart;
}
