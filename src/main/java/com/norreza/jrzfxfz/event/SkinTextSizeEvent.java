package com.norreza.jrzfxfz.event;

/**
 * Posted on EventBus's default bus when the user changes the skin; it carries nothing, so
 * subscribers read the new value from WatchSPUtils.
 */
public class SkinTextSizeEvent {
}
