package com.dorvelor.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views a header block exposes: an image, a container, the cache-size text and the version name.
 */
public interface HeaderViews {
    Activity getHostActivity();

    ImageView getImageView();

    LinearLayout getContainerLayout();

    TextView getCacheSizeText();

    TextView getVersionNameText();
}
