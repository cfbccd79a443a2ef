/*
 * Displays a map either pinned to a fixed point passed in the intent or following the device's
 * network-based position. onCreate reads the title and coordinates; when both coordinates are zero
 * it registers a location listener that redraws a single pin on every fix, and also places a pin
 * from the last known position if one exists; otherwise it places one pin with the passed detail
 * text. The fields showCurrentPos, firstZoomDone and locationListener are shared between onCreate,
 * the listener callbacks and the lifecycle methods. onResume registers the listener again, and
 * onPause and onStop unregister it.
 */
package ch.mimemex.androidapp;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;

import java.util.List;

public class Map extends MapActivity 
{
	/**
	 * True only when the caller supplied no coordinates, i.e. both read back as 0.
	 */
	private boolean showCurrentPos;
	/**
	 * Ensures only the first fix recenters and zooms the map, so later updates move the pin
	 * without fighting the user's own panning.
	 */
	private boolean firstZoomDone;
	/**
	 * Stays null in fixed-point mode; the lifecycle methods check it before touching the
	 * LocationManager.
	 */
	private LocationListener locationListener;
	
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map);
        
        TextView textTitle = (TextView)findViewById(R.id.textTitle);
        textTitle.setText(getIntent().getStringExtra("ch.mimemex.map.title"));
        // A missing extra reads as 0d; a real location at exactly 0,0 would therefore also be
        // treated as "no coordinates".
        double longitude = getIntent().getDoubleExtra("ch.mimemex.map.longitude", 0d);
        double latitude = getIntent().getDoubleExtra("ch.mimemex.map.latitude", 0d);
        // Without coordinates the current position is shown
        showCurrentPos = longitude == 0d && latitude == 0d;
        firstZoomDone = false;
        locationListener = null;
        
        MapView mapView = (MapView) findViewById(R.id.mapview);
        mapView.setBuiltInZoomControls(true);
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        
        if(showCurrentPos)
        {
        	// Each callback runs on the main thread via the LocationManager, so it can touch the
        	// map views directly.
        	locationListener = new LocationListener(){
				public void onLocationChanged(Location location) {
					if(location != null)                      
					{
					   MapView mapView = (MapView) findViewById(R.id.mapview);
					   MapController mc = mapView.getController();
					   // GeoPoint takes integer microdegrees: latitude 46.84756 becomes 46847560,
					   // with any remaining fraction cut off by the int cast.
					   GeoPoint p = new GeoPoint(
					        (int) (location.getLatitude() * 1E6), 
					        (int) (location.getLongitude() * 1E6));
					   List<Overlay> mapOverlays = mapView.getOverlays();
					   // Clearing the overlays first leaves exactly one position pin on screen,
					   // including replacing the pin added from the last known location.
					   mapOverlays.clear();
					   Drawable drawable = mapView.getContext().getResources().getDrawable(R.drawable.pin);
					   MapItemizedOverlay itemizedoverlay = new MapItemizedOverlay(drawable, mapView.getContext());
					   OverlayItem overlayitem = new OverlayItem(p, "Beispielfirma", "Ihre aktuelle Position");
					   itemizedoverlay.addOverlay(overlayitem);
					   mapOverlays.add(itemizedoverlay);
	 				   // Skipped when a last known location was already shown, because onCreate
	 				   // sets firstZoomDone before any fix arrives.
	 				   if(!firstZoomDone)
					   {
					   	  firstZoomDone = true;
					      mc.animateTo(p);
					      mc.setZoom(16);
					   }
					   mapView.invalidate();
					}
				}

				public void onStatusChanged(String provider, int status,
						Bundle extras) {
				}
				public void onProviderEnabled(String provider) {				
				}
				public void onProviderDisabled(String provider) {				
				}
	         };
			 // A minimum time and distance of 0 request every update the network provider
			 // delivers.
			 locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);
			 // May be null, for example right after boot; the map then stays at its default view
			 // until the listener's first fix.
			 Location initPosition = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			 if(initPosition != null)                      
			 {
				  firstZoomDone = true;
				  MapController mc = mapView.getController();
				  GeoPoint p = new GeoPoint((int) (initPosition.getLatitude() * 1E6), (int) (initPosition.getLongitude() * 1E6));
				  List<Overlay> mapOverlays = mapView.getOverlays();
				  Drawable drawable = this.getResources().getDrawable(R.drawable.pin);
				  MapItemizedOverlay itemizedoverlay = new MapItemizedOverlay(drawable, this);
				  OverlayItem overlayitem = new OverlayItem(p, "Beispielfirma", "Ihre aktuelle Position");
				  itemizedoverlay.addOverlay(overlayitem);
				  mapOverlays.add(itemizedoverlay);
			      mc.animateTo(p);
			      mc.setZoom(16);
				  mapView.invalidate();
			}
        }
        else
        {
			GeoPoint p = new GeoPoint((int) (latitude * 1E6), (int) (longitude * 1E6));
			List<Overlay> mapOverlays = mapView.getOverlays();
			Drawable drawable = this.getResources().getDrawable(R.drawable.marcagpin);
			MapItemizedOverlay itemizedoverlay = new MapItemizedOverlay(drawable, this);
			// The detail text from the caller may contain line breaks, such as street and town on
			// separate lines.
			OverlayItem overlayitem = new OverlayItem(p, "Beispielfirma", getIntent().getStringExtra("ch.mimemex.map.detail"));
			itemizedoverlay.addOverlay(overlayitem);
			mapOverlays.add(itemizedoverlay);
			MapController mc = mapView.getController();
	        mc.animateTo(p);
	        // Zoom level 16 is the same in all three branches, so fixed points and the current
	        // position appear at one scale.
	        mc.setZoom(16);
		    mapView.invalidate();
        }
    }

    @Override
    protected boolean isRouteDisplayed() {
        // MapActivity requires this answer; false reports that no route is drawn on the map.
        return false;
    }
    
    @Override
    protected void onResume() {
        super.onResume();
		// Registers the listener again after onPause removed it; in fixed-point mode nothing is
		// registered.
		if(showCurrentPos && locationListener != null)
		{
	        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
			locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);
		}
    }

    @Override
    protected void onPause() {
        super.onPause();
		if(showCurrentPos && locationListener != null)
		{
	        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
	        // Removing updates while paused stops location callbacks from arriving for a map that
	        // is not visible.
	        locationManager.removeUpdates(locationListener);
		}
    }

    @Override
    protected void onStop() {
    	super.onStop();
		if(showCurrentPos && locationListener != null)
		{
	        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
			// Removed again in onStop as well, so no registration outlives the visible activity.
			locationManager.removeUpdates(locationListener);
		}
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
