/*
 * Pairs a certify label's resource paths with its color configuration, as returned by the module
 * lookup.
 */
package com.duowan.kiwi.anchorlabel.api.entities

import com.duowan.kiwi.anchorlabel.api.entities.color.AnchorColorConfig
import com.duowan.kiwi.noble.api.entity.AnchorCertifyLabelPath

data class AnchorCertifyLabelResData(
    val anchorCertifyLabelPath: AnchorCertifyLabelPath,
    val anchorColorConfig: AnchorColorConfig,
)
