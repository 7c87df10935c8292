// Stand-in for the picker-view library's wheel adapter (com.bigkoo.pickerview.custom, a fork of Android-PickerView; not served).
package com.bigkoo.pickerview.custom.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
