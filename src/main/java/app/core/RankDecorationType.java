/*
 * Enum-like set of seven rank-item decoration kinds, each holding a numeric value and a name that
 * toString returns. The static block fills the values array, because each constructor call stores
 * its instance at the given index; the value is one higher than that index. Only bottomPattern is
 * also kept in a named constant.
 */
package app.core;

public final class RankDecorationType {
    public int value;
    public String name = new String();
    public static RankDecorationType[] values = new RankDecorationType[7];

    public static final RankDecorationType bottomPattern;

    static {
        new RankDecorationType(0, 1, "EWeekRankItemDecorationType_ACGuestLevel");
        new RankDecorationType(1, 2, "EWeekRankItemDecorationType_UBP_LEVEL");
        bottomPattern = new RankDecorationType(2, 3, "EWeekRankItemDecorationType_BottomPattern");
        new RankDecorationType(3, 4, "EWeekRankItemDecorationType_FaceAvatar");
        new RankDecorationType(4, 5, "EWeekRankItemDecorationType_UserDiamond");
        new RankDecorationType(5, 6, "EWeekRankItemDecorationType_UserAvatarDeco");
        new RankDecorationType(6, 7, "EWeekRankItemDecorationType_FansBadge");
    }

    /**
     * Each new instance overwrites values[index], so creating one outside the static block
     * replaces a table entry, and an index of 7 or more throws ArrayIndexOutOfBoundsException.
     */
    public RankDecorationType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        values[index] = this;
    }


    public int getValue() {
        return value;
    }


    @Override
    public String toString() {
        return name;
    }


}
