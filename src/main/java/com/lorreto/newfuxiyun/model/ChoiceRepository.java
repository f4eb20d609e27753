/*
 * Extends BaseRepository with one homepage catalog method taking seven string request fields.
 */
package com.lorreto.newfuxiyun.model;

import com.lorreto.newfuxiyun.base.BaseRepository;

public class ChoiceRepository extends BaseRepository {

    public void getHomepageCatalogName(String url,String site_id,String data_type,String sign,String timestamp,String user_id,String extra){
    }

}
