package com.belravel.schooleducation.bean;

import java.io.Serializable;

/**
 * Implements Serializable, as do Student, Clazz, Grade and CheckTemplate, so an instance with
 * them set can travel as an Intent extra.
 */
public class CheckonInfo implements Serializable{
    public String checkUid;
    public String uid;
    public String sum;
    public String name;
    public String id;
    public String date;
    public String image;
    public String content;
    public String gradeId;
    public String clazzId;
    public String count1;
    public String count2;
    public String count3;
    public String count4;
    public String count5;
    public String count6;
    public String theoryCount;
    public Student student;
    public Clazz clazz;
    public Grade grade;
    public CheckTemplate checkTemplate;
    public String tempId;
    public String begin1;
    public String begin2;
    public String begin3;
    public String begin4;
    public String begin5;
    public String begin6;
    public String checkType;
}
