/*
 * A parameterless function object that returns 0L on every call.
 */
package com.duowan.kiwi.inputbar.impl

private object LastStayGuideShowTs : () -> Long {

    override fun invoke(): Long {return 0}
}
