package com.dorvelor.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Subclasses set rootView in inflateLayout. onCreateView then binds the views, and only after that
 * do setListeners and initViews run.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * load data
     */
    protected abstract void loadData();

    /**
     * init views
     */
    protected abstract void initViews();

    /**
     * setListeners
     */
    public abstract void setListeners();

    /**
     * className
     */
    public final String className = this.getClass().getName();

    /**
     * rootView
     */
    protected View rootView;

    /**
     * initialized completed
     */
    protected boolean initialized;

    /**
     * visible
     */
    protected boolean visible;

    /**
     * activity
     */
    protected static Activity activity;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        inflateLayout(inflater, container, savedInstanceState);

        // activity is static and shared by every subclass, so it holds the activity of whichever
        // fragment most recently created its view.
        activity = getActivity();
        ButterKnife.bind(this, rootView);


        setListeners();
        initViews();

        return rootView;
    }

    protected void dispatchVisible() {
        // load data
        loadData();
    }

    protected void dispatchHidden() {

    }

    /**
     * inflate layout
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     */
    protected abstract void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // visible follows getUserVisibleHint(), and loadData runs on every true call, not just the first one.
        // initialized is never set in this class.
        if (this.getUserVisibleHint()) {
            visible = true;
            dispatchVisible();
        } else {
            visible = false;
            dispatchHidden();
        }
    }

}
