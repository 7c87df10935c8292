package app.core;

import java.util.Arrays;

/**
 * Provides an int to int mapping, in a fixed capacity table instance.
 *
 * 使用一位标记记录每个下标是否有可用值
 */
public final class BitmaskedIntTable {
    /**
     * The total count of the value positions in this table. Implicitly decides
     * how large the mask is.
     *
     * capacity值为10,说明只有10个可用位置
     */
    private final static int capacity = 10;

    /**
     * Holds as many positions for values as the {@link #capacity} of the table.
     */
    public final int[] values = new int[capacity];

    /**
     * Flags which position in the table is valid.
     */
    public int mask;

    /**
     * Removes all values inside the integral table.
     */
    public void clear() {
        mask = 0;
        Arrays.fill(values, 0);
    }

    /**
     * Retrieves the previously set value within this table.
     *
     * @param slot
     *         {@code 0 <= slot < capacity}
     */
    public int get(int slot) {
        // Does not check the mask, so an unset slot returns 0 after clear or construction.
        return values[slot];
    }

    /**
     * 如果下标1有值,返回对应下标的值，否则返回-1
     */
    public int getSlot1() {
        // Unset slot 1 yields -1.
        return (mask & 1 << 1) != 0 ? values[1] : -1;
    }

    /**
     * 如果下标7有值,返回对应下标的值，否则返回65535
     */
    public int getSlot7() {
        // Unset slot 7 yields 65535.
        return (mask & 1 << 7) != 0 ? values[7] : 65535;
    }

    /**
     * 如果下标4有值,返回对应下标的值，否则返回defVal
     */
    public int getSlot4OrDefault(int defVal) {
        return (mask & 1 << 4) != 0 ? values[4] : defVal;
    }

    /**
     * 如果下标5有值,返回对应下标的值，否则返回defVal
     */
    public int getSlot5OrDefault(int defVal) {
        return (mask & 1 << 5) != 0 ? values[5] : defVal;
    }

    /**
     * Resolves whether a given flag slot in this table contains a value.
     *
     * 判断指定下标是否有值
     */
    public boolean hasSlot(int slotNumber) {
        // A slot of 32 or more wraps the shift in Java, so only 0 to 9 give meaningful results.
        return ((1 << slotNumber) & mask) != 0;
    }

    /**
     * Merges another integral table into this table implementation. The other
     * table may have different flags resolving the occupied positions.
     *
     * 合并两张表
     */
    public void mergeFrom(BitmaskedIntTable other) {
        for (int i = 0; i < capacity; ++i) {
            if (other.hasSlot(i)) {
                put(i, other.get(i));
            }
        }
    }

    /**
     * Places the provided value in the specified slot within this table.
     *
     * 修改对应下标的值
     */
    public BitmaskedIntTable put(int slot, int value) {
        // Out-of-range slots are silently ignored, keeping the mask within the 10 low bits.
        if (slot >= 0 && slot < values.length) {
            mask |= 1 << slot;
            values[slot] = value;
        }
        return this;
    }

    /**
     * Retrieves the number of items which are in this table.
     *
     * 获取有值的下标数量
     */
    public int size() {
        // Counts set mask bits, which put keeps in step with written slots.
        return Integer.bitCount(mask);
    }
}
