package com.norreza.jrzfxfz.listener;

/**
 * Told the position of the countdown preset that was tapped.
 */
public interface OnCountDownAdapterListener {

    void onItemClick(int position);
}
