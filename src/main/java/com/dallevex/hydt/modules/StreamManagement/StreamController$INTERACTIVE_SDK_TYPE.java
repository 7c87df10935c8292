package com.dallevex.hydt.modules.StreamManagement;

/**
 * Enum to describe which SDK shoud be used
 */
public enum StreamController$INTERACTIVE_SDK_TYPE {
    SDK_HY(0),
    SDK_SW(1),
    SDK_UNDEFINE(2);

    /**
     * The -1 initializer is always overwritten by the constructor; value stays public and mutable.
     */
    public int value = -1;
    private StreamController$INTERACTIVE_SDK_TYPE(int value) {
        this.value = value;
    }
}
