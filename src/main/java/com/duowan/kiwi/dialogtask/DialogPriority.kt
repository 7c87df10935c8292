package com.duowan.kiwi.dialogtask

/**
 * Queue priority of a dialog task; a larger weight is shown first.
 */
enum class DialogPriority(val weight: Int) {
    LOW(0),
    PUSH_ACTIVITY_SUBSCRIBE(10),
    PUSH_NOT_FIRST_LAUNCH(20),
    PUSH_CHANGE_TO_CLOSE(30),
    TEENAGER_GUIDE(40),
    NEW_UPGRADE(50)
}
