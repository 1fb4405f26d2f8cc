/*
 * Handles clicks on the table-of-contents screen by mode, changing TocActivity's shared fontSize
 * in steps and posting a FontSizeChangedEvent for modes 0 and 1, and posting show/hide events with
 * matching visibility changes for modes 2 to 4. Views are found through the activity's cached
 * lookup.
 */
package com.jaltabex.presskit.Lib.PressReader.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.res.ViewIds;

import lib.reader.core.base.events.bus.FontSizeChangedEvent;
import lib.reader.core.base.events.bus.HideStopButtonEvent;
import lib.reader.core.base.events.bus.EventBus;
import lib.reader.core.base.events.bus.ShowPdfViewEvent;
import lib.reader.core.base.events.bus.ShowStopButtonEvent;

public final class TocZoomClickListener implements View.OnClickListener {

	/**
	 * fontSize lives on this activity, so every listener on it shares one value.
	 */
	public final TocActivity activity;
	public final int mode;

	public TocZoomClickListener(int mode, TocActivity activity) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void onClick(View button) {
		LinearLayout tvFooter;
		// Modes 0 and 1 step the value by 10, kept within 30..300
		switch (mode) {
		case 0:
			// For example 295 becomes 305 and is then held at 300 before the event is posted.
			activity.fontSize += 10;
			if (activity.fontSize >= 300)
				activity.fontSize = 300;
			EventBus.INSTANCE.post(new FontSizeChangedEvent(activity.fontSize));
			break;
		case 1:
			activity.fontSize -= 10;
			// For example 35 becomes 25 and is then raised to 30.
			if (activity.fontSize <= 30)
				activity.fontSize = 30;
			EventBus.INSTANCE.post(new FontSizeChangedEvent(activity.fontSize));
			break;
		case 2:
			// Unlike the reading screen, this branch only hides the article pager and layout and
			// makes no PDF view visible here.
			EventBus.INSTANCE.post(new ShowPdfViewEvent());
			ViewPager vpArticle = (ViewPager) activity.findViewCached(ViewIds.vpArticle);
			vpArticle.setVisibility(View.GONE);
			tvFooter = (LinearLayout) activity.findViewCached(ViewIds.ArticleLayout);
			tvFooter.setVisibility(View.GONE);
			break;
		case 3:
			EventBus.INSTANCE.post(new ShowStopButtonEvent());
			Button btnStop = (Button) activity.findViewCached(ViewIds.stop_button);
			btnStop.setVisibility(View.VISIBLE);
			break;
		case 4:
			EventBus.INSTANCE.post(new HideStopButtonEvent());
			btnStop = (Button) activity.findViewCached(ViewIds.stop_button);
			btnStop.setVisibility(View.GONE);
			break;
		default:
			// Modes other than 0 to 4 throw a NullPointerException.
			throw null;
		}
	}

}
