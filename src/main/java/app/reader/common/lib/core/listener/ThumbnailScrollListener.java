package app.reader.common.lib.core.listener;

/** Told when the article shown over the PDF is closed. */
public interface ThumbnailScrollListener {
    void onArticleClosed(String articleTitle);
}
