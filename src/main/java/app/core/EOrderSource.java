/*
 * A fixed set of four order sources, each holding an int value and an identifier string. The
 * constructor registers each constant in a shared static array at its index. fromValue scans that
 * array to map an int back to a constant, and toString returns the identifier.
 */
package app.core;

public final class EOrderSource
{

    /**
     * This array must stay declared above the constants. Static fields start in source order, so
     * the constructor writing into it would fail if the array were still null.
     */
    public static EOrderSource[] __values = new EOrderSource[4];

    public String toString()
    {
        return __ordinal;
    }

    public int getValue()
    {
        return __value;
    }

    public static final EOrderSource SOURCE_MATCHING_PAGE = new EOrderSource(0, 1, "EORDER_SOURCE_MATCHINGPAGE");
    public static final EOrderSource SOURCE_INVITATION = new EOrderSource(1, 2, "EORDER_SOURCE_MSGINVITATION");
    public static final  EOrderSource SOURCE_SUBSCRIBE_PAGE = new EOrderSource(2, 3, "EORDER_SOURCE_SUBSCRIBEPAGE");
    public static final EOrderSource SOURCE_PERSONAL_HOMEPAGE = new EOrderSource(3, 4, "EORDER_SOURCE_PERSONALHOMEPAGE");

    /**
     * Linear scan by value rather than by index. For example, fromValue(3) returns
     * SOURCE_SUBSCRIBE_PAGE, whose index is 2; an unmatched value such as 0 or 5 returns null.
     */
    public static EOrderSource fromValue(int value)
    {
        for (int i = 0; i < __values.length; i++)
        {
            if (__values[i].getValue() == value)
            {
                return __values[i];
            }
        }
        return null;
    }

    public EOrderSource(int index, int value, String identifier)
    {
        __ordinal = identifier;
        __value = value;
        // Overwrites the slot for this index, so two constants sharing an index would leave only
        // the later one findable.
        __values[index] = this;
    }

    public int __value = 0;
    public String __ordinal = new String();
}
