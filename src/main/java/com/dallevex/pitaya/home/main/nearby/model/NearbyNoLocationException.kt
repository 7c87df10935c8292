/*
 * Abstract base for the nearby location errors. Every subtype carries this same fixed message.
 */
package com.dallevex.pitaya.home.main.nearby.model

abstract class NearbyNoLocationException: RuntimeException("没有定位权限")
