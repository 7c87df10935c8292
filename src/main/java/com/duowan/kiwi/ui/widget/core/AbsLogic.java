package com.duowan.kiwi.ui.widget.core;

/**
 * view对 {@link android.app.Activity} or {@link androidx.fragment.app.FragmentManager}的逻辑集合
 */

public interface AbsLogic {
}
