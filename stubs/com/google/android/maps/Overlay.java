// Stand-in for the Google Maps add-on's Overlay, which no registry serves: something a MapView
// shows; it draws nothing.
package com.google.android.maps;

public abstract class Overlay {
}
