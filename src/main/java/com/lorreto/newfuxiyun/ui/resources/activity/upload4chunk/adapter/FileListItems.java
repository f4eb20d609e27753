/*
 * Wraps a list of FileItems in one object, with a plain getter and setter and no other state.
 */
package com.lorreto.newfuxiyun.ui.resources.activity.upload4chunk.adapter;

import java.util.List;

public class FileListItems {
    private List<FileItems> fileItems;

    public List<FileItems> getFileItems() {
        return fileItems;
    }

    public void setFileItems(List<FileItems> fileItems) {
        this.fileItems = fileItems;
    }


}
