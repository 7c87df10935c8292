/*
 * Defines a value type whose static initializer, run once when the class is first initialized,
 * builds twenty-six entries from icon and text id pairs, eight of them with a third order
 * argument, and keeps DEFAULT_ENTRY in a static field.
 */
package app.core;

public class IconTextEntry {
    public static final IconTextEntry DEFAULT_ENTRY;

    static {
        new IconTextEntry(2131234410, 2131822708);
        new IconTextEntry(2131234433, 2131823616, 57);
        new IconTextEntry(2131234413, 2131823611);
        new IconTextEntry(2131234434, 2131823862, 59);
        new IconTextEntry(2131234424, 2131823191);
        // DEFAULT_ENTRY is the sixth entry built and uses the three-argument form with order 52.
        DEFAULT_ENTRY = new IconTextEntry(2131234417, 2131822923, 52);
        new IconTextEntry(2131234429, 2131823386, 51);
        new IconTextEntry(2131234418, 2131822989);
        new IconTextEntry(2131234432, 2131823518);
        new IconTextEntry(2131234506, 2131823774);
        new IconTextEntry(2131234425, 2131823255);
        new IconTextEntry(2131234535, 2131822605);
        new IconTextEntry(2131234428, 2131823309);
        new IconTextEntry(2131234427, 2131823307);
        new IconTextEntry(2131234408, 2131823764);
        new IconTextEntry(2131234408, 2131823764);
        new IconTextEntry(2131234501, 2131823062);
        new IconTextEntry(2131234504, 2131823061);
        new IconTextEntry(2131234409, 2131822642, 60);
        new IconTextEntry(2131234422, 2131822718, 53);
        new IconTextEntry(2131234416, 2131822733, 56);
        new IconTextEntry(2131233832, 2131822841, 55);
        new IconTextEntry(2131234409, 2131823763);
        new IconTextEntry(2131234409, 2131823762);
        new IconTextEntry(2131234409, 2131823613);
        new IconTextEntry(2131234409, 2131823958);
    }

    /**
     * Eighteen of the twenty-six entries use this two-argument form.
     */
    public IconTextEntry(int iconRes, int textRes) {
    }

    public IconTextEntry(int iconRes, int textRes, int order) {
    }

    public IconTextEntry(int iconRes, int textRes, int order, int extra) {
    }
}
