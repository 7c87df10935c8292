/*
 * A parameterless function object that returns true on every call.
 */
package com.duowan.kiwi.inputbar.impl

private object IsShowConfirmDialog : () -> Boolean {

    override fun invoke(): Boolean {return true}
}
