/*
 * Shows the broadcast screen of the index: it inflates fragment_index_broadcast, has its views
 * bound, and once the view exists sets the progress bar to a fixed value.
 * BaseFragment.onCreateView drives the order (inflateLayout, bind, setListeners, initViews), and
 * this class's onCreateView then binds a second time. loadData and setListeners are empty, so
 * becoming visible does nothing here.
 */
package com.dorvelor.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app660269.R;
import com.dorvelor.shoppingguide.ui.fragment.base.BaseFragment;
import com.dorvelor.shoppingguide.ui.widget.AvaterCircleImageView;

public class IndexBroadcastFragment extends BaseFragment {

    @Bind(R.id.view_cut_line)
    View viewCutLine;

    @Bind(R.id.setting_img_user_avater)
    AvaterCircleImageView settingImgUserAvater;


    @Bind(R.id.item_free_next_week_recycler_goods_pic)
    ImageView itemFreeNextWeekRecyclerGoodsPic;
    @Bind(R.id.linear_free_next_week_to_taobao_detail)
    LinearLayout linearFreeNextWeekToTaobaoDetail;
    @Bind(R.id.item_free_next_week_recycler_goods_name)
    TextView itemFreeNextWeekRecyclerGoodsName;
    @Bind(R.id.item_free_next_week_recycler_goods_vote_rank)
    TextView itemFreeNextWeekRecyclerGoodsVoteRank;
    @Bind(R.id.image_bac)
    ImageView imageBac;
    @Bind(R.id.tv_bac)
    TextView tvBac;
    @Bind(R.id.tv_item_ddq_origin_price)
    TextView tvItemDdqOriginPrice;


    @Bind(R.id.bar_ProgressBar)
    ProgressBar barProgressBar;

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        // The Handler is created on the calling thread, which is the main thread inside
        // onCreateView, so the runnable runs on a later pass of its loop, after onCreateView has
        // returned the root view.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // This class never sets the bar's maximum, so the share that 48 fills depends on
                // the layout's max, which is 100 if the layout sets none.
                barProgressBar.setProgress(48);
            }
        });

    }

    @Override
    public void setListeners() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView has already inflated the layout, bound the fields and run initViews.
        // This second bind repeats the lookups on the same root, so every field ends up on the
        // same view as before.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; attaching it here would give the view a parent before that.
        rootView = inflater.inflate(R.layout.fragment_index_broadcast, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound fields are cleared after super.onDestroyView(), so any later access to them sees null.
        ButterKnife.unbind(this);
    }

    /**
     * Returns true for every key code except KEYCODE_BACK, and event is not read. Example:
     * KEYCODE_BACK gives false, KEYCODE_MENU gives true.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {

        return !(keyCode == KeyEvent.KEYCODE_BACK);
    }
}
