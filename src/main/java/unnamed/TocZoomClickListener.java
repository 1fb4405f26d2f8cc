package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.res.ViewIds;

import com.jaltabex.presskit.Lib.PressReader.Activity.TocActivity;

import lib.reader.core.base.events.bus.FontSizeChangedEvent;
import lib.reader.core.base.events.bus.HideStopButtonEvent;
import lib.reader.core.base.events.bus.EventBus;
import lib.reader.core.base.events.bus.ShowPdfViewEvent;
import lib.reader.core.base.events.bus.ShowStopButtonEvent;

public final class TocZoomClickListener implements View.OnClickListener {

	public final Object activity;
	public final int mode;

	public TocZoomClickListener(int mode, Object activity) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void onClick(View button) {
		LinearLayout tvFooter;
		// Modes 0 and 1 step the value by 10, kept within 30..300
		switch (mode) {
		case 0:
			((TocActivity) activity).pageSpacing += 10;
			if (((TocActivity) activity).pageSpacing >= 300)
				((TocActivity) activity).pageSpacing = 300;
			EventBus.INSTANCE.post(new FontSizeChangedEvent(((TocActivity) activity).pageSpacing));
			break;
		case 1:
			((TocActivity) activity).pageSpacing -= 10;
			if (((TocActivity) activity).pageSpacing <= 30)
				((TocActivity) activity).pageSpacing = 30;
			EventBus.INSTANCE.post(new FontSizeChangedEvent(((TocActivity) activity).pageSpacing));
			break;
		case 2:
			EventBus.INSTANCE.post(new ShowPdfViewEvent());
			ViewPager vpArticle = (ViewPager) ((TocActivity) activity).findViewCached(ViewIds.vpArticle);
			vpArticle.setVisibility(View.GONE);
			tvFooter = (LinearLayout) ((TocActivity) activity).findViewCached(ViewIds.ArticleLayout);
			tvFooter.setVisibility(View.GONE);
			break;
		case 3:
			EventBus.INSTANCE.post(new ShowStopButtonEvent());
			Button btnStop = (Button) ((TocActivity) activity).findViewCached(ViewIds.stop_button);
			btnStop.setVisibility(View.VISIBLE);
			break;
		case 4:
			EventBus.INSTANCE.post(new HideStopButtonEvent());
			btnStop = (Button) ((TocActivity) activity).findViewCached(ViewIds.stop_button);
			btnStop.setVisibility(View.GONE);
			break;
		default:
			throw null;
		}
	}

}
