/*
 * List-valued property that only forwards to Property constructors, supplying an empty ArrayList
 * when no list is given.
 */
package com.duowan.auk.asignal;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 修改List自身不会更新通知
 */
public class ListProperty<E> extends Property<List<E>> {
    public ListProperty(List<E> value) {
        super(value);
    }

    public ListProperty() {
        // Each call creates a fresh ArrayList, so no two instances share a default list.
        this(new ArrayList<>());
    }

    public ListProperty(String dynamicMark) {
        this(new ArrayList<>(), dynamicMark);
    }

    public ListProperty(List<E> value, String dynamicMark) {
        super(value, dynamicMark);
    }

    public ListProperty(List<E> value, String group, String dynamicMark) {
        super(value, group, dynamicMark);
    }

}
