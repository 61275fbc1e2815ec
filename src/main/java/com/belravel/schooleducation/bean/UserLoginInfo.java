package com.belravel.schooleducation.bean;

/**
 * Login name and password kept for the automatic login; the keys are the ones
 * AppHelper.setUserLoginInfo writes.
 */
public class UserLoginInfo {
    private String userLoginName;
    private String userLoginPwd;

    public String getUserLoginName() {
        return userLoginName;
    }

    public String getUserLoginPwd() {
        return userLoginPwd;
    }
}
