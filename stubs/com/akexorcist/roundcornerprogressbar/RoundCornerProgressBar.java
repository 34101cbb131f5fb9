/* Stand-in for the RoundCornerProgressBar library: a horizontal progress bar with round ends, out of 100. */
package com.akexorcist.roundcornerprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RoundCornerProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private float progress;

    /**
     * Custom attributes are not read here, unlike the library, whose progress, max and colours can
     * be set in XML.
     */
    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        bar.set(0, 0, getWidth(), getHeight());
        paint.setColor(Color.LTGRAY);
        canvas.drawRoundRect(bar, radius, radius, paint);
        bar.right = getWidth() * progress / 100f;
        paint.setColor(Color.rgb(0x3F, 0x51, 0xB5));
        canvas.drawRoundRect(bar, radius, radius, paint);
    }
}
