package unnamed;

import com.jaltabex.presskit.Lib.Network.ServiceDownloader;

import lib.reader.core.base.events.bus.DownloadStateEvent;
import lib.reader.core.base.events.bus.EventBus;

public final class ServiceDownloadTask implements Runnable {

	public final int mode;
	public final Object service;

	public ServiceDownloadTask(int mode, Object service) {
		this.mode = mode;
		this.service = service;
	}

	@Override
	public final void run() {
		switch (mode) {
		case 0:
			((ServiceDownloader) service).downloadPdf();
			if (!((ServiceDownloader) service).getZipEnabled())
				EventBus.INSTANCE.post(new DownloadStateEvent());

			if (((ServiceDownloader) service).isZipDownloaded())
				EventBus.INSTANCE.post(new DownloadStateEvent());
			break;
		case 1:
			CharSequence zipUrl = ((ServiceDownloader) service).getZipUrl();
			boolean empty = zipUrl == null || zipUrl.length() == 0;

			if (!empty) {
				((ServiceDownloader) service).downloadZip();

				if (((ServiceDownloader) service).isPdfDownloaded())
					EventBus.INSTANCE.post(new DownloadStateEvent());
			}
			break;
		default:
			throw null;
		}
	}

}
