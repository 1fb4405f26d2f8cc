/*
 * Reads the table of contents of one downloaded issue, shows it as a list, and builds an article
 * pager from the same data. onCreate loads toc.json from the folder named by the "key" extra,
 * parses it with Gson, and sorts the chapters by order. It then flattens every chapter's articles
 * into articleTitles and adds one ArticleFragment per article to the ViewPager. Tapping a list row
 * swaps the list for the pager, and onArticleClosed swaps them back. Every view is fetched through
 * findViewCached, which keeps lookups in viewCache for the life of the activity.
 */
package com.jaltabex.presskit.Lib.PressReader.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.res.LayoutRes;
import app.res.ViewIds;
import app.toc.ChapterPagerAdapter;
import app.toc.TocAdapter;
import lib.reader.core.base.events.bus.EventBus;
import lib.reader.core.base.events.bus.TextZoomChangedEvent;
import app.article.speech.ArticleFragment;
import app.reader.common.lib.core.listener.ThumbnailScrollListener;
import app.reader.common.lib.core.model.Article;
import app.reader.common.lib.core.model.Chapter;
import app.reader.common.lib.core.model.TableOfContent;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/**
 * Shows the table of contents of a downloaded issue and pages through its articles.
 *
 * */
public final class TocActivity extends AppCompatActivity implements ThumbnailScrollListener {
    /**
     * Passed to each new ArticleFragment and re-posted as a TextZoomChangedEvent on every pager
     * scroll.
     */
    public int fontSize = 100;
    /**
     * Pager index of the last selected page, starting at 0. onPageSelected stops the fragment at
     * this index before replacing it.
     */
    public int currentPosition;
    /**
     * The "key" intent extra, or empty when absent. It names the download folder twice in the path
     * and is handed to every fragment.
     */
    public String articleKey = "";
    /**
     * Filled in sorted chapter order, so index i holds the title for pager page i.
     */
    public ArrayList<String> articleTitles = new ArrayList<String>();
    public HashMap viewCache;
    public TableOfContent tableOfContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_toc);

        String keyExtra = this.getIntent().getStringExtra("key");

        this.articleKey = keyExtra == null ? "" : keyExtra;

        File filesDir = this.getFilesDir();

        // For key "abc" this resolves to filesDir/downloads/abc/PressEngine/abc, and toc.json is
        // read from inside it.
        String tocDirectory = filesDir.getAbsolutePath() + File.separator + "downloads" + File.separator + this.articleKey + File.separator + "PressEngine" + File.separator + this.articleKey;
        File tocFile = new File(tocDirectory, "toc.json");
        // Reads the whole file into memory as UTF-8. Nothing here catches a missing or unreadable
        // file, so onCreate fails in that case.
        String tocJson = FilesKt.readText(tocFile, Charsets.UTF_8);

        this.tableOfContent = new Gson().fromJson(tocJson, TableOfContent.class);

        List<Chapter> chapters = this.tableOfContent.chapters;
        TocEntryComparator comparator = new TocEntryComparator();

        // Collections.sort reorders the list inside tableOfContent in place. Both the adapter and
        // the flattening loop below therefore see chapters in order. The sort is stable, so
        // chapters with equal order keep their file order.
        if (chapters.size() > 1) {
            Collections.sort(chapters, comparator);
        }

        TocAdapter tocAdapter = new TocAdapter(this, this.tableOfContent);

        ((ListView)this.findViewCached(ViewIds.toc_LV)).setAdapter(tocAdapter);
        // Needs at least one chapter whose first entry has an article; otherwise get(0) throws.
        String initial = this.tableOfContent.chapters.get(0).articles.get(0).key;

        ((ListView)this.findViewCached(ViewIds.toc_LV)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
          // Moves the pager to the clicked row's position, shows the pager and article layout, and
          // hides the list and toolbar.
          @Override
          public final void onItemClick(
                  AdapterView<?> parent
                  , View view
                  , int position
                  , long id) {
              ((ViewPager) TocActivity.this.findViewCached(ViewIds.vpArticle)).setCurrentItem(position);
              ViewPager articlePager = (ViewPager) TocActivity.this.findViewCached(ViewIds.vpArticle);
              articlePager.setVisibility(View.VISIBLE);
              LinearLayout articleLayout = (LinearLayout)TocActivity.this.findViewCached(ViewIds.ArticleLayout);
              articleLayout.setVisibility(View.VISIBLE);
              ListView tocList = (ListView)TocActivity.this.findViewCached(ViewIds.toc_LV);
              tocList.setVisibility(View.GONE);
              Toolbar toolbar = (Toolbar)TocActivity.this.findViewCached(ViewIds.my_toolbar_toc);
              toolbar.setVisibility(View.GONE);
              TocActivity.this.setArticleMode(true);
          }
        });

        // Flattens all chapters into one sequence. For example, chapters with 2 and 3 articles
        // give articleCount 5 and title indexes 0 to 4.
        Iterator<Chapter> chapterIterator = this.tableOfContent.chapters.iterator();
        int articleCount = 0;

        while(chapterIterator.hasNext()) {
            for (Article article : chapterIterator.next().articles) {
                this.articleTitles.add(article.title);
                articleCount++;
            }
        }

        FragmentManager fragmentManager = this.getSupportFragmentManager();

        ChapterPagerAdapter pagerAdapter = new ChapterPagerAdapter(fragmentManager);

        ViewPager articlePager = (ViewPager)this.findViewCached(ViewIds.vpArticle);
        articlePager.setAdapter(pagerAdapter);

        // Each fragment gets its title, the issue key, its flat index, the current fontSize and
        // this activity as listener. notifyDataSetChanged after each add keeps the pager's page
        // count in step.
        for(int index = 0; index < articleCount; ++index) {
            pagerAdapter.addFragment(ArticleFragment.Companion.newInstance(articleTitles.get(index), this.articleKey, index, this.fontSize, this), "", index);
            pagerAdapter.notifyDataSetChanged();
        }

        ((Button)this.findViewCached(ViewIds.increase_button)).setOnClickListener((new TocZoomClickListener(0, this)));
        ((Button)this.findViewCached(ViewIds.increase_button)).setOnTouchListener(ButtonDimTouchListener.MODE_ONE);
        ((Button)this.findViewCached(ViewIds.decrease_button)).setOnClickListener((new TocZoomClickListener(1, this)));
        ((Button)this.findViewCached(ViewIds.decrease_button)).setOnTouchListener(ButtonDimTouchListener.MODE_TWO);
        ((Button)this.findViewCached(ViewIds.back_button_frag)).setOnClickListener((new TocZoomClickListener(2, this)));
        ((Button)this.findViewCached(ViewIds.back_button_frag)).setOnTouchListener(ButtonDimTouchListener.MODE_THREE);
        ((Button)this.findViewCached(ViewIds.speaker)).setOnClickListener((new TocZoomClickListener(3, this)));
        ((Button)this.findViewCached(ViewIds.speaker)).setOnTouchListener(ButtonDimTouchListener.MODE_FOUR);
        ((Button)this.findViewCached(ViewIds.stop_button)).setOnClickListener((new TocZoomClickListener(4, this)));
        ((Button)this.findViewCached(ViewIds.stop_button)).setOnTouchListener(ButtonDimTouchListener.MODE_ZERO);
        ((ViewPager)this.findViewCached(ViewIds.vpArticle)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs on every scroll callback, so during a swipe the current fontSize is
                // published many times, not only when zoom changes.
                EventBus.INSTANCE.post(new TextZoomChangedEvent(TocActivity.this.fontSize));
            }

            @Override
            public void onPageSelected(int position) {
                // Must read currentPosition before it is updated; otherwise the newly selected
                // page's fragment would be stopped instead of the old one.
                pagerAdapter.getItem(TocActivity.this.currentPosition).onStop();
                if (position != TocActivity.this.currentPosition) {
                    TocActivity.this.currentPosition = position;
                }

                // The stop button is hidden on every page change, whatever its state on the
                // previous page.
                Button stopButton = (Button)TocActivity.this.findViewCached(ViewIds.stop_button);
                stopButton.setVisibility(View.GONE);
            }
        });
        ((Button)this.findViewCached(ViewIds.back_button_toc)).setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Closes the whole activity, not just the article view.
                TocActivity.this.finish();
            }
        }));
    }

    public final void setArticleMode(boolean articleMode) {
    }

    @Override
    public void onArticleClosed(String articleTitle) {
        // articleTitle is not used. Only the article layout, list and toolbar are toggled, and
        // vpArticle's own visibility is left as the row click set it.
        LinearLayout articleLayout = (LinearLayout)this.findViewCached(ViewIds.ArticleLayout);
        articleLayout.setVisibility(View.GONE);
        ListView tocList = (ListView)this.findViewCached(ViewIds.toc_LV);
        tocList.setVisibility(View.VISIBLE);
        Toolbar toolbar = (Toolbar)this.findViewCached(ViewIds.my_toolbar_toc);
        toolbar.setVisibility(View.VISIBLE);
  }

  /**
   * Looks up a view by id and caches the result.
   * */
  public View findViewCached(int viewId) {
        // Created on first lookup. It is a raw map keyed by the boxed view id.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(viewId);

        // A null result from findViewById is cached too, but because null counts as a miss, that
        // id is searched again on the next call.
        if (view == null) {
          view = this.findViewById(viewId);
          this.viewCache.put(viewId, view);
        }

        return view;
  }
}
