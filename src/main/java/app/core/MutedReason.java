/*
 * Fixed set of mute reasons, each with an id and a label that toString returns; every constructor
 * call registers the instance in values at its index.
 */
package app.core;

public final class MutedReason {

    /**
     * Declared before the constants so the array exists when their constructors store into it. An
     * index of 9 or more throws, and a repeated index overwrites the earlier entry.
     */
    public static MutedReason[] values = new MutedReason[9];

    public static final MutedReason defaultBarrage = new MutedReason(0, 0, "Muted_DefaultBarrage");
    public static final MutedReason weekRank = new MutedReason(1, 1, "Muted_WeekRank");
    public static final MutedReason fansRank = new MutedReason(2, 2, "Muted_FansRank");
    public static final MutedReason vipBar = new MutedReason(3, 3, "Muted_VipBar");
    public static final MutedReason fansSupport = new MutedReason(4, 4, "Muted_FansSurport");

    static {
        // 只登记到 values 中
        new MutedReason(5, 5, "Muted_WeekHeartStirRank");
        new MutedReason(6, 6, "Muted_WeekHeartBlockRank");
    }

    public static final MutedReason onSendItem = new MutedReason(7, 7, "Muted_OnSendItem");
    public static final MutedReason onUserEnterNotice = new MutedReason(8, 8, "Muted_OnUserEnterNotic");

    public int id;
    public String label = new String();

    public MutedReason(int index, int id, String label) {
        this.label = label;
        this.id = id;
        values[index] = this;
    }

    public int getId() {
        return this.id;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
