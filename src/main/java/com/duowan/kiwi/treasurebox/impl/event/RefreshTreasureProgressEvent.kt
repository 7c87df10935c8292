/*
 * Marker event with no payload; posting it asks subscribers to recount treasure-box progress.
 */
package com.duowan.kiwi.treasurebox.impl.event

class RefreshTreasureProgressEvent
