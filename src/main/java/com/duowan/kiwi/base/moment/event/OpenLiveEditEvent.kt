/*
 * Defines an event that carries an optional moment draft, which may be null.
 */
package com.duowan.kiwi.base.moment.event

import com.duowan.kiwi.base.moment.data.MomentDraft

data class OpenLiveEditEvent(val mMomentDraft: MomentDraft?)
