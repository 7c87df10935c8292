/*
 * An enum-like set of six instances. Each constructor call stores the new instance at
 * registry[index], and fromCode finds an instance by scanning the registry.
 */
package app.core;

public final class TreasureType {

    // 按 index 登记所有实例，须在实例创建前初始化
    public static TreasureType[] registry = new TreasureType[6];

    public static final TreasureType nullType = new TreasureType(0, 0, "TreasureType_Null");
    public static final TreasureType shuiJunType;
    public static final TreasureType bankNoteGunType;
    public static final TreasureType spaceShuttleType;


    static {
        new TreasureType(1, 1, "TreasureType_ChangBaoTu");
        shuiJunType = new TreasureType(2, 2, "TreasureType_ShuiJun");
        bankNoteGunType = new TreasureType(3, 3, "TreasureType_BankNoteGun");
        spaceShuttleType = new TreasureType(4, 4, "TreasureType_SpaceShuttle");
        new TreasureType(5, 5, "TreasureType_EnergyBox");
    }

    public int code;
    public String name;

    public int getCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return this.name;
    }

    public TreasureType(int index, int code, String name) {
        this.name = new String();
        this.name = name;
        this.code = code;
        // An index of 6 or more throws ArrayIndexOutOfBoundsException, and reusing an index
        // replaces the earlier entry.
        registry[index] = this;
    }


    /**
     * Indices 0 to 5 are all filled, so the scan never meets a null. fromCode(3) returns
     * bankNoteGunType and fromCode(9) returns null.
     */
    public static TreasureType fromCode(int code) {
        for (int i = 0; i < registry.length; i++) {
            if (registry[i].getCode() == code) {
                return registry[i];
            }
        }
        return null;
    }
}
