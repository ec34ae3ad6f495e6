package com.ralnerel.doudeduo.widget.gift;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose glyphs get an outline in the stroke colour and are filled with a top-to-bottom
 * gradient (gradient colours at the given positions). Without a gradient the fill is the text
 * colour.
 */
public class StrokeTextView extends TextView {

    private int strokeColor = Color.TRANSPARENT;
    private float strokeWidth;
    private int[] gradientColor;
    private float[] positions;

    public StrokeTextView(Context context) {
        super(context);
        init();
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        strokeWidth = getResources().getDisplayMetrics().density * 2;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        invalidate();
    }

    public void setGradientColor(int[] gradientColor) {
        this.gradientColor = gradientColor;
        invalidate();
    }

    public void setPositions(float[] positions) {
        this.positions = positions;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        // Outline pass: a one-colour shader paints the stroke whatever the current text colour.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setShader(new LinearGradient(0, 0, 0, getHeight(), strokeColor, strokeColor, Shader.TileMode.CLAMP));
        super.onDraw(canvas);
        // Fill pass on top of it.
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        paint.setShader(gradientColor == null ? null
                : new LinearGradient(0, getTotalPaddingTop(), 0, getHeight() - getTotalPaddingBottom(),
                gradientColor, positions, Shader.TileMode.CLAMP));
        super.onDraw(canvas);
    }
}
