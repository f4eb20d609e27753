/*
 * Carries the head of a user's page as five String fields, with no parent type and no logic; an
 * unset field reads as null.
 */
package com.lorreto.newfuxiyun.ui.community.bean;

/**
 * The head of a user's page.
 */
public class UserTitleBean {
    private String name;
    private String img;
    private String intro;
    /**
     * follow and followMe are plain Strings; nothing here fixes which values they take.
     */
    private String follow;
    private String followMe;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getFollowMe() {
        return followMe;
    }

    public void setFollowMe(String followMe) {
        this.followMe = followMe;
    }
}
