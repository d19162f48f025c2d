/*
 * Hosts the DDQ page of the index, whose title bar has yesterday and tomorrow entries that each
 * open DdqActivity with a day offset. The base class inflates fragment_index_ddq_td, binds the
 * views, and then calls setListeners before initViews, so the listeners attach to layouts that are
 * already bound. loadData is empty, so becoming visible starts no load here.
 */
package com.dorvelor.shoppingguide.ui.fragment.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app660269.R;
import com.dorvelor.shoppingguide.ui.activity.DdqActivity;
import com.dorvelor.shoppingguide.ui.fragment.base.BaseFragment;

public class IndexDdqFragment extends BaseFragment  {


    @Bind(R.id.linear_title_ddq_to_ytd)
    LinearLayout linearTitleDdqToYtd;
    @Bind(R.id.linear_title_ddq_to_tmr)
    LinearLayout linearTitleDdqToTmr;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private LinearLayoutManager layoutManager;


    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews() {
        // activity is the static field that BaseFragment.onCreateView sets from getActivity() just
        // before it calls initViews, so here it is the current host. A new manager is created each
        // time the view is created.
        layoutManager = new LinearLayoutManager(activity);

    }

    @Override
    public void setListeners() {
        // 标题栏的昨日、明日入口打开对应日期的咚咚抢列表
        linearTitleDdqToYtd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The int extra "day" is -1 here and 1 for the tomorrow entry below, and the key
                // must stay the same string the opened activity looks up.
                startActivity(new Intent(activity, DdqActivity.class).putExtra("day", -1));
            }
        });
        linearTitleDdqToTmr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, DdqActivity.class).putExtra("day", 1));
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is a second bind on a root the base class has already bound, so the four fields
        // keep pointing at the same views.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_td, container, false);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the four fields are null, so any code that runs once the view is destroyed
        // must not read them.
        ButterKnife.unbind(this);
    }

    /**
     * Same test as the broadcast fragment's: it is false only for KEYCODE_BACK, and event is not
     * read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {

        return !(keyCode == KeyEvent.KEYCODE_BACK);
    }

}
