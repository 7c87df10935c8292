/*
 * A NearbyNoLocationException subtype that adds no members, told apart only by type.
 */
package com.dallevex.pitaya.home.main.nearby.model

class NearbyNoGpsException: NearbyNoLocationException()
