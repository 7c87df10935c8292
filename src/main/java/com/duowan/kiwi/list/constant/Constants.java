/*
 * Declares an interface whose only member is a nested ActiveEvent interface, and neither one adds
 * constants or methods.
 */
package com.duowan.kiwi.list.constant;

public interface Constants {
    public interface ActiveEvent {

    }
}
