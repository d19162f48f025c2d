/*
 * Supplies a ViewPager with pages and tab titles from two parallel lists that setPages replaces
 * together before notifying the pager. getItem, getCount and getPageTitle index straight into
 * those lists, so the titles list needs at least as many entries as the fragments list.
 */
package com.dorvelor.shoppingguide.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dorvelor.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的页面与标题
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {

    private List<String> titles = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();

    /**
     * The activity argument is accepted but not stored.
     */
    public BaseFragmentAdapter(FragmentManager fm, Activity activity) {
        super(fm);
    }

    public void setPages(List<String> titles, List<BaseFragment> fragments) {
        this.titles = titles;
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    // 每个 fragment 实例一个 id，换新的 adapter 时创建新页面而不是复用旧的
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }
}
