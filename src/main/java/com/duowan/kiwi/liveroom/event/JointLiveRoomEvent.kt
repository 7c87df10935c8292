/*
 * Declares an empty class with no fields, usable only as a type.
 */
package com.duowan.kiwi.liveroom.event

class JointLiveRoomEvent
