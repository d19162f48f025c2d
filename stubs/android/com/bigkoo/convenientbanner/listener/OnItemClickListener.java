package com.bigkoo.convenientbanner.listener;

/**
 * Small stand-in for the outside library ConvenientBanner (no registry serves it):
 * its item click listener.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
