/*
 * Shows a single ddq day list. onCreate stores the floating button views in static fields, then
 * places a DdqGoodsListFragment for the intent's "day" extra (0 when absent) into the container.
 * The static getters return the views of the most recently created instance, so they are null
 * before the first onCreate.
 */
package com.dorvelor.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app660269.R;
import com.dorvelor.shoppingguide.ui.fragment.DdqGoodsListFragment;

/**
 * 咚咚抢某一天的商品，intent 的 "day"：-1 昨天，0 今天，1 明天
 */
public class DdqActivity extends FragmentActivity {

    // 悬浮按钮区域，由列表页读取
    private static RelativeLayout floatBtnLayout;
    private static LinearLayout numLayout;
    private static TextView numCurrentText;
    private static TextView numTotalText;
    private static LinearLayout toTopLayout;

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return numLayout;
    }

    public static TextView getFloatBtnNumCurrent() {
        return numCurrentText;
    }

    public static TextView getFloatBtnNumTotal() {
        return numTotalText;
    }

    public static LinearLayout getFloatToTopLayout() {
        return toTopLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddq);
        floatBtnLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
        numLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        numCurrentText = (TextView) findViewById(R.id.tv_float_btn_num_current);
        numTotalText = (TextView) findViewById(R.id.tv_float_btn_num_total);
        toTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        DdqGoodsListFragment fragment = DdqGoodsListFragment.newInstance(getIntent().getIntExtra("day", 0));
        // 唯一的页面，设为可见后 loadData 才会加载
        fragment.setUserVisibleHint(true);
        // replace removes any fragment already in the container, such as one restored after
        // recreation, before adding the new one.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_ddq_container, fragment).commit();
    }
}
