/*
 * Exposes the Android Service instance that the implementing object holds.
 */
package com.dallevex.live.game.manager

import android.app.Service

interface IServiceBinder {
    val service: Service
}
