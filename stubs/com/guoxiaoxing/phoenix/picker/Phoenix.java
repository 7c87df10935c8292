// Stand-in for the Phoenix media picker's entry point (library not served).
package com.guoxiaoxing.phoenix.picker;

import com.guoxiaoxing.phoenix.core.PhoenixOption;

public final class Phoenix {

    private Phoenix() {
    }

    public static PhoenixOption with() {
        return new PhoenixOption();
    }
}
