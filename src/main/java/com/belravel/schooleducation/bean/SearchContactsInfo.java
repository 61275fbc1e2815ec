/*
 * Holds a title and intro String pair; not Serializable.
 */
package com.belravel.schooleducation.bean;

public class SearchContactsInfo {
    public String searchcontactsTitle;
    public String searchcontactsIntro;
}
