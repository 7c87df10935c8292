/*
 * Holds dialog queue capacity, default five, and an element delay.
 */
package com.duowan.kiwi.dialogtask

data class SupportDialogTaskConfig(
        val bufferSize: Int = 5,
        val elementDelay: Long = 2000
)
