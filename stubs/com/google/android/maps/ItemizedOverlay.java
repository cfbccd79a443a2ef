// Stand-in for the Google Maps add-on's ItemizedOverlay, which no registry serves: it keeps the
// pins that its subclass hands on in populate(); it draws no marker, and a tap on a pin
// reaches the subclass's onTap(index).
package com.google.android.maps;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
    private final Drawable defaultMarker;
    private final List<Item> items = new ArrayList<Item>();

    public ItemizedOverlay(Drawable defaultMarker) {
        this.defaultMarker = defaultMarker;
    }

    protected abstract Item createItem(int i);

    public abstract int size();

    protected final void populate() {
        items.clear();
        for (int i = 0; i < size(); i++) {
            items.add(createItem(i));
        }
    }

    public Item getItem(int position) {
        return items.get(position);
    }

    public Drawable getDefaultMarker() {
        return defaultMarker;
    }

    protected boolean onTap(int index) {
        return false;
    }
}
