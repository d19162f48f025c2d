/*
 * Operations a nine-nine list calls on its presenter.
 */
package com.dorvelor.shoppingguide.presenter.list.api;

public interface NineNineListPresenterApi {

    void updatePosition(int position);

    void initList();

    void loadData(int code);
}
