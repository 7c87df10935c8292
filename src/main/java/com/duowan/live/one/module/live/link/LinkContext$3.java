/*
 * Long property that logs under the anchor_link tag when the new value is not equal to the current
 * one, then delegates to Property.set.
 */
package com.duowan.live.one.module.live.link;

import com.duowan.auk.asignal.Property;
import com.duowan.auk.util.L;

public final class LinkContext$3 extends Property<Long> {

    public LinkContext$3(Long defaultValue, String name) {
        super(defaultValue, name);
    }

    public boolean set(Long value) {
        if (!super.get().equals(value)) {
            L.info("anchor_link", "mGameUpId set " + value);
        }
        return super.set(value);
    }
}
