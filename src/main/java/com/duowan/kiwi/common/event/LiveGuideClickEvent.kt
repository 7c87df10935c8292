/*
 * Carries one content id; as a plain class, it compares by identity.
 */
package com.duowan.kiwi.common.event

class LiveGuideClickEvent(val contentId: String)
