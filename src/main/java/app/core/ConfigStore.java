/*
 * Lazily created singleton that reads and writes a few numbers in the key-value store named
 * ConfigInfo. Each getter and setter fetches that store again through KeyValueStoreFactory with
 * the SDK application context, so the singleton itself keeps no cached values.
 */
package app.core;

import android.content.Context;

import pelmelix.common.TMDUALSDKContext;

public class ConfigStore {
	public static ConfigStore instance = null;

	public ConfigStore(Context context) {
	}

	public static ConfigStore getInstance() {
		if (instance == null) {
			synchronized (ConfigStore.class) {
				if (instance == null) {
					instance = new ConfigStore(
							TMDUALSDKContext.getApplicaionContext());
				}
			}
		}
		return instance;
	}

	public KeyValueStore getPrefs(String key) {
		return KeyValueStoreFactory.create(TMDUALSDKContext.getApplicaionContext(), key);
	}

	public KeyValueStore getConfigInfoPrefs() {
		return getPrefs("ConfigInfo");
	}
	
	public long getAccessCount() {
		return getConfigInfoPrefs().getLong("sc_ac", 0);
	}
	
	public int getSampleRate() {
		// Falls back to 3 when no sample rate was saved, while the access count and slot time fall
		// back to 0.
		return getConfigInfoPrefs().getInt("sr_g", 3);
	}

	public long getSlotTime() {
		return getConfigInfoPrefs().getLong("sl", 0);
	}

	
	public void setSlotTime(long slot) {
		getConfigInfoPrefs().putLong("sl",slot);
	}
	
	public void setSampleRate(int sampleRate) {
		getConfigInfoPrefs().putInt("sr_g", sampleRate);
	}
}
