/*
 * Describes one download of a style resource: a fixed RES_ID, the BASIC prop type and the DIR
 * subdirectory, with its md5 supplied by the caller.
 */
package com.duowan.kiwi.liveroom.style

import com.duowan.kiwi.base.resinfo.ResType
import com.duowan.kiwi.base.resinfo.api.ResDownloadItem

class LiveRoomStyleDownloadItem(url: String, md5: String) : ResDownloadItem(RES_ID, url, PropType.BASIC, DIR) {

  companion object {
    const val DIR = "/liveRoomStyle"
    const val RES_ID = 0
  }

  /**
   * md5 and priority are properties of ResDownloadItem rather than constructor parameters, so they
   * are assigned here.
   */
  init {
    this.md5 = md5
    priority = 259
  }

  override fun resType(): ResType {
    return ResType.Default
  }
}
