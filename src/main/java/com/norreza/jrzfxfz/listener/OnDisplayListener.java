package com.norreza.jrzfxfz.listener;

/**
 * Listener that DisplayAdapter holds; the adapter calls no member of it.
 */
public interface OnDisplayListener {
}
