/*
 * Wheel adapter that lists minValue through maxValue and then extraCount further items numbered
 * again from 1. With hasExtraItem set, that second run starts at 0 instead, and every label ends
 * with suffix.
 */
package app.core;

import com.bigkoo.pickerview.custom.adapter.WheelAdapter;

public class RangeWheelAdapter implements WheelAdapter {
    public String suffix;
    public int minValue;
    public int maxValue;
    public int extraCount;
    public boolean hasExtraItem;

    public RangeWheelAdapter() {
        this(11, 12, 1, false);
    }

    public RangeWheelAdapter(int minValue, int extraCount, int maxValue, boolean hasExtraItem) {
        this.suffix = "";
        this.minValue = minValue;
        this.extraCount = extraCount;
        this.maxValue = maxValue;
        this.hasExtraItem = hasExtraItem;
    }

    @Override
    public String getItem(int index) {
        // For example, with minValue 1, maxValue 5, extraCount 3 and no extra item, indexes 0-4
        // give "1"-"5". Index 5 gives 5-5+1 = "1", and index 7 gives "3".
        if (this.minValue + index > this.maxValue) {
            return index - (this.maxValue - this.minValue + 1) + (this.hasExtraItem ? 0 : 1) + this.suffix;
        } else {
            return this.minValue + index + this.suffix;
        }
    }

    @Override
    public int getItemsCount() {
        int totalCount = this.maxValue - this.minValue + 1 + this.extraCount;
        return hasExtraItem ? totalCount + 1 : totalCount;
    }

    @Override
    public int indexOf(Object o) {
        // The suffix is stripped before parsing, and values at or above minValue map to value -
        // minValue, so "3" with minValue 1 gives index 2.
        int value = ParseUtil2.parseInt(((String) o).replace(this.suffix, ""), 0);
        return value >= this.minValue ? value - this.minValue : value + (this.maxValue - this.minValue);
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
}
