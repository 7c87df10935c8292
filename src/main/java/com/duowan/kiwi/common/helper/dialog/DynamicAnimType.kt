/*
 * Gives each animation kind a fixed integer through value(), which differs from ordinal: FADE
 * gives 1 but has ordinal 0, and NONE gives 0 but has ordinal 5.
 */
package com.duowan.kiwi.common.helper.dialog

enum class DynamicAnimType {
    FADE {
        override fun value(): Int = 1
    },
    B2T {
        override fun value(): Int = 2
    },
    T2B {
        override fun value(): Int = 3
    },
    L2R {
        override fun value(): Int = 4
    },
    R2L {
        override fun value(): Int = 5
    },
    NONE {
        override fun value(): Int = 0
    };

    abstract fun value(): Int
}
