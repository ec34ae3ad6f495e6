/*
 * Ease-out interpolator returning 1 − (1 − input)^(2·factor); a larger factor makes the early rise
 * steeper.
 */
package com.ralnerel.doudeduo.widget.gift;

import android.view.animation.Interpolator;

public class NumberScaleIntepolater implements Interpolator {

    private float cycles = 1.0f;
    private float tension = 2.0f;
    private float factor;

    public NumberScaleIntepolater(float factor) {
        this.factor = factor;
    }

    @Override
    public float getInterpolation(float input) {
        double await;
        // For factor 1 and input 0.5: 1 − 0.25 = 0.75.
        if (factor == 1.0) {
            await = (1.0 - input) * (1.0 - input);
        } else
            await = Math.pow((1.0 - input), 2 * factor);
        return (float) (1 - await);
    }

    private float bounce(float t) {
        return t * t * 8.0f;
    }
}
