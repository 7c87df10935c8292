/*
 * Log tag for NewActivityDialog's debug output, shared across the package.
 */
@file:JvmName("NewActivityDialogKt")

package com.duowan.kiwi.ui.utils

const val TAG = "NewActivityDialog"
