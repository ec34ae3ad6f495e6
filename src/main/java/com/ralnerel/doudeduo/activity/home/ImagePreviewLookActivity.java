/*
 * Shows a list of image URLs full screen, one per page, starting at the page given by the
 * "current" extra. The URLs come from the "imageList" extra and feed ImagePageAdapter, which
 * builds a zoomable PhotoView for each page and loads it with Glide. A page-change listener keeps
 * the "n/total" counter in step with the pager, and the counter is hidden when there is only one
 * image.
 */
package com.ralnerel.doudeduo.activity.home;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.lzy.imagepicker.view.ViewPagerFixed;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.base.BaseFragmentActivity;

import java.util.ArrayList;

public class ImagePreviewLookActivity extends BaseFragmentActivity {

    @BindView(R.id.viewpager)
    ViewPagerFixed viewpager;
    @BindView(R.id.indexPages)
    TextView indexPages;

    /**
     * Image count, kept in a field so the page listener can rebuild the counter text.
     */
    private int size;
    private ImagePageAdapter mAdapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_image_preview_look;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        int position = getIntent().getIntExtra("current", 0);
        ArrayList<String> images = getIntent().getStringArrayListExtra("imageList");
        size = images.size();
        mAdapter = new ImagePageAdapter(this, images);
        viewpager.setAdapter(mAdapter);
        viewpager.setCurrentItem(position);
        // Positions are zero-based, so opening at position 2 of 5 images shows "3/5".
        indexPages.setText((position + 1) + "" + "/" + size);
        if (size == 1) {
            indexPages.setVisibility(View.GONE);
        } else {
            indexPages.setVisibility(View.VISIBLE);
        }

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Rebuilds the counter with the same format on every page change.
                indexPages.setText((position + 1) + "" + "/" + size);
            }
        });
    }


    @Override
    public void onViewClicked(View view) {

    }


    /**
     * 适配器
     */
    class ImagePageAdapter extends PagerAdapter {
        private ArrayList<String> images;
        private Activity mActivity;

        public ImagePageAdapter(Activity activity, ArrayList<String> images) {
            this.mActivity = activity;
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page's key object is the PhotoView that instantiateItem returned, so an
            // identity check is enough.
            return view == o;
        }

        @Override
        public PhotoView instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(mActivity);
            photoView.setTransitionName("share");
            String url = images.get(position);
            // The same default cover image shows while a page is loading and when its load fails.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.img_default_fengmian).error(R.mipmap.img_default_fengmian);
            Glide.with(mActivity).load(url).apply(requestOptions).into(photoView);
            container.addView(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page view is removed from the container when the pager drops that page from its
            // retained range.
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every page as stale after notifyDataSetChanged, so the pager
            // rebuilds all pages instead of reusing them.
            return PagerAdapter.POSITION_NONE;
        }
    }


}
