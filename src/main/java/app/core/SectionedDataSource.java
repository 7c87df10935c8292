/*
 * Flattens sections built from a React Native array into one run of positions, where each section
 * covers getItemCount consecutive positions after the sections before it.
 */
package app.core;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Pair;

import com.facebook.react.bridge.ReadableArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SectionedDataSource {
    public List<SectionModel> sections = new ArrayList<>();

    public SectionedDataSource(ReadableArray data) {
        parseSections(data);
    }

    public int getTotalItemCount() {
        int numberOfItems = 0;
        for (SectionModel model : sections) {
            numberOfItems += model.getItemCount();
        }
        return numberOfItems;
    }

    /**
     * Adds up section counts until position falls in [start, start + count - 1], then asks that
     * section with the local offset. Example: with counts 3 and 2, position 4 falls in section 1
     * at offset 1. A position outside every section gives 0.
     */
    public int getItemType(int position) {
        int numberOfItems = 0;
        for (SectionModel model : sections) {
            if (position >= numberOfItems && position <= (numberOfItems + model.getItemCount()) - 1) {
                return model.getItemType(position - numberOfItems);
            }
            numberOfItems += model.getItemCount();
        }
        return 0;
    }

    /**
     * Appends to sections, so a second call adds to the existing sections; each model receives its
     * index in data.
     */
    public final void parseSections(ReadableArray data) {
        for (int i = 0; i < data.size(); i++) {
            ListUtils.add(sections, new SectionModel(i, data.getMap(i)));
        }
    }

    /**
     * Applies to every section; an empty or null value leaves that part of each section unchanged.
     */
    public void setHeaderAndFooter(String header, String footer) {
        for (SectionModel sectionModel : sections) {
            if (!TextUtils.isEmpty(header)) {
                sectionModel.setHeader(header);
            }
            if (!TextUtils.isEmpty(footer)) {
                sectionModel.setFooter(footer);
            }
        }
    }

    /**
     * Uses the same lookup as getItemType and returns null when position falls outside every
     * section.
     */
    public Map<String,Object> getItem(int position) {
        int numberOfItems = 0;
        for (SectionModel model : sections) {
            if (position >= numberOfItems && position <= (numberOfItems + model.getItemCount()) - 1) {
                return model.getItem(position - numberOfItems);
            }
            numberOfItems += model.getItemCount();
        }
        return null;
    }

    /**
     * Inverse of the lookup: sums the item counts of the sections before section, skipping indexes
     * with no section, then adds index. Example: with counts 3 and 2, section 1 and index 1 give
     * 4.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public int getScrollPosition(int index, int section) {
        int scrollPosition = 0;
        for (int i = 0; i < section; i ++) {
            SectionModel model = ListUtils.get(sections, i, null);
            if (model == null) {
                continue;
            }
            scrollPosition += model.getItemCount();
        }
        scrollPosition += index;
        return scrollPosition;
    }

    /**
     * Returns the section's index and the section's toDataIndex of the local offset, or null when
     * position is out of range.
     */
    public Pair<Integer, Integer> getSectionIndex(int position) {
        int index = 0;
        int numberOfItems = 0;
        for (SectionModel model : sections) {
            if (position >= numberOfItems && position <= (numberOfItems + model.getItemCount()) - 1) {
                return new Pair<>(index, model.toDataIndex(position - numberOfItems));
            }
            index++;
            numberOfItems += model.getItemCount();
        }
        return null;
    }
}
