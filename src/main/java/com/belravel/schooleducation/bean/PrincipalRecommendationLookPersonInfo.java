/*
 * Holds a viewer's user id, name and pinyin; Serializable.
 */
package com.belravel.schooleducation.bean;

import java.io.Serializable;

/**
 * 园长荐园查看人员实体类
 * 
 */
public class PrincipalRecommendationLookPersonInfo implements Serializable {
    public String userId;
    public String name;
    public String pinyin;
}
