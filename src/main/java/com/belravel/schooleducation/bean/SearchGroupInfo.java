/*
 * Holds a title and intro String pair; not Serializable.
 */
package com.belravel.schooleducation.bean;

public class SearchGroupInfo {
    public String searchgroupTitle;
    public String searchgroupIntro;
}
