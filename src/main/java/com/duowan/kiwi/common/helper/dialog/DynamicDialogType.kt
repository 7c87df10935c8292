/*
 * Maps each dialog kind to a lowercase string through value(); for example, RN gives "rn" while
 * its ordinal is 1.
 */
package com.duowan.kiwi.common.helper.dialog

enum class DynamicDialogType {
    H5 {
        override fun value(): String = "h5"
    },
    RN {
        override fun value(): String = "rn"
    },
    LZ {
        override fun value(): String = "lz"
    },
    EXT {
        override fun value(): String = "ext"
    },
    NONE {
        override fun value(): String = "none"
    };

    abstract fun value(): String
}
