/*
 * Checks that the branch screen gives each of its four branches a working call button, mail button
 * and map button. Row i of the id table lines up with entry i of every expected-value array. The
 * arrays must therefore keep the same branch order. Each click's started intent is read back
 * through MimeMexMainTest.click.
 */
package ch.mimemex.androidapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 5: per branch, a call, a mail and a map. */
@RunWith(RobolectricTestRunner.class)
public class FilialenTest {

    @Test
    public void eachBranchCallsMailsAndMaps() {
        Activity activity = Robolectric.buildActivity(Filialen.class).setup().get();
        // One row per branch, with the columns in the fixed order call, mail, map; the loop reads
        // them as ids[i][0], ids[i][1] and ids[i][2].
        int[][] ids = {
                {R.id.imageButtonChurTelefon, R.id.imageButtonChurEMail, R.id.imageButtonChurMap},
                {R.id.imageButtonArosaTelefon, R.id.imageButtonArosaEMail, R.id.imageButtonArosaMap},
                {R.id.imageButtonDavosTelefon, R.id.imageButtonDavosEMail, R.id.imageButtonDavosMap},
                {R.id.imageButtonDisentisTelefon, R.id.imageButtonDisentisEMail, R.id.imageButtonDisentisMap}};
        String[] mails = {"chur@firma.example", "arosa@firma.example", "davos@firma.example", "disentis@firma.example"};
        String[] titles = {"Filiale Chur", "Filiale Arosa", "Filiale Davos", "Filiale Disentis / Mustér"};
        String[] details = {"Musterstrasse 1\n7000 Chur", "Musterstrasse 2\n7050 Arosa", "Musterstrasse 3\n7260 Davos",
                "Musterstrasse 4\n7180 Disentis / Mustér"};
        // Each pair is longitude first, then latitude, because the assertions below read index 0
        // as longitude and index 1 as latitude.
        double[][] coordinates = {{9.523137, 46.84756}, {9.6767891, 46.7774754}, {9.837652, 46.8043},
                {8.854114, 46.705312}};
        for (int i = 0; i < ids.length; i++) {
            Intent call = MimeMexMainTest.click(activity, ids[i][0]);
            assertEquals(Intent.ACTION_CALL, call.getAction());
            assertEquals("tel", call.getScheme());
            // The expected number is built from the loop index, so the first branch expects the
            // shared base digits followed by 1, the fourth followed by 4.
            assertEquals("+4100000000" + (i + 1), call.getData().getSchemeSpecificPart());

            Intent chooser = MimeMexMainTest.click(activity, ids[i][1]);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The send intent is not started directly but wrapped in a chooser, so the real mail
            // intent has to be pulled out of the chooser's extra.
            Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, mail.getAction());
            assertArrayEquals(new String[] {mails[i]}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
            assertEquals("Beispielfirma App", mail.getStringExtra(Intent.EXTRA_SUBJECT));

            Intent map = MimeMexMainTest.click(activity, ids[i][2]);
            assertEquals(Map.class.getName(), map.getComponent().getClassName());
            assertEquals(titles[i], map.getStringExtra("ch.mimemex.map.title"));
            assertEquals(details[i], map.getStringExtra("ch.mimemex.map.detail"));
            // A delta of 0 demands exact doubles, and the default 0 returned for a missing extra
            // fails against every listed coordinate.
            assertEquals(coordinates[i][0], map.getDoubleExtra("ch.mimemex.map.longitude", 0), 0);
            assertEquals(coordinates[i][1], map.getDoubleExtra("ch.mimemex.map.latitude", 0), 0);
        }
    }
}
