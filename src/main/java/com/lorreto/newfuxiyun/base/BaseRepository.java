package com.lorreto.newfuxiyun.base;

import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.event.LiveBus;
import com.lorreto.newfuxiyun.http.ApiService;
import com.lorreto.newfuxiyun.utils.HttpUtils;

/**
 * A repository requests through apiService and hands the results on through LiveBus:
 * postData(key, value) under the caller's key, postState(state) (StateConstants) under
 * Constant.EVENT_KEY_WORK_STATE.
 */
public abstract class BaseRepository extends AbsRepository {
    protected ApiService apiService = HttpUtils.getInstance(Constant.Server.ROOT_URL).create(ApiService.class);

    protected void postData(Object eventKey, Object value) {
        LiveBus.getDefault().postEvent(eventKey, value);
    }

    protected void postState(String state) {
        postData(Constant.EVENT_KEY_WORK_STATE, state);
    }
}
