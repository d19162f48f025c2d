/*
 * Operations the today-new page calls on its presenter: list setup, loading and position display.
 */
package com.dorvelor.shoppingguide.presenter.fragment.contract;

public interface ITodayNewsArrivalPresenter {

    void updatePosition(int position);

    void initRecyclerView();

    void requestData(int code);
}
