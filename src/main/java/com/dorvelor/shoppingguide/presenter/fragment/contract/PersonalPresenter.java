/*
 * Actions the personal tab delegates: header data, page links, cache clearing, sharing and update
 * checks.
 */
package com.dorvelor.shoppingguide.presenter.fragment.contract;

/**
 * 首页——我的
 */
public interface PersonalPresenter {
    void initData();

    void openTradePage(int code);

    void openPersonalPage(int code);

    void clearCache();

    void share();

    void checkUpdate();
}
