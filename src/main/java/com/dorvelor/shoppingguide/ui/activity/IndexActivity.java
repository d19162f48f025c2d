/*
 * Hosts the six main tabs in a ViewPager and pairs each bottom button with the fragment at the
 * same index. Titles come from the button texts, and clicks switch pages without animation. Key
 * presses go first to a static handler for the current page, and the activity's default handling
 * runs only when that handler returns false.
 */
package com.dorvelor.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.dataoke.shoppingguide.app660269.R;
import com.dorvelor.shoppingguide.adapter.BaseFragmentAdapter;
import com.dorvelor.shoppingguide.ui.fragment.base.BaseFragment;
import com.dorvelor.shoppingguide.ui.fragment.index.IndexBroadcastFragment;
import com.dorvelor.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.dorvelor.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.dorvelor.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.dorvelor.shoppingguide.ui.fragment.index.IndexShopCarFragment;
import com.dorvelor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.dorvelor.shoppingguide.ui.widget.HackyViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 首页：六个标签页和底部按钮栏
 */
public class IndexActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Order must match the fragment list below, because a button's index here is the page it
     * opens.
     */
    private static final int[] TAB_BUTTONS = {R.id.btn_index_today, R.id.btn_index_nine_nine, R.id.btn_index_ddq,
            R.id.btn_index_broadcast, R.id.btn_index_shop_car, R.id.btn_index_personal};

    private HackyViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        viewPager = (HackyViewPager) findViewById(R.id.viewpager_index);
        List<String> titles = new ArrayList<>();
        for (int id : TAB_BUTTONS) {
            Button button = (Button) findViewById(id);
            button.setOnClickListener(this);
            titles.add(button.getText().toString());
        }
        // IndexDdqFragment, IndexBroadcastFragment and IndexShopCarFragment are created directly;
        // the other three get a tag name through newInstance.
        List<BaseFragment> fragments = Arrays.<BaseFragment>asList(IndexTodayNewsFragment.newInstance("today"),
                IndexNineNineFragment.newInstance("nine"), new IndexDdqFragment(), new IndexBroadcastFragment(),
                new IndexShopCarFragment(), IndexPersonalFragment.newInstance("personal"));
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), this);
        adapter.setPages(titles, fragments);
        // 所有页面常驻，切换时不销毁页面视图
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_BUTTONS.length; i++) {
            if (TAB_BUTTONS[i] == v.getId()) {
                viewPager.setCurrentItem(i, false);
            }
        }
    }

    /**
     * 按键先交给当前页面处理，页面返回 false 时交还给 Activity
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        switch (viewPager.getCurrentItem()) {
            case 0:
                handled = IndexTodayNewsFragment.handleBackKey(keyCode, event);
                break;
            case 2:
                handled = IndexDdqFragment.isNotBackKey(keyCode, event);
                break;
            case 3:
                handled = IndexBroadcastFragment.isNotBackKey(keyCode, event);
                break;
            case 4:
                handled = IndexShopCarFragment.handleBackKey(keyCode, event);
                break;
            case 5:
                handled = IndexPersonalFragment.isNotBackKey(keyCode, event);
                break;
            // The nine-nine page at index 1 has no handler, so its keys always go to the activity.
            default:
                handled = false;
                break;
        }
        // Example: on page 2, if IndexDdqFragment.isNotBackKey returns true the key is consumed;
        // otherwise super.onKeyDown handles it.
        return handled || super.onKeyDown(keyCode, event);
    }
}
