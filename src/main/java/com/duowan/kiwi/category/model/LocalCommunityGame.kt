/*
 * ORMLite row of table local_content_class with nullable string id, icon and name, each defaulting
 * to an empty string.
 */
package com.duowan.kiwi.category.model

import com.duowan.auk.NoProguard
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "local_content_class")
class LocalCommunityGame : NoProguard {
    /**
     * id = true makes this the table's identifier column.
     */
    @DatabaseField(id = true)
    var id: String? = ""

    @DatabaseField
    var icon: String? = ""

    @DatabaseField
    var name: String? = ""
}
