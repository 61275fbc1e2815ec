package com.belravel.schooleducation.bean;

import java.util.List;

/**
 * A group of colleagues in the contact list. selected is only set on the screen (a whole group
 * was picked).
 */
public class ColleagueGroupInfo {
    private String groupId;
    private String groupName;
    private List<ColleagueInfo> colleagues;
    private boolean selected;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<ColleagueInfo> getColleagues() {
        return colleagues;
    }

    public void setColleagues(List<ColleagueInfo> colleagues) {
        this.colleagues = colleagues;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
