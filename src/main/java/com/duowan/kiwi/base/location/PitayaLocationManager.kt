/*
 * Gates location access on GPS being enabled and on the fine-location runtime permission, and
 * hands out location streams. checkOrRequestPermission runs one of its callbacks at once, unless a
 * permission dialog is needed. In that case, grant and notGrant are held in this singleton until
 * onRequestPermissionsResult runs one of them and clears both. Only one pending pair is kept, so a
 * second request made before the result arrives replaces the first.
 */
package com.duowan.kiwi.base.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.duowan.biz.util.PermissionUtils
import com.duowan.kiwi.base.location.api.AppLocationResult
import io.reactivex.Flowable

internal object PitayaLocationManager{

    /**
     * Results with any other request code are ignored and leave the pending callbacks in place.
     */
    private const val REQUEST_CODE = 12312

    /**
     * These are set only while a permission dialog is pending and are cleared once its result is
     * handled.
     */
    private var grantRef: Runnable? = null
    private var notGrantRef: Runnable? = null


    fun checkOrRequestPermission(context: Activity,
                         fragment: Fragment?,
                         grant: Runnable,
                         notGrant: Runnable,
                         noGps:Runnable
    ) {
        val locationManager: LocationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // GPS being off wins over permission: noGps runs even if permission is granted. Other
        // providers are not considered here.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            noGps.run()
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtils.hasLocationPermission()) {
                grant.run()
            } else {
                grantRef = grant
                notGrantRef = notGrant
                // When a fragment is given, the result is delivered to that fragment's
                // onRequestPermissionsResult instead of the activity's.
                if (fragment != null) {
                    fragment.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_CODE)
                } else{
                    ActivityCompat.requestPermissions(context, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_CODE)
                }
            }
        } else {
            //6.0以下默认就有权限
            grant.run()
        }
    }


    fun checkPermission(context: Context): Boolean {
        val locationManager: LocationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // Same checks as checkOrRequestPermission, but it never prompts and returns false when GPS
        // is off.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) return false

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val result = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            return result == PackageManager.PERMISSION_GRANTED
        }
        return true
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // This gives -1 if fine location is missing from permissions. getOrNull(-1) is null, which
        // leads to notGrant.
        val index = permissions.indexOf(Manifest.permission.ACCESS_FINE_LOCATION)

        if (requestCode == REQUEST_CODE) {
            val result = grantResults.getOrNull(index)
            // Example: permissions [ACCESS_FINE_LOCATION] with empty grantResults, as when the
            // dialog is dismissed, gives null, so notGrant runs.
            if (result ==null || result != PackageManager.PERMISSION_GRANTED) {
                notGrantRef?.run()
            }else{
                grantRef?.run()
            }

            grantRef = null
            notGrantRef = null
        }
    }

    fun requestLocation(scanSpan:Int=0): Flowable<AppLocationResult>{
        // A new instance is made on each call, so the provider is chosen again from what is
        // enabled at that moment.
        return LocationFromAndroidSystem().requestLocation()
    }


}
