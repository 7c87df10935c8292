/*
 * Marker event posted when quick order states change after a server query.
 */
package com.duowan.kiwi.im.messagelist

class QuickOrderEvent
