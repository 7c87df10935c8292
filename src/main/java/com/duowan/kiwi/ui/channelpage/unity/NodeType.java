/*
 * Node categories as bit values; isType is true when every bit of the given type is also set in
 * this one.
 */
package com.duowan.kiwi.ui.channelpage.unity;

public enum NodeType {
    Invalid(0),
    ShowWith(1),
    Base(2),
    BaseShowWith(Base.mValue | ShowWith.mValue),
    Attach(4),
    Static(5),
    AttachTop(6),
    Upper(7);

    public int mValue = 0;

    NodeType(int value) {
        mValue = value;
    }

    /**
     * For example, BaseShowWith (3) is both Base (2) and ShowWith (1), Static (5) also counts as
     * ShowWith since 5 & 1 = 1, and every type counts as Invalid (0).
     */
    public boolean isType(NodeType type) {
        return type.mValue == (mValue & type.mValue);
    }
}
