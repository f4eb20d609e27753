package com.lorreto.newfuxiyun.repo;

import com.lorreto.newfuxiyun.base.BaseEntity;
import com.lorreto.newfuxiyun.base.BaseRepository;
import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.entity.MainEntity;
import com.lorreto.newfuxiyun.http.rx.RxSubscriber;
import com.lorreto.newfuxiyun.state.StateConstants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * MainRepository.class
 * 【首页】 Tab 数据仓库
 */
public class MainRepository extends BaseRepository {
    //【首页】 Tab 数据
    public void loadHomeData() {
        addDisposable(apiService.getData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RxSubscriber<BaseEntity<List<MainEntity>>>() {
                    @Override
                    protected void onNoNetWork() {
                        postState(StateConstants.NET_WORK_STATE);
                    }

                    @Override
                    public void onSuccess(BaseEntity<List<MainEntity>> mainEntity) {
                        // Only code 0 counts as success; any other code posts ERROR_STATE and no
                        // data, even when a list is present.
                        if (mainEntity.getCode() == 0) {
                            // Data is posted before SUCCESS_STATE, so the data event goes out
                            // first.
                            postData(Constant.EVENT_KEY_MAIN, mainEntity);
                            postState(StateConstants.SUCCESS_STATE);
                        } else {
                            postState(StateConstants.ERROR_STATE);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int errCode) {
                        postState(StateConstants.ERROR_STATE);
                    }
                }));
    }
}
