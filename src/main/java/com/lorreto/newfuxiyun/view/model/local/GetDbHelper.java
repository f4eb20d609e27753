/*
 * Declares reads: every download task as a list, and one BookHelpfulBean found by its book URL
 * string.
 */
package com.lorreto.newfuxiyun.view.model.local;

import com.lorreto.newfuxiyun.view.model.BookHelpfulBean;
import com.lorreto.newfuxiyun.view.model.DownloadTaskBean;

import java.util.List;

public interface GetDbHelper {
    List<DownloadTaskBean> getDownloadTaskList();

    BookHelpfulBean getBookHelpful(String bookUrl);
}
