// Stand-in for com.stx.xhb.xbanner.XBanner (served by no registry): a swipeable row of image
// pages, one per model; the XBannerAdapter loads each page's picture.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {
    private final ViewPager mPager;
    private final List<ImageView> mPages = new ArrayList<>();
    private List<?> mModels = new ArrayList<>();

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Replaces all pages with one empty page per model; the tips are not shown.
     */
    public void setData(List<?> models, List<String> tips) {
        mModels = models;
        mPages.clear();
        for (int i = 0; i < models.size(); i++) {
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mPages.add(page);
        }
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(mPages.get(position));
                return mPages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    /**
     * Loads every page of the current data through the adapter.
     */
    public void setmAdapter(XBannerAdapter adapter) {
        for (int i = 0; i < mPages.size(); i++) {
            adapter.loadBanner(this, mModels.get(i), mPages.get(i), i);
        }
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }
}
