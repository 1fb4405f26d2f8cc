package app.download;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import app.events.EventBus;
import app.events.PageScrolledEvent;
import app.toc.ChapterPagerAdapter;

import com.jaltabex.presskit.Lib.PressReader.Activity.ReadActivity;

import o.r.c.s_2;

public final class PageChangeListener implements ViewPager.j_2 {

    public final ReadActivity activity;
    public final s_2 pageState;

    @Override
    public void a(int position) {
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
        PageScrolledEvent event = new PageScrolledEvent(this.activity.pageSpacing);
        EventBus.INSTANCE.post(event);
    }

    @Override
    public void b(int position) {
        ((ChapterPagerAdapter) this.pageState.e).a(this.activity.spareCounter).z();
        if (position != this.activity.spareCounter) {
            this.activity.spareCounter = position;
        }


        ((Button) this.activity._$_findCachedViewById(app.res.ViewIds.stop_button)).setVisibility(View.GONE);

    }


    public PageChangeListener(ReadActivity activity, s_2 pageState) {
        this.activity = activity;
        this.pageState = pageState;
    }

}
