package app.core;

import android.text.TextUtils;
import android.util.Pair;

import com.facebook.react.bridge.ReadableArray;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Flattens the sections of a section list into one position space: section 0's header, items and
 * footer, then section 1's, and so on.
 */
public class SectionData {
    public List<ReactSectionData> sections = new ArrayList<>();

    public SectionData(ReadableArray data) {
        for (int i = 0; i < data.size(); i++) {
            ListUtils.add(sections, new ReactSectionData(i, data.getMap(i)));
        }
    }

    public int getItemCount() {
        int numberOfItems = 0;
        for (ReactSectionData section : sections) {
            numberOfItems += section.getItemCount();
        }
        return numberOfItems;
    }

    public int getItemViewType(int position) {
        int numberOfItems = 0;
        for (ReactSectionData section : sections) {
            if (position < numberOfItems + section.getItemCount()) {
                return section.getItemType(position - numberOfItems);
            }
            numberOfItems += section.getItemCount();
        }
        return 0;
    }

    public Map<String, Object> getItem(int position) {
        int numberOfItems = 0;
        for (ReactSectionData section : sections) {
            if (position < numberOfItems + section.getItemCount()) {
                return section.getItem(position - numberOfItems);
            }
            numberOfItems += section.getItemCount();
        }
        return null;
    }

    /**
     * Empty titles leave a section's header or footer as it is.
     */
    public void setTitles(String header, String footer) {
        for (ReactSectionData section : sections) {
            if (!TextUtils.isEmpty(header)) {
                section.setHeaderTitle(header);
            }
            if (!TextUtils.isEmpty(footer)) {
                section.setFooterTitle(footer);
            }
        }
    }

    /**
     * The item widths of the sections; sections whose items give no width are left out.
     */
    public HashSet<Integer> getItemWidthSet() {
        HashSet<Integer> widths = new HashSet<>();
        for (ReactSectionData section : sections) {
            if (section.getItemWidth() > 0) {
                CollectionUtils.add(widths, section.getItemWidth());
            }
        }
        return widths;
    }

    public int getScrollPosition(int section, int row) {
        int scrollPosition = 0;
        for (int i = 0; i < section && i < sections.size(); i++) {
            scrollPosition += sections.get(i).getItemCount();
        }
        return scrollPosition + row;
    }

    /**
     * The section and the item index within it (past the header) of a position; null past the
     * last section.
     */
    public Pair<Integer, Integer> getSectionIndex(int position) {
        int numberOfItems = 0;
        for (int i = 0; i < sections.size(); i++) {
            ReactSectionData section = sections.get(i);
            if (position < numberOfItems + section.getItemCount()) {
                return new Pair<>(i, section.getItemIndexOffset(position - numberOfItems));
            }
            numberOfItems += section.getItemCount();
        }
        return null;
    }
}
