package com.norreza.jrzfxfz.listener;

/**
 * Told the position of the VIP plan that was selected.
 */
public interface OnVipItemSelectListener {

    void onItemSelect(int position);
}
