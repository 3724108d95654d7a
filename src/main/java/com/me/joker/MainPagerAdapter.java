/*
 * Supplies MainActivity's ViewPager with three pages: HomeFragment, PictureJokerFragment and
 * RecommendFragment at positions 0, 1 and 2. FragmentPagerAdapter calls getItem only when it holds
 * no stored fragment for a position, and each call builds a fresh instance.
 */
package com.me.joker;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.me.joker.base.BaseFragment;
import com.me.joker.fragments.HomeFragment;
import com.me.joker.fragments.PictureJokerFragment;
import com.me.joker.fragments.RecommendFragment;

class MainPagerAdapter extends FragmentPagerAdapter {

    final MainActivity activity;

    public MainPagerAdapter(MainActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem and the three tabs; a position outside 0–2 yields null.
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                fragment = new HomeFragment();
                break;
            case 1:
                fragment = new PictureJokerFragment();
                break;
            case 2:
                fragment = new RecommendFragment();
                break;
            default:
                break;
        }
        return fragment;
    }
}
