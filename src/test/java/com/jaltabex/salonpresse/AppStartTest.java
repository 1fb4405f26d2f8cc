/*
 * Checks the app's first launch under Robolectric: Sdk starts unactivated, the launcher intent
 * resolves to CodeActivity, and that screen shows its PIN, name and mail fields.
 */
package com.jaltabex.salonpresse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.jaltabex.salonpresse.activities.CodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.auth.Sdk;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appStartsUnactivatedOnTheCodeScreen() {
        DPApp app = (DPApp) RuntimeEnvironment.getApplication();
        assertFalse("the app's own key is not a bundled one", Sdk.activated);

        // The launcher activity is found the way a home screen finds it, by ACTION_MAIN and
        // CATEGORY_LAUNCHER in this package; the first match is taken.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        assertEquals(CodeActivity.class.getName(), launcher.activityInfo.name);

        CodeActivity activity = Robolectric.setupActivity(CodeActivity.class);
        // A missing field fails on null before its visibility is checked.
        for (int id : new int[]{R.id.et_pin, R.id.et_name, R.id.et_mail}) {
            View field = activity.findViewById(id);
            assertNotNull(field);
            assertEquals(View.VISIBLE, field.getVisibility());
        }
    }
}
