/*
 * setProgress stores the value and invalidates the view, so the next onDraw redraws both the track
 * and the sweep from it. For example, progress 50 sweeps 135 of the 270 degrees.
 */
package com.galneto.master.phone;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A 270 degree arc filled to progress out of 100, with the figure in its middle.
 */
public class ArcProgress extends View {

    int progress;
    private Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF arcBounds = new RectF();

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(0xFF2196F3);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fits a centred square of the shorter side and insets it by half the stroke so the stroke
        // stays inside the view. A 240 by 300 view gives stroke 20 and bounds 10,40 to 230,260.
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        float left = (getWidth() - size) / 2f + stroke / 2f;
        float top = (getHeight() - size) / 2f + stroke / 2f;
        arcBounds.set(left, top, left + size - stroke, top + size - stroke);
        arcPaint.setStrokeWidth(stroke);

        // Background arc, then the filled share of it.
        arcPaint.setColor(Color.LTGRAY);
        canvas.drawArc(arcBounds, 135, 270, false, arcPaint);
        arcPaint.setColor(0xFF2196F3);
        canvas.drawArc(arcBounds, 135, 270 * progress / 100f, false, arcPaint);

        textPaint.setTextSize(size / 4f);
        // Lowering the baseline by a third of the text size places the digits roughly on the arc's
        // centre.
        canvas.drawText(String.valueOf(progress), arcBounds.centerX(), arcBounds.centerY() + textPaint.getTextSize() / 3f, textPaint);
    }
}
