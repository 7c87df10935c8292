/*
 * Hand-built enumeration of auditor statuses: each constructor call stores the new instance in the
 * shared VALUES array at its index. Entries 0 and 5 are created only in static blocks and have no
 * named constant, so they are reachable only through VALUES.
 */
package app.core;

/**
 * Enum class of audit status
 *
 */
public final class AuditorStatus {

    /**
     * Must stay declared before every instance, since static initializers run in order and each
     * constructor writes into this array.
     */
    public static AuditorStatus[] VALUES = new AuditorStatus[6];

    static {
        new AuditorStatus(0, 0, "E_AUDITOR_STATUS_NULL");
    }

    public static final AuditorStatus MUTED_PID = new AuditorStatus(1, 1, "E_AUDITOR_STATUS_MUTED_PID");

    public static final AuditorStatus MUTED_GLOBAL = new AuditorStatus(2, 2, "E_AUDITOR_STATUS_MUTED_GLOBAL");

    public static final AuditorStatus BLACKLIST_PID = new AuditorStatus(3, 3, "E_AUDITOR_STATUS_BLACKLIST_PID");


    public static final AuditorStatus BLACKLIST_GLOBAL = new AuditorStatus(4, 4, "E_AUDITOR_STATUS_BLACKLIST_GLOBAL");

    static {
        new AuditorStatus(5, 5, "E_AUDITOR_STATUS_WARNING");
    }

    public int code;
    public String name = new String();

    public AuditorStatus(int index, int code, String value) {
        name = value;
        this.code = code;
        VALUES[index] = this;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return name;
    }
}
