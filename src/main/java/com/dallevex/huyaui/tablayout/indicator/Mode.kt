/*
 * Int constants that choose how the indicator sizes its bar horizontally; with @IntDef, lint can
 * check the mode property against them.
 */
package com.dallevex.huyaui.tablayout.indicator

import androidx.annotation.IntDef
import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy

@IntDef(Mode.MODE_MATCH_EDGE, Mode.MODE_WRAP_CONTENT, Mode.MODE_EXACTLY)
@Retention(RetentionPolicy.RUNTIME)
annotation class Mode {

    companion object {

        const val MODE_MATCH_EDGE = 0

        const val MODE_WRAP_CONTENT = 1

        const val MODE_EXACTLY = 2

    }

}
