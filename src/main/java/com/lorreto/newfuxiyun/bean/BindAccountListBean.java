/*
 * Lists the sub-accounts linked to this account; each entry carries a binding id, a note name and
 * a phone number, all as strings.
 */
package com.lorreto.newfuxiyun.bean;

import java.util.List;

/**
 * The sub-accounts bound to this account.
 */
public class BindAccountListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Three plain strings with no defaults; an entry whose response omits the note name leaves
     * notesName null, so display code must handle null.
     */
    public static class DataBean {
        private String bindId;
        private String notesName;
        private String cellphone;

        public String getBindId() {
            return bindId;
        }

        public void setBindId(String bindId) {
            this.bindId = bindId;
        }

        public String getNotesName() {
            return notesName;
        }

        public void setNotesName(String notesName) {
            this.notesName = notesName;
        }

        public String getCellphone() {
            return cellphone;
        }

        public void setCellphone(String cellphone) {
            this.cellphone = cellphone;
        }
    }
}
