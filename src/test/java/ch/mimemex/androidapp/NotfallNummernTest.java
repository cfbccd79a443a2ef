/*
 * Clicks each of the seven emergency buttons and checks that it starts a direct call to its
 * number, not a dialer. ids and numbers are parallel arrays, so index i of one must describe index
 * i of the other.
 */
package ch.mimemex.androidapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 2: each emergency button dials its number at once. */
@RunWith(RobolectricTestRunner.class)
public class NotfallNummernTest {

    @Test
    public void eachButtonCallsItsNumber() {
        Activity activity = Robolectric.buildActivity(NotfallNummern.class).setup().get();
        int[] ids = {R.id.imageButtonPolizei, R.id.imageButtonAmbulanz, R.id.imageButtonFeuerwehr,
                R.id.imageButtonPannenhilfe, R.id.imageButtonRega, R.id.imageButtonNotruf, R.id.imageButtonToxZentrum};
        String[] numbers = {"117", "144", "118", "140", "1414", "112", "145"};
        for (int i = 0; i < ids.length; i++) {
            Intent call = MimeMexMainTest.click(activity, ids[i]);
            assertEquals(Intent.ACTION_CALL, call.getAction());
            assertEquals("tel:" + numbers[i], call.getDataString());
            // assertEquals on the whole flag set requires the new-task flag to be the only flag
            // set, not merely present.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, call.getFlags());
        }
    }
}
