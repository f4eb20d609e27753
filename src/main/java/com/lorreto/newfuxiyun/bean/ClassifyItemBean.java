/*
 * Gives every node of the classification tree the same five string fields and no children; the
 * nested types in ClassifyBean extend it and add the child lists.
 */
package com.lorreto.newfuxiyun.bean;

/**
 * One entry of the resource classification tree, at any level.
 */
public class ClassifyItemBean {
    private String id;
    private String code;
    private String name;
    private String parentCode;
    /**
     * Level is a String, so compare it with equals rather than as a number, and expect null when
     * it is absent.
     */
    private String level;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
