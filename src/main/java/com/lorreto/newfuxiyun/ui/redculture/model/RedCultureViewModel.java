/*
 * Gives the red-culture screens a view model whose methods each pass their arguments unchanged to
 * the RedCultureRepository that BaseViewModel holds in mRepository. None of them returns anything.
 * Results arrive only through the data and states the repository posts, so callers must observe
 * those instead of waiting on these calls.
 */
package com.lorreto.newfuxiyun.ui.redculture.model;

import android.app.Application;

import com.lorreto.newfuxiyun.base.BaseViewModel;
import com.lorreto.newfuxiyun.ui.online.bean.OnlineSubCategoryEntity;
import com.lorreto.newfuxiyun.ui.redculture.repository.RedCultureRepository;

import java.util.List;

import okhttp3.RequestBody;

public class RedCultureViewModel extends BaseViewModel<RedCultureRepository> {

    public RedCultureViewModel(Application application) {

        super(application);
    }


    /**
     * 获取在线子分类
     */
    public void getOnlineSubCategory(int parentCatalogId, int busiDomain) {
        mRepository.getOnlineSubCategory(parentCatalogId, busiDomain);
    }

    /**
     * 获取分类背景
     */
    public void getOnlineCategory(RequestBody body) {
        mRepository.getOnlineCategory(body);
    }

    /**
     * 获取各子分类的内容
     */
    public void getCategory(List<OnlineSubCategoryEntity.DataBean> subCategoryList) {
        mRepository.getCategory(subCategoryList);

    }

    /**
     * 获取详情内容
     */
    public void getContentDetails(int catalogConId, String eventKey) {
        // eventKey is passed through so the details are posted under whatever key the caller
        // observes.
        mRepository.getContentDetails(catalogConId, eventKey);
    }

    /**
     * 获取内容有效期时间
     */
    public void getYouXiaoQi(int busiDomain) {
        mRepository.getYouXiaoQi(busiDomain);
    }
}
