/*
 * Holds one group's data and answers role questions from state, a string code.
 */
package com.belravel.schooleducation.bean;

public class QunInfo {
    public String id;
    public String user;
    public String userId;
    public String name;
    public String state;// 用户在群当中的权限(群主0/管理员1/普通用户2)
    public String remark;
    public String groupNumber;
    public String count;
    public String isLook;
    public String head;
    public boolean isChecked;
    public boolean isSelected;

    /**
     * Uses "0".equals(state), so a null state gives false instead of throwing. The three checks
     * are mutually exclusive, and a state outside "0", "1" and "2" makes all three false.
     */
    public boolean isMaster() {
        if ("0".equals(state)) {
            return true;
        }
        return false;
    }

    public boolean isManager() {
        if ("1".equals(state)) {
            return true;
        }
        return false;
    }

    public boolean isNormal() {
        if ("2".equals(state)) {
            return true;
        }
        return false;
    }
}
