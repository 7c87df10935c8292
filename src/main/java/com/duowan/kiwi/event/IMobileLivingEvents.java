/*
 * Declares an interface whose only member is an empty nested Holder class.
 */
package com.duowan.kiwi.event;

public interface IMobileLivingEvents {
    class Holder {
    }
}
