/*
 * Contract for obtaining an ITelephony wrapped in co from a context, action and extras.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;

import com.android.internal.telephony.ITelephony;

import pelmelix.dual.co;

public interface TelephonyProvider {
    co<ITelephony> getTelephony(Context context, int action, Bundle extras);
}
