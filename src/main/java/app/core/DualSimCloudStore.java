/*
 * Stores dual-SIM adaptation entities as Base64 text of their serialized bytes, one entry per
 * adapter id, and reads them back into DualSimData. saveSolution first wipes a fixed set of
 * adapter keys, then writes each entity of the bundle and finally records the bundle's timestamp.
 * loadCloudDataEntity reverses the encoding in two decode passes: first the entity, then the
 * parameter map held in its value bytes. Report times per adapter share the same store under a
 * separate key prefix.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import pelmelix.dual.w;
import pelmelix.dual.x;
import pelmelix.dual.y;
import pelmelix.dual.z;

// Persists the dual-SIM cloud adaptation data in shared preferences
public class DualSimCloudStore {
    /**
     * A null bundle or null entity list leaves stored data untouched; otherwise the clear runs
     * first, so an adapter id from the listed set that is missing from the new bundle ends up with
     * no entry.
     */
    public static void saveSolution(w bundle) {
        if (bundle == null || bundle.an == null)
            return;
        AppLog3.notice("DualSimService", "saveCloudSolution::adapter=" + bundle.an.size());
        clearSolutionCache();
        for (y entity : bundle.an) {
            saveAdaptEntity(entity);
        }
        saveTimeStamp(bundle.al);
    }

    /**
     * The key is the prefix plus the entity's ar field, e.g. ar 1022 gives "dual_sim_key_aid1022";
     * a null entity or failed encode writes nothing and leaves any older value in place.
     */
    public static void saveAdaptEntity(y entity) {
        if (entity == null)
            return;
        AppLog3.notice("DualSimService", "setCloudDataEntity::adaptPoint=" + entity.ar + " solutionId=" + entity.as + " newCondId=" + entity.at);
        byte[] model = JceSerializer.encode(entity);
        if (model == null)
            return;
        // Uses flag 0, the same flag loadCloudDataEntity passes when decoding, so both must stay
        // in step.
        String adapterKey = Base64Codec.encode(model, 0);
        KeyValueStore sharedPreferences = getSharedPrefs();
        sharedPreferences.putString(SP_KEY_ADAPT_PRE + entity.ar, adapterKey);
    }

    public static void clearSolutionCache() {
        AppLog3.notice("DualSimService", "clearSp");
        KeyValueStore sharedPreferences = getSharedPrefs();
        // Writes null under each of these adapter ids; an id not listed here is not cleared by
        // saveSolution.
        sharedPreferences.putString(SP_KEY_ADAPT_PRE + 1022, null);
        sharedPreferences.putString(SP_KEY_ADAPT_PRE + 1033, null);
        sharedPreferences.putString(SP_KEY_ADAPT_PRE + 1006, null);
        sharedPreferences.putString(SP_KEY_ADAPT_PRE + 1007, null);
        sharedPreferences.putString(SP_KEY_ADAPT_PRE + 1008, null);
        sharedPreferences.putString(SP_KEY_ADAPT_PRE + 1003, null);
        sharedPreferences.putString(SP_KEY_ADAPT_PRE + 1004, null);
        sharedPreferences.putString(SP_KEY_ADAPT_PRE + 1005, null);
        sharedPreferences.putString(SP_KEY_ADAPT_PRE + 1001, null);
    }

    public static int getDefaultVersion() {
        return 0;
    }

    /**
     * Report times use their own prefix, so clearSolutionCache and saveSolution do not reset them.
     */
    public static void saveReportTime(int adapterId, long reportTime) {
        KeyValueStore kv = getSharedPrefs();
        kv.putLong(AID_REPORTTIME_PRE + adapterId, reportTime);
    }

    /**
     * Delegates straight to loadCloudDataEntity with no extra handling.
     */
    public static DualSimData getCloudDataEntity2(int adapterId) {
        return loadCloudDataEntity(adapterId);
    }

    /**
     * Returns null at any failing stage: no stored string, empty or failed Base64 decode, failed
     * entity decode, or a failed or empty-map second decode.
     */
    public static DualSimData loadCloudDataEntity(int adapterId) {
        AppLog3.debug("DualSimService", "getCloudDataEntity()|adapterId=" + adapterId + "|begintime=" + System.currentTimeMillis());
        KeyValueStore sharedPreferences = getSharedPrefs();
        String cloudData = sharedPreferences.getString(SP_KEY_ADAPT_PRE + adapterId, null);
        if (cloudData == null)
            return null;
        byte[] bytesCloudData = Base64Codec.decode(cloudData, 0);
        if (bytesCloudData == null || bytesCloudData.length == 0)
            return null;

        y adapterEntity = JceSerializer.decode(bytesCloudData, new y(), false);
        if (adapterEntity == null) {
            return null;
        }

        // The entity's value field is itself serialized bytes, decoded here into a second object
        // whose ap field holds the parameter map.
        x map = JceSerializer.decode(adapterEntity.value, new x(), false);
        if (map == null || map.ap == null)
            return null;
        Map<String, DualSimData.DualSimDataEntry> dataMap = new HashMap<String, DualSimData.DualSimDataEntry>();
        Set<String> dataKeys = map.ap.keySet();
        AppLog3.debug("DualSimService", "aid=" + adapterEntity.ar +
                "|mid=" + adapterEntity.au + "|solutionid=" + adapterEntity.as +
                "|newcondid=" + adapterEntity.at + "|begin________________");
        for (String key : dataKeys) {
            z entry = map.ap.get(key);
            // The type id comes from BundleConfigUtil, given the entry's valueType and whether aw
            // is nonzero; the raw value is kept as is.
            DualSimData.DualSimDataEntry dataEntry = new DualSimData.DualSimDataEntry(BundleConfigUtil.resolveTypeId(entry.valueType, entry.aw != 0), entry.value);
            dataMap.put(key, dataEntry);
            AppLog3.debug("DualSimService", "key=" + key + " SolutionParam:" + entry.valueType + "|" + entry.aw + "|" + entry.value);
        }
        // Builds the result from the entity's ar, au, as and at fields plus the converted map.
        DualSimData d = new DualSimData(adapterEntity.ar, adapterEntity.au, adapterEntity.as, adapterEntity.at, dataMap);
        AppLog3.debug("DualSimService", "getCloudDataEntity() step2 convertdata_completed|time=" + System.currentTimeMillis());
        return d;
    }

    /**
     * One shared key for the whole store; saveSolution writes it only after all entities are
     * saved.
     */
    public static void saveTimeStamp(int timeStamp) {
        KeyValueStore kv = getSharedPrefs();
        kv.putInt(TIME_STAMP_KEY, timeStamp);
    }

    /**
     * Returns 0 when no report time was saved for this adapter id.
     */
    public static long getReportTime(int adapterId) {
        KeyValueStore sharedPreferences = getSharedPrefs();
        return sharedPreferences.getLong(AID_REPORTTIME_PRE + adapterId, 0);
    }

    /**
     * Key prefixes; the adapter id is appended directly with no separator.
     */
    private static final String SP_KEY_ADAPT_PRE = "dual_sim_key_aid";
    private static final String AID_REPORTTIME_PRE = "dual_apaterid_reporttime";
    private static final String TIME_STAMP_KEY = "dual_time_stamp";

    /**
     * Every read and write in this class goes through this one named store from the ConfigStore
     * singleton.
     */
    public static KeyValueStore getSharedPrefs() {
        return ConfigStore.getInstance().getPrefs("dual_sim_sp");
    }

}
