/*
 * Shows a three-column grid of issues passed as JSON in the launching intent, over a background of
 * two circles that drift up and down. onCreate decodes the JSON into issues, sets up the back and
 * top-bar clicks, and fills the adapter. It then sizes the circles to the screen width and starts
 * the floating loop after half a second. The loop flips the shared animationDirection field on
 * each pass and stops when onDestroy cancels both animators.
 */
package com.jaltabex.salonpresse.activities;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jaltabex.salonpresse.R;
import com.jaltabex.salonpresse.adapters.IssueItem;
import com.jaltabex.salonpresse.utils.Extra;
import com.jaltabex.salonpresse.utils.base.BaseActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.auth.Document;
import app.tracking.events.EventTracker;
import app.common.ui.RecyclerViewHelper;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

public final class ListActivity extends BaseActivity {
    /**
     * Sign multiplier, 1 or -1, applied to both circles' vertical offsets and flipped after each
     * pass.
     */
    public int animationDirection = 1;
    public boolean isTablet;
    /**
     * Stays null when the intent carries no issue extra, in which case bind adds nothing.
     */
    public ArrayList<Document> issues;
    public final FastItemAdapter<IItem<?, ?>> fastAdapter = new FastItemAdapter<>();

    /**
     * Each document gets an IssueItem whose builder sets it on the item's config; the adapter is
     * refreshed even for a null list.
     */
    private final void bind(ArrayList<Document> arrayList) {
        if (arrayList != null) {
            for (Document document : arrayList) {
                this.fastAdapter.add(new IssueItem(new ListActivityIssueBuilder(document)));
            }
        }
        this.fastAdapter.notifyAdapterDataSetChanged();
    }

    private final void initBackground() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // Both circles are stretched to the full screen width in pixels.
        int widthPixels = displayMetrics.widthPixels;
        View topCircleRight = findViewById(R.id.top_circle_right);
        ViewGroup.LayoutParams layoutParams = topCircleRight.getLayoutParams();
        layoutParams.width = widthPixels;
        topCircleRight.setLayoutParams(layoutParams);
        View topCircleLeft = findViewById(R.id.top_circle_left);
        ViewGroup.LayoutParams layoutParams2 = topCircleLeft.getLayoutParams();
        layoutParams2.width = widthPixels;
        topCircleLeft.setLayoutParams(layoutParams2);
        // A Handler made without arguments uses the current thread's looper, here the main
        // thread's, since onCreate calls this.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ListActivity.this.initBackgroundAnim();
            }
        }, 500);
    }

    private final void initBackgroundAnim() {
        View topCircleLeft = findViewById(R.id.top_circle_left);
        ViewPropertyAnimator animate = topCircleLeft.animate();
        // On a phone with direction 1, the left circle moves to -16 px and the right circle to +16
        // px; tablets use 12 px.
        float offset = this.isTablet ? -12.0f : -16.0f;
        // Each pass flips the direction and restarts the floating animation
        animate.translationY(offset * ((float) this.animationDirection)).withLayer().setDuration(6000).withEndAction(new Runnable() {
            @Override
            public final void run() {
                // Only the left animator's end action recurses; the right one stays in step
                // because both use the same 6000 ms duration.
                ListActivity.this.animationDirection = ListActivity.this.animationDirection * -1;
                ListActivity.this.initBackgroundAnim();
            }
        }).start();
        findViewById(R.id.top_circle_right).animate().translationY((this.isTablet ? 12.0f : 16.0f) * ((float) this.animationDirection)).withLayer().setDuration(6000).start();
    }

    private final void initRecyclerView() {
        IssueItem.Companion.bindClickEvents(this.fastAdapter);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Three columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.clearOnScrollListeners();
        // With no item animator, adapter changes are applied without the default change
        // animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(this.fastAdapter);
        RecyclerViewHelper.setUp((RecyclerView) findViewById(R.id.recycler_view), 0);
        // issues must already be decoded before this call, which onCreate ensures by decoding
        // first.
        bind(issues);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_list);
        EventTracker.track("View_All_Titles");
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Lets the layout extend behind the status bar.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // The light status bar flag needs API 23, so older devices keep their default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ConstraintLayout constraintLayout = findViewById(R.id.base_layout);
            int systemUiVisibility = constraintLayout.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            constraintLayout.setSystemUiVisibility(systemUiVisibility);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.transparent));
        }
        String stringExtra = getIntent().getStringExtra(Extra.INSTANCE.getMAG());
        if (stringExtra != null) {
            // The TypeToken subclass keeps the generic element type, so Gson builds Document
            // objects rather than generic maps.
            Type type = new ListActivityIssueListType().getType();
            this.issues = new Gson().fromJson(stringExtra, type);
        }
        ((ImageView) findViewById(R.id.btn_back)).setOnClickListener(new ListActivityBackClickListener(this));
        ((LinearLayout) findViewById(R.id.top)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RecyclerView recyclerView = (RecyclerView) ListActivity.this.findViewById(R.id.recycler_view);
                // Tapping the top bar scrolls the grid back to the first item.
                if (recyclerView != null) {
                    recyclerView.smoothScrollToPosition(0);
                }
            }
        });
        initRecyclerView();
        Resources resources = getResources();
        // Read after initRecyclerView but before initBackground; the value is first used when
        // initBackgroundAnim runs 500 ms later.
        this.isTablet = resources != null ? resources.getBoolean(R.bool.isTablet) : false;
        initBackground();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling skips the withEndAction runnable, so the loop does not restart after the
        // activity is destroyed.
        findViewById(R.id.top_circle_left).animate().cancel();
        findViewById(R.id.top_circle_right).animate().cancel();
    }
}
