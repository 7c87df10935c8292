/*
 * Defines the fixed set of command constants for the live meeting seat (连麦) module, each pairing a
 * numeric code with its name. The static block builds all 28 instances once. Each constructor call
 * stores the new instance into values at its index, so values serves as the lookup table, while
 * only four instances also get named fields.
 */
package app.core;

/** 连麦模块通用command */
public final class LiveMeetingCommand {
    /**
     * Sized to exactly the indexes 0–27 used by the static block. This initializer must stay
     * textually above the static block: static initializers run in source order, and the
     * constructors would otherwise write into a null array.
     */
    public static LiveMeetingCommand[] values = new LiveMeetingCommand[28];

    /** 申请上麦 */
    public static final LiveMeetingCommand LIVEMEETING_APPLY_SEAT;
    /** 客户申请上麦 */
    public static final LiveMeetingCommand LIVEMEETING_APPLY_CUSTOMER_SEAT;
    /** 守护申请上麦 */
    public static final LiveMeetingCommand LIVEMEETING_APPLY_GUARD_SEAT;
    /** 高贵守护申请上麦 */
    public static final LiveMeetingCommand LIVEMEETING_APPLY_HIGHGUARD_SEAT;

    public String name = new String();
    public int code;

    static {
        // Instances without a named field are reachable only through values[index].
        new LiveMeetingCommand(0, 1, "LIVEMEETING_LOCK_SEAT");
        new LiveMeetingCommand(1, 2, "LIVEMEETING_UNLOCK_SEAT");
        LIVEMEETING_APPLY_SEAT = new LiveMeetingCommand(2, 3, "LIVEMEETING_APPLY_SEAT");
        new LiveMeetingCommand(3, 4, "LIVEMEETING_CANCEL_APPLY");
        new LiveMeetingCommand(4, 5, "LIVEMEETING_OFFER_SEAT");
        new LiveMeetingCommand(5, 6, "LIVEMEETING_REJECT_SEAT");
        new LiveMeetingCommand(6, 7, "LIVEMEETING_KICK_USER");
        new LiveMeetingCommand(7, 8, "LIVEMEETING_HEARTBEAT");
        new LiveMeetingCommand(8, 9, "LIVEMEETING_LEAVE_SEAT");
        new LiveMeetingCommand(9, 10, "LIVEMEETING_MUTE");
        new LiveMeetingCommand(10, 11, "LIVEMEETING_UNMUTE");
        new LiveMeetingCommand(11, 12, "LIVEMEETING_SILENCE");
        new LiveMeetingCommand(12, 13, "LIVEMEETING_UNSILENCE");
        new LiveMeetingCommand(13, 14, "LIVEMEETING_APPLY_SEAT_HOLD");
        LIVEMEETING_APPLY_CUSTOMER_SEAT = new LiveMeetingCommand(14, 15, "LIVEMEETING_APPLY_CUSTOMER_SEAT");
        LIVEMEETING_APPLY_GUARD_SEAT = new LiveMeetingCommand(15, 16, "LIVEMEETING_APPLY_GUARD_SEAT");
        LIVEMEETING_APPLY_HIGHGUARD_SEAT = new LiveMeetingCommand(16, 17, "LIVEMEETING_APPLY_HIGHGUARD_SEAT");
        new LiveMeetingCommand(17, 18, "LIVEMEETING_OFFER_CUSTOMER_SEAT_DERECT");
        // From here index and code diverge, because codes skip 19–20 and 27–30. So values[18].code
        // is 21 and values[24].code is 31; look commands up by index, not by code minus one.
        new LiveMeetingCommand(18, 21, "LIVEMEETING_APPLY_TIMEOUT");
        new LiveMeetingCommand(19, 22, "LIVEMEETING_HAERTBEAT_TIMEOUT");
        new LiveMeetingCommand(20, 23, "LIVEMEETING_KICK_BY_BEGINLIVE");
        new LiveMeetingCommand(21, 24, "LIVEMEETING_KICK_BY_ZHIXU");
        new LiveMeetingCommand(22, 25, "LIVEMEETING_KICK_BY_AUTH");
        new LiveMeetingCommand(23, 26, "LIVEMEETING_KICK_BY_GUILD");
        new LiveMeetingCommand(24, 31, "LIVEMEETING_KICK_ALL_MASTER");
        new LiveMeetingCommand(25, 32, "LIVEMEETING_OFFER_SEAT_ALL_MASTER");
        new LiveMeetingCommand(26, 33, "LIVEMEETING_CLEAR_APPLY_SEAT_ALL_MASTER");
        new LiveMeetingCommand(27, 34, "LIVEMEETING_CLEAR_APPLY_SEAT_ALL_CUSTOMER");
    }

    /**
     * Registers the new instance in values[index], replacing whatever was there; an index outside
     * 0–27 throws ArrayIndexOutOfBoundsException.
     */
    public LiveMeetingCommand(int index, int code, String name) {
        this.name = name;
        this.code = code;
        values[index] = this;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
