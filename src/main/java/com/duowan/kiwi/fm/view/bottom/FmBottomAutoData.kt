/*
 * An open base type for bottom auto-play items. It declares no members.
 */
package com.duowan.kiwi.fm.view.bottom

open class FmBottomAutoData
