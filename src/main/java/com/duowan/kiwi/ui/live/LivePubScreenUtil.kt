/*
 * Holds one process-wide mutable flag, exposed as a static Java field.
 */
package com.duowan.kiwi.ui.live

import kotlin.jvm.JvmField

object LivePubScreenUtil  {

    @JvmField var useNewPubStyle : Boolean = false
}
