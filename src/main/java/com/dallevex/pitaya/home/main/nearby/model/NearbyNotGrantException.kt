/*
 * A NearbyNoLocationException subtype with no members of its own, distinct from
 * NearbyNoGpsException.
 */
package com.dallevex.pitaya.home.main.nearby.model

class NearbyNotGrantException: NearbyNoLocationException()
