/*
 * Looks up stored adaptation data for an aid, logs a one-line summary of the result, and returns
 * the entity unchanged, or null when none is stored.
 */
package app.core;

/**
 * 从DualSimCloudStore中读取适配数据
 */
final public class DualSimDataQuery {
    public static DualSimData queryData(int aid) {
        final DualSimData dbEntity = DualSimCloudStore.getCloudDataEntity2(aid);
        final String format;
        if (dbEntity != null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(String.format("queryData::aid=%d modelid=%d", dbEntity.aid, dbEntity.modelId));
            if (dbEntity.entries != null) {
                Iterable<String> descriptors = dbEntity.entries.keySet();
                // Each key and value is appended with no separator between pairs, so the log line
                // runs them together.
                for (String descriptor: descriptors) {
                    stringBuilder.append("key=" + descriptor + " value=" + dbEntity.entries.get(descriptor));
                }
            }
            format = stringBuilder.toString();
        } else {
            format = "queryData::aid=" + aid + " result = null";
        }
        AppLog3.d("DualSimDataQuery", format);
        return dbEntity;
    }

}
