package app.toc;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import l.l.a.j_2;
import l.l.a.r_2;

public final class ChapterPagerAdapter extends r_2 {

    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public final void addFragment(Fragment fragment, String title, int position) {
        this.fragments.add(position,fragment);
    }

    public Fragment a(int position) {
        Object fragment = this.fragments.get(position);

        return (Fragment)fragment;
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    public ChapterPagerAdapter(j_2 fm) {
        super(fm);
    }
}
