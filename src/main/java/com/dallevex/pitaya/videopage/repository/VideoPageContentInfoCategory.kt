package com.dallevex.pitaya.videopage.repository

import com.dallevex.pitaya.videopage.domain.VideoPageContentInfo

import app.core.MomentType2

// A missing first attachment counts as not a photo
internal val VideoPageContentInfo.isPhotoType: Boolean
    get() = type == MomentType2.COMPLEX_MOMENT && (momentInfo.vMomentAttachment?.firstOrNull()?.iType ?: 1) != 1
