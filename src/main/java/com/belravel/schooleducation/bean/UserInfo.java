/*
 * Holds the signed-in user's fields as Gson maps them from the server reply or from stored JSON.
 */
package com.belravel.schooleducation.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user: the login (or update) result object, kept as JSON in the preferences.
 */
public class UserInfo {
    /**
     * Gson reads this field from either name but writes id, so replies using userId and stored
     * JSON using id both load; the same holds for the three fields below.
     */
    @SerializedName(value = "id", alternate = {"userId"})
    private String id;
    @SerializedName(value = "username", alternate = {"userName"})
    private String username;
    @SerializedName(value = "email", alternate = {"userEmail"})
    private String email;
    @SerializedName(value = "addr", alternate = {"userAddress"})
    private String addr;
    private String avatar;
    private String schId;
    private String schName;
    private String password;

    /**
     * The getters keep the reply's long names while the fields use the short ones.
     */
    public String getUserId() {
        return id;
    }

    public String getUserName() {
        return username;
    }

    public void setUserName(String username) {
        this.username = username;
    }

    public String getUserEmail() {
        return email;
    }

    public String getUserAddress() {
        return addr;
    }

    public void setUserAddress(String addr) {
        this.addr = addr;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSchId() {
        return schId;
    }

    public String getSchName() {
        return schName;
    }

    public String getPassword() {
        return password;
    }
}
