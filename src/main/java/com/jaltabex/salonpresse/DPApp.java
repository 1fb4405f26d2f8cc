package com.jaltabex.salonpresse;

import android.content.Context;

import java.io.File;

import l.b.k.o_2;
import l.q.a;
import l.q.b;

import o.r.c.f;
import o.r.c.i;

public final class DPApp extends b {
    public static File cache;
    public static DPApp instance;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(f marker) {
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
        if (base != null) {
            a.b(this);
            super.attachBaseContext(base);
            return;
        }
        i.a("base");
        throw null;
    }

    public void onCreate() {
        super.onCreate();
        instance = this;
        cache = getCacheDir();
        o_2.a(true);
        m.c.a.b.a config = new m.c.a.b.a();
        config.a(true);
        config.a(this, "YOUR_API_KEY");
    }
}
