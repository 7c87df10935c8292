/*
 * Holds a cover width together with the aspect ratio chosen for it.
 */
package com.dallevex.pitaya.moment.multi.util

data class MomentSize(val width: Int, val ratio: Float)
