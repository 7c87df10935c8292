/*
 * Contract behind the debug crash helpers, with one method for each helper signature.
 */
package com.dallevex.huyaui.helper

interface IThrowIfDebug {

    fun throwIfDebug(tr: Throwable)

    fun crashIfDebug(tag: String, tr: Throwable)

    fun crashIfDebug(msg: String)

    fun crashIfDebug(tag: String, msg: String)

}
