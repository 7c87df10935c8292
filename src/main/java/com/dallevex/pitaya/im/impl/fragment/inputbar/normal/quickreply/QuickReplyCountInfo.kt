/*
 * OrmLite row for the im_quick_reply_time_stamp table, keyed by uid, holding a list of Long
 * timestamps.
 */
package com.dallevex.pitaya.im.impl.fragment.inputbar.normal.quickreply

import com.duowan.auk.NoProguard
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.io.Serializable
import java.util.LinkedList

@DatabaseTable(tableName = "im_quick_reply_time_stamp")
class QuickReplyCountInfo : Serializable, NoProguard {

    @DatabaseField(id = true)
    var uid: Long? = 0L

    /**
     * The whole LinkedList is stored as one serialized value in a single column.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    var timestamp: LinkedList<Long>? = null

    /**
     * OrmLite needs this no-argument constructor to build rows.
     */
    constructor()
    constructor(uid: Long, timeStamp: LinkedList<Long>?) : this() {
        this.uid = uid
        this.timestamp = timeStamp
    }
}
