/*
 * Keeps a list of pins for a map and shows the tapped pin's title and snippet in a dialog built on
 * the given context. Each addOverlay appends to the list and calls populate(). populate() rebuilds
 * the parent's copy by calling size() and createItem(i) for each index, and getItem reads from
 * that copy.
 */
package ch.mimemex.androidapp;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;

/**
 * The pins of a Map, drawn with one marker. Tapping a pin shows its title and text in a dialog.
 */
public class MapItemizedOverlay extends ItemizedOverlay<OverlayItem> {
	
	private ArrayList<OverlayItem> overlays = new ArrayList<OverlayItem>();
	private Context context;
	
	public MapItemizedOverlay(Drawable defaultMarker, Context context) {
		super(defaultMarker);
		this.context = context;
	}
	
	public void addOverlay(OverlayItem overlay) {
		overlays.add(overlay);
		// Without this call the parent's copy stays stale, so getItem would miss the new pin or
		// throw for its index.
		populate();
	}
	
	@Override
	protected OverlayItem createItem(int i) {
		return overlays.get(i);
	}
	
	@Override
	public int size() {
		return overlays.size();
	}
	
	@Override
	protected boolean onTap(int index) {
		// The index is read straight from this list, so it must lie between 0 and size()-1 or get
		// throws.
		OverlayItem item = overlays.get(index);
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setTitle(item.getTitle());
		dialog.setMessage(item.getSnippet());
		dialog.show();
		return true;
	}
}
