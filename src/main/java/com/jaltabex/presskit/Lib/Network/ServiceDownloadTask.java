/*
 * Runs one download step on a ServiceDownloader, chosen by the mode fixed at construction, then
 * posts a DownloadStateEvent on the shared EventBus when that step's condition holds.
 */
package com.jaltabex.presskit.Lib.Network;

import lib.reader.core.base.events.bus.DownloadStateEvent;
import lib.reader.core.base.events.bus.EventBus;

public final class ServiceDownloadTask implements Runnable {

	public final int mode;
	public final ServiceDownloader service;

	public ServiceDownloadTask(int mode, ServiceDownloader service) {
		this.mode = mode;
		this.service = service;
	}

	@Override
	public final void run() {
		switch (mode) {
		case 0:
			service.downloadPdf();
			// The two checks are independent, so a downloader whose zip is disabled and also
			// reports it downloaded gets two events posted.
			if (!service.getZipEnabled())
				EventBus.INSTANCE.post(new DownloadStateEvent());

			if (service.isZipDownloaded())
				EventBus.INSTANCE.post(new DownloadStateEvent());
			break;
		case 1:
			CharSequence zipUrl = service.getZipUrl();
			boolean empty = zipUrl == null || zipUrl.length() == 0;

			// A null or zero-length zip URL skips the zip download and posts nothing.
			if (!empty) {
				service.downloadZip();

				if (service.isPdfDownloaded())
					EventBus.INSTANCE.post(new DownloadStateEvent());
			}
			break;
		default:
			// Modes other than 0 and 1 throw a NullPointerException.
			throw null;
		}
	}

}
