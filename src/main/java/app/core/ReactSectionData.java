/*
 * Holds one section of a React-driven list. applyParams reads an optional header title and height,
 * an optional footer title and height, and the item maps under "d" from a ReadableMap. Positions
 * run header first, then items, then footer, and itemCount counts all three, so getItem and
 * getItemType both map a flat position back to one of them. getItemType combines an id from the
 * shared TYPE_RESOLVER with a flag bit for each kind, so header, footer and data views get
 * distinct type numbers.
 */
package app.core;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.facebook.infer.annotation.Assertions;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.utils.ReactHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ReactSectionData {
    /**
     * Static and shared by every section, so the same title or item "m" value maps to the same
     * view type id across sections.
     */
    public static final IdAllocator2 TYPE_RESOLVER = new IdAllocator2();

    public boolean hasHeader;
    public boolean hasFooter;
    public String headerTitle;
    public String footerTitle;

    public List<ReadableMap> items;

    public int sectionIndex;
    public int itemCount;
    // real time params
    public int itemWidth = 0;
    public int headerHeight;
    public int footerHeight;


    public ReactSectionData(int sectionIndex, ReadableMap params) {
        this.sectionIndex = sectionIndex;
        applyParams(params);
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public int getItemIndexOffset(int index) {
        // Example: with a header, flat index 3 is item 2; without a header it stays 3.
        return hasHeader ? index - 1 : index;
    }

    public int getItemCount() {
        return itemCount;
    }

    public final void applyParams(ReadableMap params) {
        // p.mh header && footer
        headerTitle = ReactHelper.safelyParseString(params, "mh", null);
        hasHeader = !TextUtils.isEmpty(headerTitle);
        if (hasHeader) {
            // Read only when the title is present, so without a header the previous headerHeight
            // is kept; the same holds for footerHeight.
            headerHeight = ReactHelper.safelyParseInt(params, "hh", 0);
        }
        footerTitle = ReactHelper.safelyParseString(params, "mf", null);
        hasFooter = !TextUtils.isEmpty(footerTitle);
        if (hasFooter) {
            footerHeight = ReactHelper.safelyParseInt(params, "hf", 0);
        }

        // data
        ReadableArray data = ReactHelper.safelyParseArray(params, "d");
        // A missing "d" array fails here instead of leaving items unset.
        Assertions.assertNotNull(data);
        items = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.isNull(i)) {
                continue;
            }
            ReadableMap item = data.getMap(i);
            itemWidth = ReactHelper.safelyParseInt(item, "w", 0);
            ListUtils.add(items, item);
        }
        // Counts items.size(), null entries excluded, matching updateItemCount.
        itemCount = items.size() + (hasHeader ? 1 : 0) + (hasFooter ? 1 : 0);
    }

    public void setFooterTitle(String footerTitle) {
        // Forces the footer on even for an empty title and keeps the earlier footerHeight. The
        // count grows by one only if the footer was absent, and setHeaderTitle works the same way.
        hasFooter = true;
        this.footerTitle = footerTitle;
        updateItemCount();
    }

    public void setHeaderTitle(String headerTitle) {
        hasHeader = true;
        this.headerTitle = headerTitle;
        updateItemCount();
    }

    public final void updateItemCount() {
        this.itemCount = items.size()
                + (hasHeader ? 1 : 0)
                + (hasFooter ? 1 : 0);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public Map<String, Object> getItem(int position) {
        Map<String, Object> item = new HashMap<>(3);
        MapUtils.put(item, "sectionIndex", sectionIndex);
        // Example: header, 3 items and footer give itemCount 5. Position 0 is the header, 4 is the
        // footer, and 2 becomes itemIndex 1.
        if (hasHeader && position == 0) {
            // header only
            MapUtils.put(item, "header", headerTitle);
            MapUtils.put(item, "hh", headerHeight);
            return item;
        } else if (hasFooter && position == itemCount - 1) {
            // footer only
            MapUtils.put(item, "footer", footerTitle);
            MapUtils.put(item, "hf", footerHeight);
            return item;
        }
        // data only
        position = hasHeader ? position - 1 : position;
        MapUtils.put(item, "itemIndex", position);
        ReadableMap data = ListUtils.get(items, position, null);
        // When no map is found for the index, the result holds only sectionIndex and itemIndex.
        if (data != null) {
            HashMap<String, Object> props = data.toHashMap();
            if (props != null) {
                MapUtils.putAll(item, props);
            }
        }

        return item;
    }

    // view item type
    // 0000 0000 0000 0000 0000 0010_0000 0000 header
    // 0000 0000 0000 0000 0000 0100_0000 0000 footer
    // 0000 0000 0000 0000 0000 0001_xxxx xxxx data
    @SuppressLint("AvoidExMethodDefaultNull")
    public int getItemType(int position) {
        if (hasHeader && position == 0) {
            return BitFlags2.addFlag512(
                    TYPE_RESOLVER.getSecondaryId(headerTitle));
        } else if (hasFooter && position == itemCount - 1) {
            return BitFlags2.addFlag1024(
                    TYPE_RESOLVER.getTertiaryId(footerTitle));
        }
        position = hasHeader ? position - 1 : position;
        ReadableMap param = ListUtils.get(items, position, null);
        // Items are typed by their "m" value, so items sharing it share a view type.
        String m = ReactHelper.safelyParseString(param, "m", null);
        return BitFlags2.addFlag256(
                TYPE_RESOLVER.getPrimaryId(m));
    }
}
