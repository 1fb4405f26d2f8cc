/*
 * Feeds a ViewPager from a list of fragments ordered by index; the pager asks for the count and
 * the items, and getItem hands back the stored instance.
 */
package app.toc;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public final class ChapterPagerAdapter extends FragmentStatePagerAdapter {

    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public final void addFragment(Fragment fragment, String title, int position) {
        // Inserting shifts later fragments right; position must lie between 0 and the current
        // size.
        this.fragments.add(position,fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    public ChapterPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
