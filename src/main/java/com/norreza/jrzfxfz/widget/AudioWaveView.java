/*
 * Draws five fixed-height bars, separated by gaps, across the full width of the view; onDraw uses
 * the same heights every time, so nothing animates.
 */
package com.norreza.jrzfxfz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The wave shown over a track's cover while it plays: a row of white bars.
 */
public class AudioWaveView extends View {

    private static final float[] BARS = {0.4f, 0.8f, 0.6f, 1f, 0.5f};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AudioWaveView(Context context) {
        this(context, null);
    }

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Five bars and four gaps of equal size make nine slots; a view 90 px wide gets 10 px
        // slots, with bars starting at 0, 20, 40, 60 and 80.
        float barWidth = getWidth() / (BARS.length * 2f - 1);
        for (int i = 0; i < BARS.length; i++) {
            float left = i * 2 * barWidth;
            // Each bar rises from the bottom by its fraction of the height; at 100 px tall the
            // first bar's top is at 60.
            canvas.drawRect(left, getHeight() * (1 - BARS[i]), left + barWidth, getHeight(), paint);
        }
    }
}
