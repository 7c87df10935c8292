/*
 * Wraps one MiniAppPopupFragment reference in a public field set by the constructor.
 */
package app.core;

import com.dallevex.oak.miniapp.container.internal.MiniAppPopupFragment;

public class MiniAppPopupHolder {

    public MiniAppPopupFragment fragment;

    public MiniAppPopupHolder(MiniAppPopupFragment fragment) {
        this.fragment = fragment;
    }

}
