package app.core;

/**
 * 资料设置的操作类型
 */
public final class ProfileSetType {

    public static ProfileSetType[] VALUES = new ProfileSetType[1];

    public String label = new String();
    public int value;

    public int getValue() {
        return value;
    }

    public ProfileSetType(int index, int value, String label) {
        this.label = label;
        this.value = value;
        VALUES[index] = this;
    }

    public static final ProfileSetType DEFAULT = new ProfileSetType(0, 0, "DEFAULT"); // 默认

    @Override
    public String toString() {
        return label;
    }
}
