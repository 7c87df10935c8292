/*
 * Enum-like set of template types, where each instance registers itself in byId at its index.
 * DEFAULT fills slot 0 and the static block fills slots 1 to 8. Static initialisers run in
 * declaration order, so byId exists before DEFAULT is built.
 */
package app.core;

public final class TempletType {
    /**
     * This must stay declared before DEFAULT. If the order were swapped, the constructor would
     * write into a null array.
     */
    public static TempletType[] byId = new TempletType[9];
    public static final TempletType DEFAULT = new TempletType(0, 0, "TempletType_Default");
    public String name = new String();

    public int id;

    public TempletType(int fieldIndex, int id, String name) {
        this.name = name;
        this.id = id;
        // A fieldIndex of 9 or more throws ArrayIndexOutOfBoundsException. A repeated index
        // overwrites the earlier entry.
        byId[fieldIndex] = this;
    }

    public int getId() {
        return this.id;
    }

    @Override
    public String toString() {
        return this.name;
    }

    static {
        new TempletType(1, 1, "TempletType_Jiedai");
        new TempletType(2, 2, "TempletType_Match");
        new TempletType(3, 3, "TempletType_DeZhou");
        new TempletType(4, 4, "TempletType_App");
        new TempletType(5, 5, "TempletType_Web");
        new TempletType(6, 6, "TempletType_ShangJing");
        new TempletType(7, 7, "TempletType_MultiVoice");
        new TempletType(8, 8, "TempletType_StarShow");
    }
}
