/*
 * Event holding one integer type; no type values are defined here.
 */
package com.duowan.kiwi.list.event

class OnBubbleUpdate(val type: Int)
