/*
 * Holds one exam's name and time with an ArrayList of ScoreFileInfo entries.
 */
package com.belravel.schooleducation.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 成绩实体类
 * 
 */
public class ExamInfo implements Serializable {
    public String id;
    public String name;// 考试名
    public ArrayList<ScoreFileInfo> files;
    public String examTime;// 考试时间

}
