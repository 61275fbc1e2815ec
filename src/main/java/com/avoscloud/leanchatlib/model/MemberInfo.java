package com.avoscloud.leanchatlib.model;

/**
 * A member of a conversation as the conversation keeps it: id, name and avatar URL.
 */
public class MemberInfo {

    private String id;
    private String name;
    private String image;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
