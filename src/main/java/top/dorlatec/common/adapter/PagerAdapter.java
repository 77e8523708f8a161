package top.dorlatec.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器，每一页是列表中对应位置的 Fragment
 */
public class PagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;

    /**
     * The list is used as given, so its order is the page order. Only the page on screen is
     * resumed; the others stay started.
     */
    public PagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
