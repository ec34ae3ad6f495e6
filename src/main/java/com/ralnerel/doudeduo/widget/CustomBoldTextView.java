package com.ralnerel.doudeduo.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView in the bold cut of the app's number font (totals, balances). The font is loaded once
 * from assets and shared by every instance.
 */
public class CustomBoldTextView extends TextView {

    private static Typeface typeface;

    public CustomBoldTextView(Context context) {
        super(context);
        init(context);
    }

    public CustomBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/number_bold.ttf");
        }
        setTypeface(typeface);
    }
}
