// Stand-in for the Google Maps add-on's MapController, which no registry serves: it keeps the
// centre and zoom it is given.
package com.google.android.maps;

public class MapController {
    GeoPoint center;
    int zoom;

    public void animateTo(GeoPoint point) {
        center = point;
    }

    public int setZoom(int zoomLevel) {
        zoom = zoomLevel;
        return zoom;
    }
}
