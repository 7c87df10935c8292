/*
 * Set-valued property that only forwards to Property constructors, supplying an empty set when no
 * set is given.
 */
package com.duowan.auk.asignal;

import java.util.Collections;
import java.util.Set;

public class SetProperty<E> extends Property<Set<E>> {
    public SetProperty(Set<E> value) {
        super(value);
    }

    public SetProperty() {
        // Collections.emptySet() is immutable, so adding to this default throws; contents change
        // only by replacing the set.
        this(Collections.emptySet());
    }

    public SetProperty(String dynamicMark) {
        this(Collections.emptySet(), dynamicMark);
    }

    public SetProperty(Set<E> value, String dynamicMark) {
        super(value, dynamicMark);
    }

    public SetProperty(Set<E> value, String group, String dynamicMark) {
        super(value, group, dynamicMark);
    }
}
