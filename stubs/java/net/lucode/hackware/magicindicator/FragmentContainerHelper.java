// Stand-in for MagicIndicator's net.lucode.hackware.magicindicator.FragmentContainerHelper: drives attached indicators without a
// ViewPager; a selection moves them to the new index with a short animation.
package net.lucode.hackware.magicindicator;

import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {
    private final List<MagicIndicator> mMagicIndicators = new ArrayList<>();
    private int mLastSelectedIndex;
    private ValueAnimator mScrollAnimator;

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        mMagicIndicators.add(magicIndicator);
    }

    /**
     * Unlike the library, reselecting the current index still notifies the indicators, and no
     * scroll-state changes are sent.
     */
    public void handlePageSelected(int selectedIndex) {
        if (mScrollAnimator != null) mScrollAnimator.cancel();
        int from = mLastSelectedIndex;
        mLastSelectedIndex = selectedIndex;
        for (MagicIndicator indicator : mMagicIndicators) indicator.onPageSelected(selectedIndex);
        mScrollAnimator = ValueAnimator.ofFloat(from, selectedIndex).setDuration(150);
        mScrollAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            int position = (int) Math.floor(value);
            for (MagicIndicator indicator : mMagicIndicators) indicator.onPageScrolled(position, value - position, 0);
        });
        mScrollAnimator.start();
    }
}
