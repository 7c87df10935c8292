/*
 * Static lookup tables for tabs and three ID groups. Each getter range-checks the index itself,
 * returning "" or 0 when it is out of range, and only reads in-range indices through SafeArrays.
 * tabKeys has seven entries while the other tab arrays have eight, so index 7 gives a code, logo
 * and icons but an empty key.
 */
package app.core;

public class TabResources {
    /**
     * Seven entries, one fewer than the tab arrays below, so getTabKey(7) returns "".
     */
    public static final String[] tabKeys = { "1", "2", "3", "4", "5", "6", "7"};
    public static final int[] tabIconsNormal = { 2131100847, 2131100847,
            2131100847,
            2131100847,
            2131100847,
            2131100847, 2131100847, 2131100558
    };
    public static final int[] tabIconsSelected = { 2131100847, 2131100847,
            2131100847, 2131100847, 2131100772,
            2131100772, 2131100771, 2131100771
    };
    /**
     * Index 7 maps to "6_1", the only code that is not a plain number.
     */
    public static final String[] tabCodes = { "0", "1", "2", "3", "4", "5", "6", "6_1"};

    public static final int[] tabLogos = { 2131234305, 2131234033,
            2131234354, 2131234044, 2131233606,
            2131234034, 2131233565, 2131233452 };

    /**
     * Each group holds four IDs, so valid positions run from 0 to 3 and position 4 returns "".
     */
    public static final String[] groupA = {"30000", "30001", "30002", "30003"};
    public static final String[] groupB = {"40000", "40001", "40002", "40003"};
    public static final String[] groupC = {"50000", "50001", "50002", "50003"};

    /**
     * A negative or too-large index returns "" without calling SafeArrays; for example, -1 and 8
     * both give "".
     */
    public static String getTabCode(int tabIndex) {
        if (tabIndex >= 0 && tabIndex < tabCodes.length) {
            return SafeArrays.getString(tabCodes, tabIndex, "");
        }
        return "";
    }

    /**
     * Returns 0 for any index outside 0 to 7.
     */
    public static int getTabLogo(int tabIndex) {
        if (tabIndex >= 0 && tabIndex < tabLogos.length) {
            return SafeArrays.getInt(tabLogos, tabIndex, 0);
        }
        return 0;
    }

    public static String getGroupAId(int position) {
        if (position >= 0 && position < groupA.length) {
            return SafeArrays.getString(groupA, position, "");
        }
        return "";
    }

    public static String getGroupBId(int position) {
        if (position >= 0 && position < groupB.length) {
            return SafeArrays.getString(groupB, position, "");
        }
        return "";
    }

    public static String getGroupCId(int position) {
        if (position >= 0 && position < groupC.length) {
            return SafeArrays.getString(groupC, position, "");
        }
        return "";
    }

    /**
     * Valid range is 0 to 6 because of the shorter tabKeys array.
     */
    public static String getTabKey(int tabIndex) {
        if (tabIndex >= 0 && tabIndex < tabKeys.length) {
            return SafeArrays.getString(tabKeys, tabIndex, "");
        }
        return "";
    }

    public static int getTabIconNormal(int tabIndex) {
        if (tabIndex >= 0 && tabIndex < tabIconsNormal.length) {
            return SafeArrays.getInt(tabIconsNormal, tabIndex, 0);
        }
        return 0;
    }

    public static int getTabIconSelected(int tabIndex) {
        if (tabIndex >= 0 && tabIndex < tabIconsSelected.length) {
            return SafeArrays.getInt(tabIconsSelected, tabIndex, 0);
        }
        return 0;
    }

}
