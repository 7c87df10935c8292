/*
 * Enum-like set of three privilege levels, each registering itself in VALUES at its index so
 * fromCode can look levels up by code. For example, fromCode(1) returns GUARD_PRIVILEGE and
 * fromCode(5) returns null.
 */
package app.core;

public final class PrivilegeLevel
{
    public int code;
    public String label = new String();
    /**
     * Declared before the constants so the array exists when their constructors write into it;
     * moving it below them would make those constructors fail on a null array.
     */
    static public PrivilegeLevel[] VALUES = new PrivilegeLevel[3];

    public static final PrivilegeLevel NO_PRIVILEGE = new PrivilegeLevel(0, 0, "E_NO_PRIVILEGE");
    public static final PrivilegeLevel GUARD_PRIVILEGE = new PrivilegeLevel(1, 1, "E_GUARD_PRIVILEGE");
    public static final PrivilegeLevel HIGH_GUARD_PRIVILEGE = new PrivilegeLevel(2, 2, "E_HIGH_GUARD_PRIVILEGE");

    public PrivilegeLevel(int index, int code, String label)
    {
        this.label = label;
        this.code = code;
        // An index outside 0 to 2 throws, and a reused index replaces the earlier entry.
        VALUES[index] = this;
    }

    public int getCode()
    {
        return code;
    }

    public String toString()
    {
        return label;
    }

    public static PrivilegeLevel fromCode(int code)
    {
        for(int i = 0; i < VALUES.length; ++i)
        {
            if(VALUES[i].getCode() == code)
            {
                return VALUES[i];
            }
        }
        return null;
    }
}
