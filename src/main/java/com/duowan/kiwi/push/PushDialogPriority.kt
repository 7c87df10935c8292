/*
 * Maps an integer push type code to a DialogPriority by matching three PushType codes, and falls
 * back to LOW for any other code.
 */
package com.duowan.kiwi.push

import com.duowan.kiwi.dialogtask.DialogPriority

fun getPriority(type: Int): DialogPriority =
    when (type) {
        PushType.ChangeToClose.code ->
            DialogPriority.PUSH_CHANGE_TO_CLOSE
        PushType.HomePageType.code ->
            DialogPriority.PUSH_NOT_FIRST_LAUNCH
        PushType.ActiveType.code ->
            DialogPriority.PUSH_ACTIVITY_SUBSCRIBE
        else -> DialogPriority.LOW
    }
