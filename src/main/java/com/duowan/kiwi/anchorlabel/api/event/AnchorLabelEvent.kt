/*
 * Groups event payloads: two wrap pushed notices that AnchorLabelModule forwards, and
 * CloseAnchorLabelContainer carries no data.
 */
package com.duowan.kiwi.anchorlabel.api.event

import com.duowan.HUYA.CertifiedUserEnterNotice
import com.duowan.HUYA.GeneralGameNotice

object AnchorLabelEvent {

    open class OnAnchorStartLiveMarqueeNotice(val notice: GeneralGameNotice)

    open class OnCertifiedUserEnterNotice(val notice: CertifiedUserEnterNotice)

    open class CloseAnchorLabelContainer
}
