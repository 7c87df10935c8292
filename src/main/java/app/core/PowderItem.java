/*
 * Abstract pairing of a PowderElement with a replaceable Coordinate. The bitmap, cache key and
 * name are all read through the element's fields.
 */
package app.core;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.duowan.kiwi.barrage.PowderElement;

public abstract class PowderItem {
    public final PowderElement element;
    @NonNull
    public Coordinate coordinate;

    public PowderItem(PowderElement element, @NonNull Coordinate coordinate) {
        this.element = element;
        this.coordinate = coordinate;
    }

    public Bitmap getBitmap(int cornerRadius) {
        return element.bitmapProvider.getBitmap(cornerRadius);
    }

    public int getKey() {
        return element.bitmapProvider.createKey();
    }

    public String getName() {
        return element.name;
    }

    /**
     * getBitmap and getKey dereference both element and bitmapProvider without checks, so callers
     * test this first.
     */
    public boolean hasBitmapProvider() {
        return element != null && element.bitmapProvider != null;
    }

    @NonNull
    public Coordinate getCoordinate() {
        return coordinate;
    }

}
