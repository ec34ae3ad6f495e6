/*
 * Binds the anchor room screen's views to the activity's fields and routes their clicks to its one
 * click handler. bind looks up each required view by id, casts it to the field's type and assigns
 * it to the target. It also attaches a debouncing listener that forwards to onViewClicked, and
 * records each clickable view in an InnerUnbinder. That unbinder's unbind later nulls the same
 * fields and detaches those listeners, and a second unbind call throws.
 */
package com.ralnerel.doudeduo.activity.oslive;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.ralnerel.doudeduo.R;

public class OsliveAnchorRoomActivity$$ViewBinder<T extends OsliveAnchorRoomActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded in it as soon as it
        // is looked up.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.llParent = (View) finder.findRequiredView(source, R.id.llParent, "field 'llParent'");
        View view;
        // The description names both the field and the click method, so a missing view reports
        // every binding that needed it.
        view = (View) finder.findRequiredView(source, R.id.tvAddGoods, "field 'tvAddGoods' and method 'onViewClicked'");
        target.tvAddGoods = (TextView) finder.castView(view, R.id.tvAddGoods, "field 'tvAddGoods'");
        // The unbinder keeps its own reference so the listener can still be detached after the
        // target field is cleared.
        unbinder.tvAddGoodsView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, and every clickable view forwards
        // to the same handler, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without a click binding are looked up and cast in one expression, because nothing
        // else needs the raw view.
        target.cvAlbumImage = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.cvAlbumImage, "field 'cvAlbumImage'"), R.id.cvAlbumImage, "field 'cvAlbumImage'");
        view = (View) finder.findRequiredView(source, R.id.ivAddImage, "field 'ivAddImage' and method 'onViewClicked'");
        target.ivAddImage = (ImageView) finder.castView(view, R.id.ivAddImage, "field 'ivAddImage'");
        unbinder.ivAddImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ivShowImag, "field 'ivShowImag' and method 'onViewClicked'");
        target.ivShowImag = (ImageView) finder.castView(view, R.id.ivShowImag, "field 'ivShowImag'");
        unbinder.ivShowImagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etTitle = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etTitle, "field 'etTitle'"), R.id.etTitle, "field 'etTitle'");
        target.ivLoading = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivLoading, "field 'ivLoading'"), R.id.ivLoading, "field 'ivLoading'");
        target.tvStart = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvStart, "field 'tvStart'"), R.id.tvStart, "field 'tvStart'");
        target.anchorView = (TXCloudVideoView) finder.castView((View) finder.findRequiredView(source, R.id.anchorView, "field 'anchorView'"), R.id.anchorView, "field 'anchorView'");
        target.openLivePage = (View) finder.findRequiredView(source, R.id.openLivePage, "field 'openLivePage'");
        target.liveingPage = (View) finder.findRequiredView(source, R.id.liveingPage, "field 'liveingPage'");
        target.llNewYugao = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llNewYugao, "field 'llNewYugao'"), R.id.llNewYugao, "field 'llNewYugao'");
        // flStartLive has no field on the activity, so only the unbinder holds it, for detaching
        // the listener later.
        view = (View) finder.findRequiredView(source, R.id.flStartLive, "method 'onViewClicked'");
        unbinder.flStartLiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ivSwitchCamera, "method 'onViewClicked'");
        unbinder.ivSwitchCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvLookYugao, "method 'onViewClicked'");
        unbinder.tvLookYugaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The caller keeps this unbinder and calls unbind when the views go away.
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target and the six clickable views so bindings can be undone once.
     */
    protected static class InnerUnbinder<T extends OsliveAnchorRoomActivity> implements Unbinder {
        private T target;
        View tvAddGoodsView;
        View ivAddImageView;
        View ivShowImagView;
        View flStartLiveView;
        View ivSwitchCameraView;
        View tvLookYugaoView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first unbind, so this check turns a repeated call
            // into an exception instead of a null dereference.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears the same fields bind set and removes the listeners from the six recorded views,
         * leaving the views unable to call back into the activity.
         */
        protected void unbind(T target) {
            target.llParent = null;
            tvAddGoodsView.setOnClickListener(null);
            target.tvAddGoods = null;
            target.cvAlbumImage = null;
            ivAddImageView.setOnClickListener(null);
            target.ivAddImage = null;
            ivShowImagView.setOnClickListener(null);
            target.ivShowImag = null;
            target.etTitle = null;
            target.ivLoading = null;
            target.tvStart = null;
            target.anchorView = null;
            target.openLivePage = null;
            target.liveingPage = null;
            target.llNewYugao = null;
            flStartLiveView.setOnClickListener(null);
            ivSwitchCameraView.setOnClickListener(null);
            tvLookYugaoView.setOnClickListener(null);
        }
    }
}
