// Stand-in for me.samlss.broccoli.PlaceholderParameter: names the view a Broccoli placeholder covers.
package me.samlss.broccoli;

import android.view.View;

public class PlaceholderParameter {
    /**
     * Only the view is kept; the library's Builder also sets a colour, a drawable and an
     * animation.
     */
    final View view;

    private PlaceholderParameter(View view) {
        this.view = view;
    }

    public static class Builder {
        private View mView;

        public Builder setView(View view) {
            mView = view;
            return this;
        }

        public PlaceholderParameter build() {
            return new PlaceholderParameter(mView);
        }
    }
}
