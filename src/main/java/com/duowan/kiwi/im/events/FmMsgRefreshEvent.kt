/*
 * Holds one read-only Int position, set when constructed and never range-checked.
 */
package com.duowan.kiwi.im.events

class FmMsgRefreshEvent(val position: Int)
