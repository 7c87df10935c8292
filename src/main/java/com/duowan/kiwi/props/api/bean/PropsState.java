/*
 * Prop loading states as bit values; isType checks that all of the given state's bits are set, and
 * null gives false.
 */
package com.duowan.kiwi.props.api.bean;

public enum PropsState {
    Prepare(1), Querying(2), Loading(4), Success(8), Failure(22);

    public int value;

    PropsState(int value) {
        this.value = value;
    }

    public boolean isType(PropsState type) {
        return type != null && (value & type.value) == type.value;
    }
}
