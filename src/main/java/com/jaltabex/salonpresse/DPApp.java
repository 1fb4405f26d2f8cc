/*
 * Application subclass that installs multidex support while the base context attaches, then on
 * creation publishes itself and its cache directory through static fields, enables AppCompat
 * vector drawables from resources, and activates Sdk with a fixed label and key. The Companion
 * getters read those same statics, so they return null until onCreate has run.
 */
package com.jaltabex.salonpresse;

import android.content.Context;

import java.io.File;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import app.auth.Sdk;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DPApp extends MultiDexApplication {
    public static File cache;
    public static DPApp instance;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final DPApp getInstance() {
            return DPApp.instance;
        }

        private final void setInstance(DPApp value) {
            DPApp.instance = value;
        }

        public final File getCache() {
            return DPApp.cache;
        }

        private final void setCache(File value) {
            DPApp.cache = value;
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        // A null base skips installation and reaches the Kotlin not-null parameter check, which
        // throws, so the throw null after it is not reached.
        if (base != null) {
            MultiDex.install(this);
            super.attachBaseContext(base);
            return;
        }
        Intrinsics.checkParameterIsNotNull(base, "base");
        throw null;
    }

    public void onCreate() {
        super.onCreate();
        instance = this;
        cache = getCacheDir();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        Sdk.Companion.activate("PR", "YOUR_API_KEY", this);
    }
}
