/*
 * Holds a contact's name and phone plus a list name, as plain public fields.
 */
package com.belravel.schooleducation.bean;

public class AddContactsListInfo {
    public String name;
    public String phone;
    public String addcontactslistName;

}
