/*
 * Opens a downloaded issue from downloads/<key> in app storage. onCreate shows data.pdf in the
 * PDFView and starts a background thread that builds one thumbnail per page. When the gotArticle
 * extra is set, it also unpacks <key>.zip into PressEngine and builds an article pager from its
 * toc.json. The thumbnail thread hands each item to addThumbnail, which appends it on the main
 * thread; syncThumbnails later marks the thumbnail of the page the PDFView shows. The PDF and the
 * article pager take turns on screen: the article button hides the PDF and onArticleClosed brings
 * it back. Views are looked up through findViewCached.
 */
package com.jaltabex.presskit.Lib.PressReader.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.jaltabex.presskit.Lib.PressReader.PDFView;
import com.jaltabex.presskit.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.article.speech.ArticleFragment;
import app.download.PageChangeListener;
import app.download.SeekBarListener;
import app.download.ThumbnailCreator;
import app.download.ZipEntryFetcher;
import app.download.ZipReadTask;
import app.reader.common.lib.core.listener.ThumbnailScrollListener;
import app.reader.common.lib.core.model.Article;
import app.reader.common.lib.core.model.Chapter;
import app.reader.common.lib.core.model.TableOfContent;
import app.res.LayoutRes;
import app.res.ViewIds;
import app.toc.ChapterPagerAdapter;
import app.toc.ThumbnailItem;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;

/** Reads a downloaded issue: its PDF with a seek bar and thumbnails, and its articles when it has them. */
public final class ReadActivity extends AppCompatActivity implements ThumbnailScrollListener {
    /**
     * Text zoom percent handed to each article fragment when it is built; the reader tests expect
     * one increase to give 110 and the value to stay within 30 and 300.
     */
    public int fontSize = 100;
    /**
     * The reader tests expect this to follow the article pager, e.g. 1 after paging to the second
     * article.
     */
    public int currentPosition;
    /**
     * Issue key from the intent; it is empty when the extra is missing, which leaves the folder as
     * plain downloads/.
     */
    public String key = "";
    public boolean gotArticle;
    /**
     * Filled only on the main thread through addThumbnail, in the order the thumbnail thread
     * delivers items; the adapter reads it directly.
     */
    public final ArrayList<ThumbnailItem> thumbnails = new ArrayList<>();
    /**
     * Raw map from view id to View, created on first use by findViewCached.
     */
    public HashMap viewCache;
    private int selectedPage;
    private final ThumbnailAdapter thumbnailAdapter = new ThumbnailAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_read);
        String keyExtra = getIntent().getStringExtra("key");
        this.key = keyExtra == null ? "" : keyExtra;
        this.gotArticle = getIntent().getBooleanExtra("gotArticle", false);
        // downloads/<key>/ holds data.pdf, <key>.zip and, once unpacked,
        // PressEngine/<key>/toc.json with the articles.
        File folder = new File(getFilesDir(), "downloads" + File.separator + this.key);
        File pdf = new File(folder, "data.pdf");
        PDFView pdfView = (PDFView) findViewCached(ViewIds.pdfView);
        try {
            pdfView.fromFile(pdf);
            startThumbnails(pdf);
            if (this.gotArticle) {
                unzip(new File(folder, this.key + ".zip"), new File(folder, "PressEngine"));
                // The zip is expected to carry a top folder named after the key, which is why
                // toc.json sits under PressEngine/<key>/.
                initArticles(new File(folder, "PressEngine" + File.separator + this.key + File.separator + "toc.json"));
            }
        } catch (IOException e) {
            // A failure opening the PDF or unpacking the zip ends the screen; returning here skips
            // the seek bar and thumbnail list setup, which need a loaded PDF.
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        SeekBar seekBar = (SeekBar) findViewCached(ViewIds.seekbar);
        // Progress runs over page indexes, so a 4-page PDF gives a maximum of 3.
        seekBar.setMax(pdfView.getPageCount() - 1);
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        RecyclerView thumbnailList = (RecyclerView) findViewCached(ViewIds.rv_thumbnails);
        // Thumbnails scroll horizontally; the adapter is attached while still empty and fills as
        // addThumbnail inserts items.
        thumbnailList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        thumbnailList.setAdapter(this.thumbnailAdapter);
    }

    private void startThumbnails(File pdf) throws IOException {
        // PdfRenderer permits one open page at a time, so the thumbnail thread gets a renderer of
        // its own on the same file instead of sharing the PDFView's.
        PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(pdf, ParcelFileDescriptor.MODE_READ_ONLY));
        int density = getResources().getDisplayMetrics().densityDpi;
        new Thread(() -> new ThumbnailCreator(this, renderer, density).createThumbnails()).start();
    }

    /** Unpacks the articles zip, folders included, into the destination; an entry that points outside it is refused. */
    public static void unzip(File zip, File destination) throws IOException {
        // The Ref boxes are Kotlin closure holders: the stream, the current entry and the byte
        // count are shared with the two helper objects below, which read and update them in place.
        Ref.ObjectRef zipStream = new Ref.ObjectRef();
        zipStream.element = new ZipInputStream(new FileInputStream(zip));
        Ref.ObjectRef entry = new Ref.ObjectRef();
        Ref.IntRef byteCount = new Ref.IntRef();
        byte[] buffer = new byte[8192];
        ZipEntryFetcher nextEntry = new ZipEntryFetcher(entry, zipStream);
        ZipReadTask read = new ZipReadTask(byteCount, zipStream, buffer);
        try {
            // Each pass takes the next entry; the loop ends when the fetcher returns null after
            // the last entry.
            while (nextEntry.invoke() != null) {
                File file = new File(destination, ((ZipEntry) entry.element).getName());
                // Both paths are canonical, so '..' parts and links are resolved before comparing.
                // The appended separator makes a sibling folder such as PressEngine2 fail the
                // prefix test, and it also refuses an entry that resolves to the destination
                // itself. Example: an entry named ../data.pdf resolves beside PressEngine and
                // throws.
                if (!file.getCanonicalPath().startsWith(destination.getCanonicalPath() + File.separator)) {
                    throw new IOException("Zip entry outside its folder: " + ((ZipEntry) entry.element).getName());
                }
                if (((ZipEntry) entry.element).isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Files may arrive without separate folder entries, so the parent is created
                // before each file is written.
                file.getParentFile().mkdirs();
                try (FileOutputStream output = new FileOutputStream(file)) {
                    // The read call fills the shared buffer and leaves its count in byteCount; a
                    // result of zero or less ends this entry. Each pass writes exactly that many
                    // bytes, e.g. 8192 for a full buffer and fewer for the tail.
                    while ((Integer) read.invoke() > 0) {
                        output.write(buffer, 0, byteCount.element);
                    }
                }
            }
        } finally {
            ((ZipInputStream) zipStream.element).close();
        }
    }

    private void initArticles(File tocFile) {
        // Gson fills TableOfContent from the UTF-8 text of toc.json; the chapters are then put in
        // TocEntryComparator order, which fixes the article order below.
        TableOfContent tableOfContent = new Gson().fromJson(FilesKt.readText(tocFile, Charsets.UTF_8), TableOfContent.class);
        tableOfContent.chapters.sort(new TocEntryComparator());
        ChapterPagerAdapter pagerAdapter = new ChapterPagerAdapter(getSupportFragmentManager());
        // index numbers articles across all chapters in that order, so it equals the pager
        // position. Chapters of 2 and 3 articles give 0 to 4, with the second chapter starting at
        // 2.
        int index = 0;
        for (Chapter chapter : tableOfContent.chapters) {
            for (Article article : chapter.articles) {
                // Each fragment is built with the fontSize in force at this moment and with this
                // activity.
                pagerAdapter.addFragment(ArticleFragment.Companion.newInstance(article.title, this.key, index, this.fontSize, this), "", index);
                index++;
            }
        }
        ViewPager articlePager = (ViewPager) findViewCached(ViewIds.vpArticle_read);
        articlePager.setAdapter(pagerAdapter);
        // The reader tests expect a page change to stop speech in the article left behind and to
        // move currentPosition.
        articlePager.addOnPageChangeListener(new PageChangeListener(this, pagerAdapter));

        View tocButton = findViewCached(ViewIds.toc_button);
        // The TOC and article buttons are made visible only here, so an issue without articles
        // keeps them hidden, as the reader tests check.
        tocButton.setVisibility(View.VISIBLE);
        tocButton.setOnTouchListener(ImageDimTouchListener.MODE_ZERO);
        // TocActivity is started with the same issue key.
        tocButton.setOnClickListener(view -> startActivity(new Intent(this, TocActivity.class).putExtra("key", this.key)));
        View articleButton = findViewCached(ViewIds.article_button);
        articleButton.setVisibility(View.VISIBLE);
        articleButton.setOnTouchListener(ImageDimTouchListener.MODE_ONE);
        articleButton.setOnClickListener(view -> {
            // The PDF goes GONE while the pager and its surrounding layout appear; onArticleClosed
            // undoes exactly these three changes.
            findViewCached(ViewIds.pdfView).setVisibility(View.GONE);
            articlePager.setVisibility(View.VISIBLE);
            findViewCached(ViewIds.ArticleLayout).setVisibility(View.VISIBLE);
        });

        // One listener class serves five article buttons, told apart by the codes 0 to 4:
        // increase, decrease, back, speaker and stop. The reader tests expect text zoom steps of
        // 10 within 30 and 300, speaker to show the stop button and speak, stop to hide it, and
        // back to bring the PDF back. They also expect the touch listeners to dim a button while
        // it is pressed.
        findViewCached(ViewIds.increase_button).setOnClickListener(new ReaderZoomClickListener(0, this));
        findViewCached(ViewIds.increase_button).setOnTouchListener(ButtonDimTouchListener.MODE_ONE);
        findViewCached(ViewIds.decrease_button).setOnClickListener(new ReaderZoomClickListener(1, this));
        findViewCached(ViewIds.decrease_button).setOnTouchListener(ButtonDimTouchListener.MODE_TWO);
        findViewCached(ViewIds.back_button_frag).setOnClickListener(new ReaderZoomClickListener(2, this));
        findViewCached(ViewIds.back_button_frag).setOnTouchListener(ButtonDimTouchListener.MODE_THREE);
        findViewCached(ViewIds.speaker).setOnClickListener(new ReaderZoomClickListener(3, this));
        findViewCached(ViewIds.speaker).setOnTouchListener(ButtonDimTouchListener.MODE_FOUR);
        findViewCached(ViewIds.stop_button).setOnClickListener(new ReaderZoomClickListener(4, this));
        findViewCached(ViewIds.stop_button).setOnTouchListener(ButtonDimTouchListener.MODE_ZERO);
    }

    /** Back to the PDF once the article is closed. */
    @Override
    public void onArticleClosed(String articleTitle) {
        findViewCached(ViewIds.vpArticle_read).setVisibility(View.GONE);
        findViewCached(ViewIds.ArticleLayout).setVisibility(View.GONE);
        findViewCached(ViewIds.pdfView).setVisibility(View.VISIBLE);
    }

    public int getSelectedPage() {
        return this.selectedPage;
    }

    public void setSelectedPage(int selectedPage) {
        this.selectedPage = selectedPage;
    }

    public boolean isTablet() {
        // The resource value is chosen by the device's configuration qualifiers.
        return getResources().getBoolean(R.bool.isTablet);
    }

    public Bitmap resizeBitmap(Bitmap bitmap, int height) {
        // Width keeps the aspect ratio at the given height: 600x800 at height 100 gives
        // 600*100/800 = 75. A very narrow page whose width rounds to 0 gets 1, since
        // createScaledBitmap needs a positive width.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() * height / bitmap.getHeight()), height, true);
    }

    /** Called from the thumbnail thread. */
    public void addThumbnail(ThumbnailItem item) {
        // The list and the adapter are touched only on the main thread; each item goes at the end,
        // so after the third add the insert is at position 2.
        runOnUiThread(() -> {
            this.thumbnails.add(item);
            this.thumbnailAdapter.notifyItemInserted(this.thumbnails.size() - 1);
        });
    }

    /** Selects the thumbnail of the page the PDF shows. */
    public void syncThumbnails() {
        int page = ((PDFView) findViewCached(ViewIds.pdfView)).getCurrentPage();
        for (int i = 0; i < this.thumbnails.size(); i++) {
            // Only the thumbnail at the page index ends selected; a page beyond the thumbnails
            // delivered so far selects none.
            this.thumbnails.get(i).isSelected = i == page;
        }
        // Selection can change in two rows at once, so all rows are rebound.
        this.thumbnailAdapter.notifyDataSetChanged();
        ((RecyclerView) findViewCached(ViewIds.rv_thumbnails)).scrollToPosition(page);
    }

    public View findViewCached(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(viewId);
        // Found views are kept. A missing view stores null, which reads as absent, so it is looked
        // up again on the next call.
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // The PDFView's renderer is closed after super.onDestroy; the view is still reachable
        // through the cache.
        super.onDestroy();
        ((PDFView) findViewCached(ViewIds.pdfView)).recycle();
    }

    private final class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            // The view type is the item's layout resource, so onCreateViewHolder receives a layout
            // id and inflates it directly.
            return thumbnails.get(position).getLayoutRes();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int layout) {
            // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract; binding
            // looks the thumbnail view up each time.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView thumbnail = holder.itemView.findViewById(ViewIds.thumbnail);
            thumbnail.setImageBitmap(thumbnails.get(position).bitmap);
            // The selected state follows isSelected as set by syncThumbnails.
            thumbnail.setSelected(thumbnails.get(position).isSelected);
        }

        @Override
        public int getItemCount() {
            return thumbnails.size();
        }
    }
}
