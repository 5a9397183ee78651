/*
 * Checks that the app's launcher entry opens AboutActivity, that the screen shows the title, app
 * version and build from resources and the SDK version from AsBarcode, and that its URL button
 * starts an activity for the info URL.
 */
package com.garmetra.askeyboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.garmetra.asbarcode.AsBarcode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void launcherOpensAboutWithVersionsAndUrlButtonStartsInfoUrl() {
        Application app = RuntimeEnvironment.getApplication();
        // Uses the launcher intent the package manager builds from the manifest, so moving the
        // launcher entry to another activity fails here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(AboutActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start, resume and visible, so the views are filled in before they
        // are read.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, launch).setup().get();

        assertEquals(app.getString(R.string.xzy0700000_title), about.getSupportActionBar().getTitle().toString());
        assertEquals(app.getString(R.string.app_ver), text(about, R.id.version_textView));
        assertEquals(app.getString(R.string.app_build), text(about, R.id.build_textView));
        assertEquals(AsBarcode.getInstance().getSDKVersion(app), text(about, R.id.sdk_version_textView));

        about.findViewById(R.id.url_button).performClick();
        // The started intent carries the info URL as its data.
        assertEquals(Uri.parse(app.getString(R.string.common_info_url)),
                shadowOf(about).getNextStartedActivity().getData());
    }

    /**
     * Reads a TextView's text as a String; a view of another type would fail the cast.
     */
    private static String text(AboutActivity about, int id) {
        return ((TextView) about.findViewById(id)).getText().toString();
    }
}
