/*
 * Holds one read-only Int position, set once and never range-checked.
 */
package com.duowan.kiwi.im.events

class FmCurrentPosition(val position:Int)
