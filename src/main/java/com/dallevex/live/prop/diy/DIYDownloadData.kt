/*
 * One download job: the source url, the target directory and the saved file name.
 */
package com.dallevex.live.prop.diy

data class DIYDownloadData(val url: String, val dir: String, val fileName: String)
