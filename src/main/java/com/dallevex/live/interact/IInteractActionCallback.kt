/*
 * Single-method hook that a holder invokes to run an action.
 */
package com.dallevex.live.interact

interface IInteractActionCallback {
    fun doAction()
}
