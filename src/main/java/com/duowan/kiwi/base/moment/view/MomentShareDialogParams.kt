/*
 * Holds the moment to share and its link, which by default is built from the moment's id and type.
 */
package com.duowan.kiwi.base.moment.view

import com.duowan.HUYA.MomentInfo

data class MomentShareDialogParams @JvmOverloads constructor(
        val momentInfo: MomentInfo,
        val shareUrl: String = "https://moments.example/h5/app/index.html?" +
                "momentid=${momentInfo.lMomId}&momenttype=${momentInfo.iType}"
)
