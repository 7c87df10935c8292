/*
 * Contract that showPanel uses to decide whether a fragment found by tag may be reused.
 */
package com.duowan.kiwi.ui.live.dynamic;

import androidx.fragment.app.FragmentManager;

public interface IDynamicallyRecyclableFragment {

    boolean isDynamicallyRecyclable();

    String getTag();

    FragmentManager getFragmentManager();
}
