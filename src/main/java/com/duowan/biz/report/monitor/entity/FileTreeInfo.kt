/*
 * Gson-mapped node of a file tree, holding a path, its size text, a child count and nested child
 * nodes.
 */
package com.duowan.biz.report.monitor.entity

import com.google.gson.annotations.SerializedName

data class FileTreeInfo(
    @SerializedName("path") var path: String,
    @SerializedName("childCount") var childCount: Int,
    @SerializedName("sizeInfo") var sizeInfo: String,
    @SerializedName("child") var child: MutableList<FileTreeInfo>,
)
