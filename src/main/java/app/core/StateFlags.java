/*
 * Packs four 0-or-1 inputs into the bits 1, 2, 4 and 8 of one int. Equality and hashing use only
 * that int, and diff compares selected bits against an older value.
 */
package app.core;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

/**
 * 状态集合
 */
public class StateFlags {

    // 二进制
    public int flags;

    public StateFlags(int initialFlag) {
        this.flags = initialFlag;
    }

    public StateFlags(int isAttention, int isLocked, int isAnchor, int isReadable) {
        setFlags(isAttention, isLocked, isAnchor, isReadable);
    }

    public final void setFlags(int isAttention, int isLocked, int isAnchor, int isReadable) {
        int tempFlags = 0;
        // Only the exact value 1 sets a bit, so the inputs (1, 0, 1, 2) give 1 | 4 = 5.
        if (isAttention == 1) {
            tempFlags |= 1;
        }
        if (isLocked == 1) {
            tempFlags |= 2;
        }
        if (isAnchor == 1) {
            tempFlags |= 4;
        }
        if (isReadable == 1) {
            tempFlags |= 8;
        }
        this.flags = tempFlags;
    }

    /**
     * A null old value counts as a change. With mask 2, only the bit for the second argument of
     * setFlags is compared.
     */
    public final boolean diff(@Nullable StateFlags oldValue, int mask) {
        return oldValue == null
                || (this.flags & mask) != (oldValue.flags & mask);
    }

    @Override
    public boolean equals(Object another) {
        if (this == another) {
            return true;
        } else if (another == null || this.getClass() != another.getClass()) {
            return false;
        } else {
            return flags == ((StateFlags) another).flags;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(flags);
    }

    @Override
    public String toString() {
        // Leading zeros are dropped, so 5 prints as "101" and 0 prints as "0".
        return Integer.toBinaryString(flags);
    }
}
