/*
 * Drives one ProgressWebView inside a Robolectric activity through its progress bar, its title
 * view and its download listener, in a single test whose steps share that view. Each step reads
 * its result back through the progressbar field, the bound TextView or the Intents the shadow
 * activity recorded. The last step has no assertion and passes only by finishing without an
 * exception.
 */
package com.evvanor.common.service.secret.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The web view's progress bar, title and downloads.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgressWebViewTest {

    @Test
    public void progressTitleAndDownload() {
        // setup() takes the activity through create, start and resume, so it has a window for the
        // view before setContentView.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProgressWebView webView = new ProgressWebView(activity);
        activity.setContentView(webView);

        webView.setProgressBarProgress(50);
        // At 50 the bar is visible and holds that value; at 100 it is hidden, so full progress is
        // where it disappears.
        assertEquals(View.VISIBLE, webView.progressbar.getVisibility());
        assertEquals(50, webView.progressbar.getProgress());
        webView.setProgressBarProgress(100);
        assertEquals(View.GONE, webView.progressbar.getVisibility());

        TextView title = new TextView(activity);
        webView.setTitle(title);
        webView.setTitle("123456789012345");
        // Worked case: the 15-character title comes back as its first 10 characters plus "...", 13
        // characters in all.
        assertEquals("1234567890...", title.getText().toString());

        // The shadow hands back the listener the view registered, so calling it stands in for the
        // page starting a download; the empty strings and zero length are not read by these
        // checks.
        shadowOf(webView).getDownloadListener().onDownloadStart("https://dl.example/game.apk", "", "", "", 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The listener opened the URL with a plain ACTION_VIEW Intent that carries it as data.
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://dl.example/game.apk", started.getDataString());

        // With no app installed to open the link, the download is dropped and the game keeps running.
        shadowOf(activity.getApplication()).checkActivities(true);
        // Under checkActivities(true) Robolectric throws ActivityNotFoundException for an Intent
        // that nothing resolves, so this call ends the test normally only if the view's listener
        // handles that exception.
        shadowOf(webView).getDownloadListener().onDownloadStart("https://dl.example/game.apk", "", "", "", 0);
    }
}
