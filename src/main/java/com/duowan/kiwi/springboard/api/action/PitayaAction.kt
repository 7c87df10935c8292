/*
 * Groups string constants for jump actions. Each nested interface holds an action name, and some
 * also name the query keys that action reads.
 */
package com.duowan.kiwi.springboard.api.action

interface PitayaAction {
    interface MyFans {
        companion object {
            const val action = "myfans"
        }
    }

    interface PitayaPersonal {
        companion object {
            const val action = "personalpage"
            const val uid = "uid"
        }
    }

    interface WeekRankPage {
        companion object {
            const val action = "weekrankpage"
        }
    }

    interface BlackListPage {
        companion object {
            const val action = "blacklistpage"
        }
    }

    /**
     * The complaint page has the most keys: uid, order id, role and master uid.
     */
    interface AccompanyComplaintPage {
        companion object {
            const val action = "accompanyordercomplain"
            const val uid = "uid"
            const val order_id = "order_id"
            const val role = "role"
            const val master_uid = "master_uid"
        }
    }
}
