/*
 * Produces a device location as an RxJava Flowable by running a cached last-known fix and a single
 * fresh system update side by side. requestLocation merges both branches, so a subscriber can get
 * up to two results. Each branch completes after its own emission, and a branch that registered a
 * listener removes it when the merged stream is cancelled. The provider is chosen once at
 * construction. When it is blank, both branches fail with NoSuchElementException. A fresh fix is
 * also copied into the Location returned by AndroidSystemLocationUtils, so later last-location
 * reads can see it.
 */
package com.duowan.kiwi.base.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.base.location.api.AppLocationResult
import com.duowan.kiwi.utils.SystemInfoUtils
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import java.util.NoSuchElementException

internal class LocationFromAndroidSystem @JvmOverloads constructor(option: Criteria = defaultOption()) {

    companion object {
        /**
         * Asks for fine accuracy with no speed, altitude or bearing, allows cost and sets no power
         * limit, so the matching rules stay as loose as possible.
         */
        fun defaultOption(): Criteria {
            val criteria = Criteria()
            criteria.accuracy = Criteria.ACCURACY_FINE
            criteria.isSpeedRequired = false
            criteria.isAltitudeRequired = false
            criteria.isBearingRequired = false
            criteria.isCostAllowed = true
            criteria.powerRequirement = Criteria.NO_REQUIREMENT
            return criteria
        }
    }

    val locationManager = BaseApp.gContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * Picks the best enabled provider for option, then the first enabled provider, then "". This
     * runs once per instance, so a provider enabled later is not seen by this object.
     */
    val provider: String = SystemInfoUtils.getBestProvider(locationManager, option, true)
        ?: locationManager.getProviders(true).firstOrNull() ?: ""

    @SuppressLint("MissingPermission")
    private fun getLastLocation(): Flowable<AppLocationResult> {
        return when {
            provider.isBlank() -> Flowable.error(NoSuchElementException("provider is blank!"))
            else -> Flowable.create({ e: FlowableEmitter<AppLocationResult> ->
                val androidLocation = AndroidSystemLocationUtils.getInstance(BaseApp.gContext)
                // A cached fix is emitted at once. Without one, the branch stays open until the
                // callback delivers a location.
                val lastKnowLocation = androidLocation.getLocation()
                if (lastKnowLocation != null) {
                    handleGetLastLocation(
                        androidLocation,
                        e,
                        lastKnowLocation
                    )
                } else {
                    val listener = AndroidSystemLocationUtils.OnGetLocationCallback { location ->
                        handleGetLastLocation(
                            androidLocation,
                            e,
                            location
                        )
                    }
                    androidLocation.addCallback(listener)
                    /**
                     * 因为外部会通过Flowable.merge 把getLastLocation和requestLocationUpdate组合在一起
                     * 所以这里要在取消时移除监听
                     */
                    e.setCancellable {
                        androidLocation.removeCallback(listener)
                    }
                }
            }, BackpressureStrategy.LATEST)
        }
    }

    private fun handleGetLastLocation(
        androidLocation: AndroidSystemLocationUtils,
        e: FlowableEmitter<AppLocationResult>,
        lastLocation: Location?
    ) {
        // A null location does nothing: there is no emission and no completion, and network
        // updates keep running, so the branch waits for the next callback.
        lastLocation?.let {
            val location = AppLocationResult.fromLocation(it)
            // A fix at exactly 0.0, 0.0 counts as no fix. For example, lat 0.0 and lon 0.0 give
            // only onComplete with no value, so the merged stream relies on the fresh update.
            if (!(location.mLatitude == 0.0 && location.mLongitude == 0.0)) {
                e.onNext(location)
            }
            // Network updates are stopped before completion whether or not a value was emitted.
            androidLocation.stopNetworkUpdates()
            e.onComplete()
        }
    }


    @SuppressLint("MissingPermission")
    private fun requestLocationUpdate(): Flowable<AppLocationResult> {
        return when {
            provider.isBlank() -> Flowable.error(NoSuchElementException("provider is blank!"))
            else -> Flowable.create<AppLocationResult>({ e ->
                val listener = object : LocationListener {

                    override fun onLocationChanged(location: Location) {
                        // Refreshes the shared cached fix before emitting, so later
                        // getLastLocation calls can return it at once.
                        updateLastKnownLocation(location)
                        val l = AppLocationResult.fromLocation(location)
                        // Unlike the last-location branch, this one does not filter out a 0.0, 0.0
                        // fix.
                        e.onNext(l)
                        e.onComplete()
                    }

                    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
                    }

                    override fun onProviderEnabled(provider: String) {
                    }

                    override fun onProviderDisabled(provider: String) {
                    }
                }
                // Listener callbacks run on the main thread, whatever thread subscribed.
                locationManager.requestSingleUpdate(provider, listener, Looper.getMainLooper())
                // On cancellation, the pending single update is removed so the listener cannot
                // fire after disposal.
                e.setCancellable {
                    SystemInfoUtils.removeUpdates(locationManager, listener)
                }
            }, BackpressureStrategy.LATEST)
        }
    }

    @SuppressLint("MissingPermission")
    internal fun updateLastKnownLocation(location: Location?) {
        // Updates are dropped for a null location or a blank provider.
        location ?: return
        if (provider.isBlank()) {
            return
        }
        // Only an existing Location object is changed. If getLocation() returns null, the new fix
        // is not stored anywhere.
        AndroidSystemLocationUtils.getInstance(BaseApp.gContext).getLocation()?.let {
            it.provider = location.provider
            it.time = location.time
            it.altitude = location.altitude
            it.accuracy = location.accuracy
            it.latitude = location.latitude
            it.longitude = location.longitude
            it.speed = location.speed
            it.bearing = location.bearing
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Vertical accuracy exists only from API 26, so older devices keep their previous
                // value.
                it.verticalAccuracyMeters = location.verticalAccuracyMeters
            }
        }
    }

    fun requestLocation(): Flowable<AppLocationResult> {
        // Both branches are subscribed together. The result completes only after both complete,
        // and an error from either one ends it.
        return Flowable.merge(getLastLocation(), requestLocationUpdate())
    }


}
