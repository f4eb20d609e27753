/*
 * Bundles the values passed along when opening the reader into one Serializable object with public
 * fields, so it fits in an Intent extra. The four-argument constructor fills only four strings and
 * leaves the rest null or 0. The long constructor fills every field except position, which is only
 * set by direct assignment.
 */
package com.lorreto.newfuxiyun.library.morescreen.bean.book;

import java.io.Serializable;

/*
 * 跳转阅读器时传递的实体类
 * */
public class IntentExtraBean implements Serializable {
    public String contentProper;
    public String conArgsId;
    public String moduleName;
    public String catalogName;
    public int catalogId;
    public int conid;
    public String conImg;
    public String conName;
    public int cpId;
    public String creator;
    public String publisher;
    public String titleUrl;
    public String position;//第几章

    public IntentExtraBean() {
    }

    public IntentExtraBean(String contentProper, String conArgsId, String moduleName, String catalogName) {
        this.contentProper = contentProper;
        this.conArgsId = conArgsId;
        this.moduleName = moduleName;
        this.catalogName = catalogName;
    }

    /**
     * The argument order differs from the four-argument constructor, since moduleName comes before
     * contentProper here, so mixing the two up swaps these strings silently.
     */
    public IntentExtraBean(String moduleName, String contentProper,String catalogName, int catalogId, int conid, String conArgsId, String conImg, String conName, int cpId, String creator, String publisher, String titleUrl) {
        this.moduleName = moduleName;
        this.contentProper = contentProper;
        this.catalogName = catalogName;
        this.catalogId = catalogId;
        this.conid = conid;
        this.conArgsId = conArgsId;
        this.conImg = conImg;
        this.conName = conName;
        this.cpId = cpId;
        this.creator = creator;
        this.publisher = publisher;
        this.titleUrl = titleUrl;
    }

}
