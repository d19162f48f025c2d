/*
 * Operations a category page calls on its presenter: list setup, listeners, loading, position
 * display.
 */
package com.dorvelor.shoppingguide.presenter.fragment.contract;

public interface ITodayCategoryPresenter {

    void updatePosition(int position);

    void initRecyclerView();

    void initListeners();

    void requestData(int code);
}
