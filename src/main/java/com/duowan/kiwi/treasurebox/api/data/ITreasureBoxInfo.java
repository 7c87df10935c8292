/*
 * Shared int constants: box levels 0 (failed) to 3 (gold), and a separate lottery passenger code.
 */
package com.duowan.kiwi.treasurebox.api.data;

public interface ITreasureBoxInfo {

    public static final int TREASURE_BOX_LEVEL_FAILED = 0;
    public static final int TREASURE_BOX_LEVEL_WOOD = 1;
    public static final int TREASURE_BOX_LEVEL_SILVER = 2;
    public static final int TREASURE_BOX_LEVEL_GOLD = 3;
    public static final int LOTTERY_PASSENGER = 999901;
}
