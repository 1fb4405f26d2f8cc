/*
 * Plain event types posted on EventBus; receivers tell them apart by class, and four of them carry
 * one value.
 */
package lib.reader.core.base.events.bus

class FontSizeChangedEvent(@JvmField val value: Int)

class TextZoomChangedEvent(@JvmField val value: Int)

class ShowPdfViewEvent

class ShowStopButtonEvent

class HideStopButtonEvent

class DownloadStateEvent

class DownloadProgressEvent(@JvmField val progress: Int)

class ArticleEvent(@JvmField val gotArticle: Boolean)
