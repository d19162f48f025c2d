/*
 * Copies thirteen views, including the four sort radio buttons and their radio group, from a
 * layout into the fields of a NineNineListFragment, and clears them again. bind finds each id in
 * source and casts the view to the field's declared type before assigning it; unbind nulls the
 * same fields. The fragment reaches these methods through ButterKnife in onCreateView and
 * onDestroyView, so the fields are usable only in between.
 */
package com.dorvelor.shoppingguide.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app660269.R;

public class NineNineListFragment$$ViewBinder<T extends com.dorvelor.shoppingguide.ui.fragment.NineNineListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair of calls finds a view, then casts and stores
    // it before the next id is searched.
    View view;
    // A missing id makes findRequiredView throw, with the quoted field description in the message,
    // so bind stops at the first absent view and the fields after it stay unset.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'");
    // castView fails with the same field description if the view's class does not match the field,
    // e.g. a plain View under swipe_target where a BetterRecyclerView is declared.
    target.recyclerGoodsList = finder.castView(view, R.id.swipe_target, "field 'recyclerGoodsList'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'");
    target.imageErrorReminder = finder.castView(view, R.id.image_error_reminder, "field 'imageErrorReminder'");
    view = finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'");
    target.tvErrorReminder = finder.castView(view, R.id.tv_error_reminder, "field 'tvErrorReminder'");
    view = finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.btn_error_reload, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.linear_error_reload, "field 'linearErrorReload'");
    view = finder.findRequiredView(source, R.id.rbt_order_by_average, "field 'rbtOrderByAverage'");
    target.rbtOrderByAverage = finder.castView(view, R.id.rbt_order_by_average, "field 'rbtOrderByAverage'");
    view = finder.findRequiredView(source, R.id.rbt_order_by_latest, "field 'rbtOrderByLatest'");
    target.rbtOrderByLatest = finder.castView(view, R.id.rbt_order_by_latest, "field 'rbtOrderByLatest'");
    view = finder.findRequiredView(source, R.id.rbt_order_by_sell, "field 'rbtOrderBySell'");
    target.rbtOrderBySell = finder.castView(view, R.id.rbt_order_by_sell, "field 'rbtOrderBySell'");
    view = finder.findRequiredView(source, R.id.rbt_order_by_price, "field 'rbtOrderByPrice'");
    target.rbtOrderByPrice = finder.castView(view, R.id.rbt_order_by_price, "field 'rbtOrderByPrice'");
    // The group gets its own field next to its four buttons; the fragment passes this field to the
    // presenter through getRadioGroup.
    view = finder.findRequiredView(source, R.id.rgp_goods_list_order_by, "field 'rgpGoodsListOrderBy'");
    target.rgpGoodsListOrderBy = finder.castView(view, R.id.rgp_goods_list_order_by, "field 'rgpGoodsListOrderBy'");
    view = finder.findRequiredView(source, R.id.linear_order, "field 'linearOrder'");
    target.linearOrder = finder.castView(view, R.id.linear_order, "field 'linearOrder'");
    view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
    target.linearLoading = finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
  }

  @Override
  public void unbind(T target) {
    // This list must match the fields bound above. A field added to bind and left out here keeps
    // its view after the fragment's onDestroyView() runs.
    target.recyclerGoodsList = null;
    target.mSwipeToLoadLayout = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
    target.rbtOrderByAverage = null;
    target.rbtOrderByLatest = null;
    target.rbtOrderBySell = null;
    target.rbtOrderByPrice = null;
    target.rgpGoodsListOrderBy = null;
    target.linearOrder = null;
    target.linearLoading = null;
  }
}
