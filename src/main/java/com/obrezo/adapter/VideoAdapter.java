/*
 * Builds the pages of a video detail screen from a list of tab titles. Page 0 is the introduction
 * and page 1 the audiovisual list, both given resultBean. Page 2 is the comment list for the
 * current cat id, and any later page is another audiovisual list.
 */
package com.obrezo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obrezo.info.VideodetailInfo;
import com.obrezo.ui.fragment.AudiovisualListFragment;
import com.obrezo.ui.fragment.CommentListFragment;
import com.obrezo.ui.fragment.IntroductionFragment;

import java.util.ArrayList;

public class VideoAdapter extends FragmentPagerAdapter {
    private ArrayList<String> mList;
    private FragmentManager mFragmentManager;
    private String mCatId;
    private VideodetailInfo.ResultBean resultBean;

    public VideoAdapter(FragmentManager fm, ArrayList<String> list
            , VideodetailInfo.ResultBean resultBean) {
        super(fm);
        this.mFragmentManager = fm;
        this.mList = list;
        this.resultBean = resultBean;
    }

    public String getCatId() {
        return mCatId;
    }

    /**
     * Set this before page 2 is first created. getItem reads the cat id only when it builds that
     * fragment, so later changes do not reach a comment fragment that already exists.
     */
    public void setCatId(String catId) {
        mCatId = catId;
    }

    @Override
    public Fragment getItem(int i) {
        return i == 0 ? new IntroductionFragment(resultBean) :
                i == 1 ? new AudiovisualListFragment(resultBean) :
                        i == 2 ? new CommentListFragment(getCatId()) : new AudiovisualListFragment(resultBean);
    }

    @Override
    public int getCount() {
        // The page count follows the title list.
        return mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position);
    }
}
