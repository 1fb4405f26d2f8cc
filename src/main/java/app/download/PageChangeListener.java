package app.download;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import lib.reader.core.base.events.bus.EventBus;
import lib.reader.core.base.events.bus.TextZoomChangedEvent;
import app.toc.ChapterPagerAdapter;

import com.jaltabex.presskit.Lib.PressReader.Activity.ReadActivity;

import kotlin.jvm.internal.Ref;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final ReadActivity activity;
    public final Ref.ObjectRef pageState;

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        TextZoomChangedEvent event = new TextZoomChangedEvent(this.activity.pageSpacing);
        EventBus.INSTANCE.post(event);
    }

    @Override
    public void onPageSelected(int position) {
        ((ChapterPagerAdapter) this.pageState.element).getItem(this.activity.spareCounter).onStop();
        if (position != this.activity.spareCounter) {
            this.activity.spareCounter = position;
        }


        ((Button) this.activity._$_findCachedViewById(app.res.ViewIds.stop_button)).setVisibility(View.GONE);

    }


    public PageChangeListener(ReadActivity activity, Ref.ObjectRef pageState) {
        this.activity = activity;
        this.pageState = pageState;
    }

}
