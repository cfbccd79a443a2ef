/*
 * Checks the breakdown and accident menu. Six buttons open the detail screen with a title and an
 * asset URL, and two open outside websites. The detail screen must show that title and load the
 * URL. Each expected page name is checked twice: once in the intent, after the asset prefix, and
 * once by opening it from the app's assets.
 */
package ch.mimemex.androidapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

/** Jobs 3 and 4: the breakdown and accident menu and its bundled pages. */
@RunWith(RobolectricTestRunner.class)
public class PanneUnfallTest {

    /**
     * The platform's URL prefix for files in an app's assets folder; the asset manager opens the
     * same files by bare name, without this prefix.
     */
    private static final String ASSETS = "file:///android_asset/";

    @Test
    public void pageButtonsOpenTheirBundledPages() throws Exception {
        Activity activity = Robolectric.buildActivity(PanneUnfall.class).setup().get();
        // The ids, titles and pages arrays run in parallel, one entry per button in the same
        // order.
        int[] ids = {R.id.imageButtonUnfall, R.id.imageButtonPanne, R.id.imageButtonABCDSchema,
                R.id.imageButtonBeatmung, R.id.imageButtonThorax, R.id.imageButtonBlutstillung};
        String[] titles = {"Unfall", "Panne", "ABCD-Schema", "Beatmung", "Thoraxkompression", "Blutstillung"};
        String[] pages = {"Panne_Unfall.html", "Panne_Panne.html", "Panne_ABCD.html", "Panne_Beatmung.html",
                "Panne_Thorax.html", "Panne_Blutstillung.html"};
        for (int i = 0; i < ids.length; i++) {
            Intent detail = MimeMexMainTest.click(activity, ids[i]);
            assertEquals(PanneUnfallDetail.class.getName(), detail.getComponent().getClassName());
            assertEquals(titles[i], detail.getStringExtra("ch.mimemex.panneunfalldetail.title"));
            assertEquals(ASSETS + pages[i], detail.getStringExtra("ch.mimemex.panneunfalldetail.url"));
            // open throws an IOException for a missing page, so that throw, not the null check, is
            // what fails the test when a page is absent.
            InputStream page = activity.getAssets().open(pages[i]);
            assertNotNull(page);
            page.close();
        }
    }

    @Test
    public void clubButtonsOpenTheirWebsites() {
        Activity activity = Robolectric.buildActivity(PanneUnfall.class).setup().get();
        Intent tcs = MimeMexMainTest.click(activity, R.id.imageButtonTCS);
        assertEquals(Intent.ACTION_VIEW, tcs.getAction());
        assertEquals("http://www.tcs.ch", tcs.getDataString());
        assertEquals("http://www.verkehrsclub.ch", MimeMexMainTest.click(activity, R.id.imageButtonVCS).getDataString());
    }

    @Test
    public void detailShowsTitleAndLoadsPage() {
        Activity menu = Robolectric.buildActivity(PanneUnfall.class).setup().get();
        Intent intent = MimeMexMainTest.click(menu, R.id.imageButtonThorax);
        Activity detail = Robolectric.buildActivity(PanneUnfallDetail.class, intent).setup().get();
        assertEquals("Thoraxkompression", ((TextView) detail.findViewById(R.id.textTitle)).getText().toString());
        WebView webView = detail.findViewById(R.id.webView);
        // The loaded URL must equal the intent's extra exactly, so the detail screen has to pass
        // it through unchanged.
        assertEquals(ASSETS + "Panne_Thorax.html", shadowOf(webView).getLastLoadedUrl());
        // An ARGB value of zero has zero alpha, so the web view draws no background of its own.
        assertEquals(0x00000000, shadowOf(webView).getBackgroundColor());
    }
}
