/*
 * Drives the map screen in two modes. In one it is opened from a branch with fixed coordinates. In
 * the other it is opened from the main menu's position button and follows location updates. A
 * shadow of the platform location manager supplies fixes, and update() then idles the main looper
 * so posted callbacks run before the checks. onlyPin demands exactly one overlay holding one pin,
 * which shows that updates replace the pin rather than adding more.
 */
package ch.mimemex.androidapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;

/** Jobs 6 and 7: a branch on the map, and the current position. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

    /**
     * Shadow of the application's location manager. The tests seed the last known fix through it,
     * push updates and count its registered listeners.
     */
    private final ShadowLocationManager locations = shadowOf((LocationManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.LOCATION_SERVICE));

    private static MapItemizedOverlay onlyPin(MapView mapView) {
        assertEquals(1, mapView.getOverlays().size());
        MapItemizedOverlay overlay = (MapItemizedOverlay) mapView.getOverlays().get(0);
        assertEquals(1, overlay.size());
        return overlay;
    }

    private static void assertAt(double latitude, double longitude, GeoPoint point) {
        // The point stores microdegrees as ints, so expected degrees are scaled by a million with
        // a tolerance of 1 for rounding; 46.84756 becomes 46847560.
        assertEquals(latitude * 1E6, point.getLatitudeE6(), 1);
        assertEquals(longitude * 1E6, point.getLongitudeE6(), 1);
    }

    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    private void update(double latitude, double longitude) {
        locations.simulateLocation(fix(latitude, longitude));
        // Idling the main looper runs any callbacks posted for the fix, so the pin has moved
        // before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityController<Map> currentPosition() throws Exception {
        // The position button's intent carries a title but no coordinates, so the screen is built
        // as the current-position view rather than a branch view.
        Intent intent = MimeMexMainTest.click(Start.launch(), R.id.imageButtonStandort);
        return Robolectric.buildActivity(Map.class, intent).setup();
    }

    @Test
    public void branchShowsOnePinThatTellsItsAddress() {
        Activity filialen = Robolectric.buildActivity(Filialen.class).setup().get();
        Intent intent = MimeMexMainTest.click(filialen, R.id.imageButtonChurMap);
        Map map = Robolectric.buildActivity(Map.class, intent).setup().get();

        assertEquals("Filiale Chur", ((TextView) map.findViewById(R.id.textTitle)).getText().toString());
        MapView mapView = map.findViewById(R.id.mapview);
        MapItemizedOverlay overlay = onlyPin(mapView);
        // The branch view uses this marker, while the current-position view is expected to use
        // R.drawable.pin.
        assertEquals(R.drawable.marcagpin, shadowOf(overlay.getDefaultMarker()).getCreatedFromResId());
        assertAt(46.84756, 9.523137, overlay.getItem(0).getPoint());
        // GeoPoint does not override equals, so this passes only if the centre is the very object
        // held by the pin.
        assertEquals(overlay.getItem(0).getPoint(), mapView.getMapCenter());
        assertEquals(16, mapView.getZoomLevel());
        // A branch view must not register for location updates.
        assertTrue(locations.getLocationUpdateListeners().isEmpty());

        // onTap is protected and reachable here only because the test shares its package.
        overlay.onTap(0);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Beispielfirma", dialog.getTitle().toString());
        assertEquals("Musterstrasse 1\n7000 Chur", dialog.getMessage().toString());
    }

    @Test
    public void lastKnownFixIsCentredAndUpdatesOnlyMoveThePin() throws Exception {
        // Seeding a last known fix lets the screen place and centre the pin before any update
        // arrives.
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix(46.85, 9.53));
        ActivityController<Map> controller = currentPosition();
        MapView mapView = controller.get().findViewById(R.id.mapview);
        MapItemizedOverlay overlay = onlyPin(mapView);
        assertEquals(R.drawable.pin, shadowOf(overlay.getDefaultMarker()).getCreatedFromResId());
        GeoPoint first = overlay.getItem(0).getPoint();
        assertAt(46.85, 9.53, first);
        assertEquals(first, mapView.getMapCenter());
        assertEquals(16, mapView.getZoomLevel());

        update(46.80, 9.83);
        OverlayItem moved = onlyPin(mapView).getItem(0);
        assertAt(46.80, 9.83, moved.getPoint());
        assertEquals("Ihre aktuelle Position", moved.getSnippet());
        // The centre is still the first point's object, so the update moved only the pin, from
        // 46.85, 9.53 to 46.80, 9.83.
        assertEquals(first, mapView.getMapCenter());
    }

    @Test
    public void withoutLastFixOnlyTheFirstUpdateCentres() throws Exception {
        ActivityController<Map> controller = currentPosition();
        MapView mapView = controller.get().findViewById(R.id.mapview);
        assertTrue(mapView.getOverlays().isEmpty());
        // Without a fix, nothing is pinned, and the centre stays null because the controller's
        // centre is set only by animateTo.
        assertNull(mapView.getMapCenter());

        update(46.85, 9.53);
        GeoPoint first = onlyPin(mapView).getItem(0).getPoint();
        // Only this first update centres the map; the next one moves the pin while the centre
        // remains this point.
        assertEquals(first, mapView.getMapCenter());
        assertEquals(16, mapView.getZoomLevel());
        update(46.80, 9.83);
        assertAt(46.80, 9.83, onlyPin(mapView).getItem(0).getPoint());
        assertEquals(first, mapView.getMapCenter());
    }

    @Test
    public void updatesStopOnPauseAndResumeAgain() throws Exception {
        ActivityController<Map> controller = currentPosition();
        // Resuming registers exactly one listener. Pausing must remove it, so a fix delivered
        // while paused leaves the overlays empty.
        assertEquals(1, locations.getLocationUpdateListeners().size());
        controller.pause();
        assertTrue(locations.getLocationUpdateListeners().isEmpty());
        update(46.85, 9.53);
        assertTrue(((MapView) controller.get().findViewById(R.id.mapview)).getOverlays().isEmpty());
        controller.resume();
        assertEquals(1, locations.getLocationUpdateListeners().size());
        update(46.85, 9.53);
        assertFalse(((MapView) controller.get().findViewById(R.id.mapview)).getOverlays().isEmpty());
    }
}
