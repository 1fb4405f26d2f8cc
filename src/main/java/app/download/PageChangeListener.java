/*
 * Keeps ReadActivity in step with its chapter pager. Every scroll callback rebroadcasts the
 * activity's current font size as a TextZoomChangedEvent, and each page selection stops the
 * fragment that was showing, records the new position and hides the stop button.
 */
package app.download;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import lib.reader.core.base.events.bus.EventBus;
import lib.reader.core.base.events.bus.TextZoomChangedEvent;
import app.toc.ChapterPagerAdapter;

import com.jaltabex.presskit.Lib.PressReader.Activity.ReadActivity;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final ReadActivity activity;
    public final ChapterPagerAdapter pagerAdapter;

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        TextZoomChangedEvent event = new TextZoomChangedEvent(this.activity.fontSize);
        EventBus.INSTANCE.post(event);
    }

    @Override
    public void onPageSelected(int position) {
        // onStop must run on the old fragment before currentPosition is overwritten, because the
        // old index is read from that field.
        this.pagerAdapter.getItem(this.activity.currentPosition).onStop();
        if (position != this.activity.currentPosition) {
            this.activity.currentPosition = position;
        }


        ((Button) this.activity.findViewCached(app.res.ViewIds.stop_button)).setVisibility(View.GONE);

    }


    public PageChangeListener(ReadActivity activity, ChapterPagerAdapter pagerAdapter) {
        this.activity = activity;
        this.pagerAdapter = pagerAdapter;
    }

}
