/*
 * Supplies SharedPreferences backed by MMKV, migrating each named store once from the platform
 * preferences file of the same name.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallevex.mtp.utils.Config;
import com.tencent.mmkv.MMKV;

public class MmkvConfig implements Config.IConfig {

    public static String importFlagKey = "mmkv_import";

    @Override
    public SharedPreferences getSpImpl(Context context, String spName, boolean multiProcess) {
        MMKV.initialize(context);
        if (spName == null) {
            return MMKV.defaultMMKV();
        }

        MMKV mmkv;
        if (multiProcess) {
            mmkv = MMKV.mmkvWithID(spName, MMKV.MULTI_PROCESS_MODE);
        } else {
            mmkv = MMKV.mmkvWithID(spName);
        }

        // A missing key reads as -1, marking a store not yet migrated; after import the old file
        // is cleared and the key set to 1, so later calls skip this. A null name returns the
        // default store, never migrated.
        boolean importFlag = mmkv.getInt(importFlagKey, -1) >= 0;
        if (!importFlag) {
            SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
            mmkv.importFromSharedPreferences(sp);
            sp.edit().clear().apply();
            mmkv.putInt(importFlagKey, 1);
        }

        return mmkv;
    }
}
