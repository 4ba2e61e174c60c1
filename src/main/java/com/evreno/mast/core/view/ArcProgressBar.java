/*
 * The setters only store the value and invalidate, so onDraw recomputes all geometry from the
 * current size on every pass. Drawing lays down a grey full-length track first, then paints the
 * filled part over it in the text colour, both starting at 135 degrees.
 */
package com.evreno.mast.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.evreno.mast.R;

/**
 * A gauge: a 270-degree arc filled in the share current/max, with the current value written in
 * its middle. The value is also its content description, so it can be read out.
 */
public class ArcProgressBar extends View {
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float maxValues = 100f;
    private float currentValues = 0f;

    public ArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(ContextCompat.getColor(context, R.color.colorProgressBarText));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMaxValues(float maxValues) {
        this.maxValues = maxValues;
        invalidate();
    }

    public void setCurrentValues(float currentValues) {
        this.currentValues = currentValues;
        // The cast truncates toward zero, the same as the number onDraw prints, so 7.9 is both
        // announced and shown as 7.
        setContentDescription(String.valueOf((int) currentValues));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // Stroke and inset scale with the square's side. For a 240×120 view, size is 120 and
        // stroke is 10, so the oval starts at left 70 and top 10 and is 100 wide; the full-stroke
        // inset keeps the round caps inside the view.
        float stroke = size / 12;
        float left = (getWidth() - size) / 2 + stroke;
        float top = (getHeight() - size) / 2 + stroke;
        oval.set(left, top, left + size - 2 * stroke, top + size - 2 * stroke);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 135, 270, false, arcPaint);
        arcPaint.setColor(textPaint.getColor());
        // A zero or negative max draws no fill, and overflow is capped. With max 100, a value of
        // 25 fills 67.5 degrees and 150 fills all 270.
        float share = maxValues > 0 ? Math.min(currentValues / maxValues, 1f) : 0f;
        canvas.drawArc(oval, 135, 270 * share, false, arcPaint);
        textPaint.setTextSize(size / 4);
        // Lowering the baseline by a third of the text size roughly centres the digits vertically
        // in the oval.
        canvas.drawText(String.valueOf((int) currentValues), oval.centerX(), oval.centerY() + textPaint.getTextSize() / 3, textPaint);
    }
}
