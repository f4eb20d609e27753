/*
 * Declares writes: one DownloadTaskBean at a time, or a batch of BookHelpfulBean records passed as
 * a list.
 */
package com.lorreto.newfuxiyun.view.model.local;

import com.lorreto.newfuxiyun.view.model.BookHelpfulBean;
import com.lorreto.newfuxiyun.view.model.DownloadTaskBean;

import java.util.List;

public interface SaveDbHelper {

    void saveDownloadTask(DownloadTaskBean task);

    void saveBookHelpfuls(List<BookHelpfulBean> bean);
}
