/*
 * Marker event with no data, so only its type carries meaning.
 */
package com.duowan.kiwi.list.event

class NotifySetSkin
