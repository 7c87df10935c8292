/*
 * Lets other code open the new-presenter task dialog.
 */
package com.live.living.anchortask

interface IAnchorTask {

    /**
     * 打开新人任务弹窗
     */
    fun openAnchorTaskExtDialog()
}
