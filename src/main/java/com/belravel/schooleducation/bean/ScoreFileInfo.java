/*
 * Serializable record of one score file: id, path, name, gradeid and upload time.
 */
package com.belravel.schooleducation.bean;

import java.io.Serializable;

public class ScoreFileInfo implements Serializable {

    public String id ;
    public String path ;
    public String name ;
    public String gradeid ;
    public String uploadTime ;
}
