/*
 * Groups many positions that share one element's name, size and bitmap provider, holding each
 * position as a Point in a list while the inherited x and y stay 0,0.
 */
package com.duowan.kiwi.barrage;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

public class PowderElementSet extends PowderElement {
    public final List<Point> list = new ArrayList<>();

    /**
     * The element's own x,y becomes the first entry of the list.
     */
    public PowderElementSet(PowderElement element) {
        this(element.name, element.width, element.height, element.bitmapProvider);
        addPoint(element.x, element.y);
    }

    public PowderElementSet(String name, int width, int height, BitmapProvider<Integer> bitmapProvider) {
        super(name, 0, 0, width, height, bitmapProvider);
    }

    public void addPoint(int x, int y) {
        list.add(new Point(x, y));
    }

    /**
     * Copies the coordinates into a new Point, so later changes to the argument leave the list
     * unchanged.
     */
    public void addPointFrom(Point point) {
        addPoint(point.x, point.y);
    }

    @Override
    public String toString() {
        return "PowderElementSet{" +
                "name='" + name + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", list=" + list +
                '}';
    }
}
