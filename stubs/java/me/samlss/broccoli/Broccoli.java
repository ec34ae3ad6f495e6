// Stand-in for me.samlss.broccoli.Broccoli: show() covers each added view with a grey placeholder (as the view's
// foreground, hiding its content); the placeholders stay until cleared or removed, which puts the views back.
package me.samlss.broccoli;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class Broccoli {
    private static final int PLACEHOLDER_COLOR = 0xFFDDDDDD;
    private final Set<View> mViews = new LinkedHashSet<>();
    /** Views now covered, with the foreground each had before. */
    private final Map<View, Drawable> mCovered = new HashMap<>();

    public void addPlaceholder(PlaceholderParameter parameter) {
        if (parameter != null && parameter.view != null) mViews.add(parameter.view);
    }

    public void show() {
        for (View view : mViews) {
            if (mCovered.containsKey(view)) continue;
            mCovered.put(view, view.getForeground());
            view.setForeground(new ColorDrawable(PLACEHOLDER_COLOR));
        }
    }

    /** Takes the placeholders off the views and forgets them. */
    public void clearAllPlaceholders() {
        removeAllPlaceholders();
        mViews.clear();
    }

    /** Takes the placeholders off the views; show() can put them back. */
    public void removeAllPlaceholders() {
        for (Map.Entry<View, Drawable> entry : mCovered.entrySet()) entry.getKey().setForeground(entry.getValue());
        mCovered.clear();
    }
}
