/*
 * A lazily created singleton that forwards each query to a fresh helper object and returns that
 * helper's co result. No state is kept between calls: each method builds its helper, makes one
 * call on it and drops it.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;

import com.android.internal.telephony.ITelephony;

import java.util.ArrayList;

import pelmelix.dual.cl;
import pelmelix.dual.cm;
import pelmelix.dual.cn_2;
import pelmelix.dual.co;
import pelmelix.dual.cp;
import pelmelix.dual.cq;

public class TmsRequestFactory {
    public static TmsRequestFactory instance;

    public static TmsRequestFactory getInstance() {
        // Checks instance both before and after taking the class lock, so later calls skip
        // synchronization and two racing first callers do not both create an object.
        if (instance == null) {
            synchronized (TmsRequestFactory.class) {
                if (instance == null)
                    instance = new TmsRequestFactory();
            }
        }
        return instance;
    }

    public co<String> queryString(int i, Context context, Bundle bundle) {
        cp stringQuery = new cp();
        return stringQuery.a(i, context, bundle);
    }

    /**
     * The argument order differs from queryString: Context comes before the int here.
     */
    public co<ITelephony> queryTelephony(Context context, int i, Bundle bundle) {
        cq telephonyQuery = new cq();
        return telephonyQuery.c(context, i, bundle);
    }

    public co<Integer> queryInteger(Context context, Bundle bundle) {
        cn_2 settingModelDispatcher = new cn_2();
        return settingModelDispatcher.a(context, bundle);
    }

    public co<Boolean> queryBoolean(Bundle bundle) {
        cm simModelDispatcher = new cm();
        return simModelDispatcher.a(bundle);
    }

    public co<ArrayList<Integer>> queryIntegerList(Context context, Bundle bundle) {
        cl integerListQuery = new cl();
        return integerListQuery.b(context, bundle);
    }

}
