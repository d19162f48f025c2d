package com.dorvelor.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views a header block exposes: an image, a container, a title and a subtitle.
 */
public interface HeaderViews {
    Activity getHostActivity();

    ImageView getImageView();

    LinearLayout getContainerLayout();

    TextView getTitleView();

    TextView getSubtitleView();
}
