/*
 * File-name patterns for pieces inside an unpacked pet folder. Most begin with a slash so they
 * append to the folder path, and the %d ones need a number filled in. MARQUEE has no leading slash
 * and is what UserPetUI passes for marquee loading.
 */
package com.duowan.kiwi.userpet.impl.download

object UserPetDownloadConst {

    const val MARQUEE_1: String = "/marquee_1.png"

    const val HEADER_PNG: String = "/header.png"

    const val INFO_PNG: String = "/info.png"

    const val NOBLE_PNG: String = "/noble.png"

    const val DIY_SCORE_PNG: String = "/iscore_%d.png"

    const val DIY_SCORE_END_PNG: String = "/end.png"

    const val DIY_GRADE_PNG: String = "/grade_%d.png"

    const val DIY_ENTER_GRADE_PNG: String = "/enter_grade_%d.png"

    const val DIY_NOBLE_PNG: String = "/noble_%d.png"

    const val DIY_HEADER_PNG: String = "/header_%d.png"

    const val DIY_INFO_PNG: String = "/info_%d.png"

    const val BIG_BIG_PET_MP4 = "/bigbigpet.mp4"

    const val FLOW_PET_MP4 = "/flowpet.mp4"

    /**
     * 跑马灯资源占位图
     */
    const val MARQUEE = "marquee_%d.png"
}
