// Stand-in for the picker-view library's wheel selection listener (com.bigkoo.pickerview.custom, a fork of Android-PickerView; not served).
package com.bigkoo.pickerview.custom.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
