package app.core;

import com.bigkoo.pickerview.custom.adapter.WheelAdapter;

/**
 * 数字滚轮适配器：依次给出 minValue..maxValue，每项后接单位（如“年”）
 */
public class ArrayWheelAdapter implements WheelAdapter<String> {
    public final int minValue;
    public final int maxValue;
    public String label = "";

    public ArrayWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
    }

    @Override
    public int getItemsCount() {
        return Math.max(0, maxValue - minValue + 1);
    }

    @Override
    public String getItem(int index) {
        // Out-of-range indexes give an empty item rather than a number outside the range.
        if (index < 0 || index >= getItemsCount()) {
            return "";
        }
        return (minValue + index) + label;
    }

    @Override
    public int indexOf(String o) {
        int value = ParseUtil2.parseInt(o == null ? "" : o.replace(label, ""), minValue - 1);
        return value < minValue || value > maxValue ? -1 : value - minValue;
    }
}
