/*
 * Tests the launcher screen: its six buttons, where each one leads, and the torch toggle. The
 * torch tests set up the camera's supported flash modes before launch. They then read the mode
 * back through a fresh handle on camera 0.
 */
package ch.mimemex.androidapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 1, 8 and 9: the main menu, the company website and the flash light. */
@RunWith(RobolectricTestRunner.class)
public class MimeMexMainTest {

    /**
     * Shared by every test class in the package. The shadow hands out each started intent once, so
     * successive clicks on one activity each see their own intent, and the result is null if the
     * click started none.
     */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherShowsSixButtons() throws Exception {
        Activity main = Start.launch();
        assertTrue(main instanceof MimeMexMain);
        for (int id : new int[] {R.id.imageButtonNotfallnummern, R.id.imageButtonPanneUnfall, R.id.imageButtonStandort,
                R.id.imageButtonFilialen, R.id.imageButtonWeb, R.id.imageButtonTaschenlampe}) {
            // isShown needs the button and all of its ancestors visible and attached, so a hidden
            // row also fails here.
            assertTrue(main.findViewById(id).isShown());
        }
    }

    @Test
    public void buttonsOpenTheirScreensAndTheWebsite() throws Exception {
        Activity main = Start.launch();
        assertEquals(NotfallNummern.class.getName(),
                click(main, R.id.imageButtonNotfallnummern).getComponent().getClassName());
        assertEquals(PanneUnfall.class.getName(), click(main, R.id.imageButtonPanneUnfall).getComponent().getClassName());
        assertEquals(Filialen.class.getName(), click(main, R.id.imageButtonFilialen).getComponent().getClassName());
        Intent map = click(main, R.id.imageButtonStandort);
        assertEquals(Map.class.getName(), map.getComponent().getClassName());
        assertEquals("Aktuelle Position", map.getStringExtra("ch.mimemex.map.title"));
        // Having no latitude is what sets the position intent apart from a branch's map intent.
        assertFalse(map.hasExtra("ch.mimemex.map.latitude"));
        Intent web = click(main, R.id.imageButtonWeb);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://www.firma.example", web.getDataString());
    }

    private static String flashMode() {
        Camera camera = Camera.open(0);
        String mode = camera.getParameters().getFlashMode();
        camera.release();
        return mode;
    }

    @Test
    public void flashLightTogglesTheTorchAndItsIcon() throws Exception {
        Camera camera = Camera.open(0);
        // The torch must be listed before launch because FlashLight.isSupported looks for it.
        // Without it the click shows the unsupported message, as the last test does.
        shadowOf(camera.getParameters()).setSupportedFlashModes(
                Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH);
        camera.release();
        ImageButton button = Start.launch().findViewById(R.id.imageButtonTaschenlampe);

        button.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, flashMode());
        // The icon is the selected drawable while the torch is on and the default one once it is
        // off.
        assertEquals(R.drawable.taschenlampe_selected, shadowOf(button.getDrawable()).getCreatedFromResId());
        button.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, flashMode());
        assertEquals(R.drawable.taschenlampe_default, shadowOf(button.getDrawable()).getCreatedFromResId());
        // A null latest dialog shows that no unsupported message appeared during either click.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void flashLightWithoutTorchSaysSo() throws Exception {
        // No flash modes are set up here, so the support check fails; the click must show the
        // message and leave the mode anything but torch.
        Start.launch().findViewById(R.id.imageButtonTaschenlampe).performClick();
        assertEquals("Diese Funktion wird auf Ihrem Telefon leider nicht unterstützt.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode()));
    }
}
