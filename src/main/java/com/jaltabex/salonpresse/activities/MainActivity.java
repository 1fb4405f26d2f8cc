/*
 * Loads the issue list in onCreate into a ViewPager carousel, and lets the all-titles button hand
 * that list as JSON to ListActivity. The API answers on OkHttp's thread, so both outcomes switch
 * to runOnUiThread before touching views or the issues field.
 */
package com.jaltabex.salonpresse.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.jaltabex.salonpresse.R;
import com.jaltabex.salonpresse.adapters.HorizontalPagerAdapter;
import com.jaltabex.salonpresse.utils.Extra;
import com.jaltabex.salonpresse.utils.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.auth.ApiError;
import app.auth.Document;
import app.auth.PressApi;
import app.auth.ResultCallback;

/** Home: the carousel of the latest issues and the way to all titles. */
public final class MainActivity extends BaseActivity {
    public List<Document> issues = new ArrayList<>();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // If PressApi was not initialised, failed runs at once on this thread, and runOnUiThread
        // then shows the toast immediately.
        PressApi.Companion.issues(new ResultCallback<List<Document>, ApiError>() {
            @Override
            public void succeed(List<Document> list) {
                runOnUiThread(() -> {
                    MainActivity.this.issues = list;
                    ((ViewPager) findViewById(R.id.carousel)).setAdapter(new HorizontalPagerAdapter(MainActivity.this, list));
                });
            }

            @Override
            public void failed(ApiError error) {
                runOnUiThread(() -> Toast.makeText(MainActivity.this, getString(error.errorCode), Toast.LENGTH_LONG).show());
            }
        });
        findViewById(R.id.btn_all_titles).setOnClickListener(view -> {
            Intent intent = new Intent(this, ListActivity.class);
            // Until the load succeeds, and after a failure, issues is still the empty list, so
            // ListActivity receives "[]".
            intent.putExtra(Extra.INSTANCE.getMAG(), new Gson().toJson(this.issues));
            startActivity(intent);
        });
    }
}
