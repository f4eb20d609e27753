/*
 * Declares deletion operations: clear everything, or remove the given BookHelpfulBean records.
 */
package com.lorreto.newfuxiyun.view.model.local;

import com.lorreto.newfuxiyun.view.model.BookHelpfulBean;

import java.util.List;

public interface DeleteDbHelper {

    void deleteAll();

    void deleteBookHelpful(List<BookHelpfulBean> beans);
}
