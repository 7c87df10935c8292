/*
 * Boolean property that logs under the LinkContext tag when the new value differs from the current
 * one, then delegates to Property.set.
 */
package com.duowan.live.one.module.live.link;

import com.duowan.auk.asignal.Property;
import com.duowan.auk.util.L;

public final class LinkContext$2 extends Property<Boolean> {

    public LinkContext$2(Boolean defaultValue, String name) {
        super(defaultValue, name);
    }

    public boolean set(Boolean value) {
        if (super.get() != value) {
            L.info("LinkContext", "gameLinking set " + value);
        }

        return super.set(value);
    }
}
