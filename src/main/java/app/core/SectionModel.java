/*
 * Models one section of a React sectioned list as a flat run of items: an optional header at index
 * 0, then the rows from the "d" array, then an optional footer last. getItem and getItemType turn
 * a flat index into that layout and return either a map of fields or an int type. The static
 * typeMapper is a single instance shared by all sections.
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

public final class SectionModel {

    public int sectionIndex;
    public List<ReadableMap> rows;
    public boolean hasHeader;
    public boolean hasFooter;
    public String header;
    public String footer;
    public int itemCount;
    public static final IdAllocator typeMapper = new IdAllocator();

    public SectionModel(int sectionIndex, ReadableMap section) {
        this.sectionIndex = sectionIndex;
        parseSection(section);
    }

    /**
     * With a header, flat index 3 is row 2; without one, the index is unchanged.
     */
    public int toDataIndex(int itemIndex) {
        return hasHeader ? itemIndex - 1 : itemIndex;
    }

    public int getItemCount() {
        return itemCount;
    }

    /**
     * An empty or missing "mh" or "mf" string means there is no header or footer. Example: four
     * rows plus a header and no footer give itemCount 5.
     */
    public final void parseSection(ReadableMap section) {
        String header = ReactHelper.safelyParseString(section, "mh", null);
        hasHeader = !TextUtils.isEmpty(header);
        this.header = header;
        String footer = ReactHelper.safelyParseString(section, "mf", null);
        hasFooter = !TextUtils.isEmpty(footer);
        this.footer = footer;
        ReadableArray rows = ReactHelper.safelyParseArray(section, "d");
        Assertions.assertNotNull(rows);
        this.rows = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            ListUtils.add(this.rows, rows.getMap(i));
        }
        itemCount = rows.size() + (hasHeader ? 1 : 0) + (hasFooter ? 1 : 0);
    }

    /**
     * Unlike parseSection, this marks the footer present even for an empty string, and the recount
     * moves the footer's flat index to itemCount - 1.
     */
    public void setFooter(String footer) {
        hasFooter = true;
        this.footer = footer;
        updateItemCount();
    }

    public void setHeader(String header) {
        hasHeader = true;
        this.header = header;
        updateItemCount();
    }

    public final void updateItemCount() {
        itemCount = rows.size() + (hasHeader ? 1 : 0) + (hasFooter ? 1 : 0);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public Map<String,Object> getItem(int itemIndex) {
        Map<String,Object> result = new HashMap<>(3);
        MapUtils.put(result, "sectionIndex", sectionIndex);
        // Example with a header, two rows and a footer (itemCount 4): index 0 gives the header,
        // index 3 gives the footer, and index 1 gives rowIndex 0 plus that row's fields. When
        // ListUtils.get yields no row, the map holds only sectionIndex and rowIndex.
        if (hasHeader && itemIndex == 0) {
            MapUtils.put(result, "header", header);
        } else if (hasFooter && itemIndex == itemCount - 1) {
            MapUtils.put(result, "footer", footer);
        } else {
            if (hasHeader)
                --itemIndex;
            MapUtils.put(result, "rowIndex", itemIndex);
            ReadableMap row = ListUtils.get(this.rows, itemIndex, null);
            if (row != null) {
                HashMap<String, Object> params = row.toHashMap();
                if (params != null) {
                    MapUtils.putAll(result, params);
                }
            }

        }
        return result;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public int getItemType(int itemIndex) {
        // Headers, footers and rows each go through their own typeMapper and BitFlags calls, and
        // rows are keyed on their "m" string. An index with no row falls back to the header's
        // type.
        if (hasHeader && itemIndex == 0) {
            return BitFlags.withFlag512(typeMapper.getIdOrAltKey(header));
        } else if (hasFooter && itemIndex == itemCount - 1) {
            return BitFlags.withFlag1024(typeMapper.getIdOrOtherKey(footer));
        } else {
            itemIndex = hasHeader ? itemIndex - 1 : itemIndex;
            ReadableMap row = ListUtils.get(rows, itemIndex, null);
            if (row == null)
                return BitFlags.withFlag512(typeMapper.getIdOrAltKey(header));
            String type = ReactHelper.safelyParseString(row, "m", null);
            return BitFlags.withFlag256(typeMapper.getIdOrDefaultKey(type));
        }
    }
}
