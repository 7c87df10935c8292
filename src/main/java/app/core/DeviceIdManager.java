/*
 * Singleton that obtains an OAID through MdidSdkHelper, keeps it Base64-encoded in shared
 * preferences and passes it to registered clients. init runs initSdk once under initLock. initSdk
 * detects the CPU ABI and checks ROM support; it then loads any stored OAID, the native library
 * and the asset certificate, and starts the SDK with idListener as its callback. The listener
 * saves a changed OAID and notifies every client. getDeviceId prefers the live OAID, then the
 * stored one, and returns an empty string before init.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.deviceid.HuyaDidClient;
import com.dallevex.mtp.utils.Base64;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DeviceIdManager {
    public boolean certInited = false;
    /**
     * Result code of InitSdk; it stays 0 if that call throws.
     */
    public int sdkResult = 0;
    /**
     * Set by detectArch: false when the ABI contains "x86". It is only logged here.
     */
    public boolean archSupported = false;
    public Context context;
    public IdSupplier idSupplier = null;
    /**
     * Decoded from preferences during init and used as the fallback in getDeviceId.
     */
    public String storedOaid = null;

    /**
     * SDK callback: stores the supplier and, when it is non-null, reads and logs the OAID before
     * notifying clients.
     */
    public IIdentifierListener idListener = new IIdentifierListener() {
        @Override
        public void onSupport(IdSupplier idSupplier) {
            setIdSupplier(DeviceIdManager.this, idSupplier);
            if (getIdSupplier(DeviceIdManager.this) != null) {
                MTPApi.LOGGER.info("HuyaDidSdk", "isSupported: " + getIdSupplier(DeviceIdManager.this).isSupported());
                String oaid = getIdSupplier(DeviceIdManager.this).getOAID();
                MTPApi.LOGGER.info("HuyaDidSdk", "IIdentifierListener.OnSupport: " + getIdSupplier(DeviceIdManager.this).isSupported() + ", OAID: " + oaid + ", limit: " + (getIdSupplier(DeviceIdManager.this).isLimited() ? "true" : "false") + " isArchSupport: " + isArchSupported(DeviceIdManager.this));
                // message is built but not logged
                new StringBuilder().append("IIdentifierListener.OnSupport: ").append(getIdSupplier(DeviceIdManager.this).isSupported()).append(", OAID: ").append(oaid).append(", limit: ").append(!getIdSupplier(DeviceIdManager.this).isLimited() ? "false" : "true").append(" isArchSupport: ").append(isArchSupported(DeviceIdManager.this));
                // Preferences are written only when the OAID is non-null and differs from the
                // in-memory one. notifyClients still runs for a null or unchanged value.
                if (oaid != null && !oaid.equals(getOaid(DeviceIdManager.this))) {
                    setOaid(DeviceIdManager.this, oaid);
                    SharedPreferences sp = getContext(DeviceIdManager.this).getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS);
                    // Stored under oaidKey as Base64 of the string's default-charset bytes;
                    // initSdk reads it back with the same key and decodes it.
                    sp.edit().putString(getOaidKey(), Base64.encodeToString(getOaid(DeviceIdManager.this).getBytes())).apply();
                }
                DeviceIdManager.this.notifyClients(oaid);
            } else {
                MTPApi.LOGGER.info("HuyaDidSdk", "IIdentifierListener.OnSupport: mIdSupplier is null");
                Log.e("HuyaDidSdk", "IIdentifierListener.OnSupport: mIdSupplier is null");
            }
        }
    };
    /**
     * Read by getDeviceId without a lock. It is set to "" when the ROM is unsupported, and
     * storedOaid then stays null, so getDeviceId returns "".
     */
    public volatile String oaid = null;
    /**
     * Set at the start of initSdk, before any OAID arrives. A getDeviceId call during that window
     * passes the check and returns the stored value or "".
     */
    public boolean inited = false;
    public Object initLock = new Object();
    public static String prefsName = "huyadid";
    public static String oaidKey = "oaidv1";
    public static volatile DeviceIdManager instance = null;
    /**
     * Copy-on-write iteration walks a snapshot, so a client added during notification is not
     * called in that pass.
     */
    public List<HuyaDidClient> clients = new CopyOnWriteArrayList();

    /**
     * Registers a client that only logs each received OAID, so the list is never empty.
     */
    public DeviceIdManager() {
        this.addClient(new HuyaDidClient() {
            @Override
            public void onOaidReceived(String oaid) {
                MTPApi.LOGGER.info("HuyaDidSdk", "onOaidReceived: " + oaid);
                // message is built but not logged
                new StringBuilder().append("onOaidReceived: ").append(oaid);
            }
        });
    }

    /**
     * Double-checked locking on the volatile instance field creates exactly one manager.
     */
    public static DeviceIdManager getInstance() {
        if (DeviceIdManager.instance == null) {
            synchronized(DeviceIdManager.class) {
                if (DeviceIdManager.instance == null) {
                    DeviceIdManager.instance = new DeviceIdManager();
                }
            }
        }

        return instance;
    }

    public String getDeviceId() {
        String ret = "";
        if (!this.inited) {
            MTPApi.LOGGER.error("HuyaDidSdk", "HuyaDidSdk is not inited");
            Log.e("HuyaDidSdk", "HuyaDidSdk is not inited");
        } else if (!TextUtils.isEmpty(this.oaid)) {
            ret = this.oaid;
        } else if (!TextUtils.isEmpty(this.storedOaid)) {
            ret = this.storedOaid;
        }

        return ret;
    }

    public void init(Context ctx) {
        this.initSdk(ctx);
    }

    public final void initSdk(Context ctx) {
        // initLock plus inited turn repeated init calls into no-ops. The context is kept for the
        // listener's preferences write.
        synchronized(this.initLock) {
            if (this.inited) {
                MTPApi.LOGGER.info("HuyaDidSdk", "initDid: already inited");
            } else {
                this.inited = true;
                this.context = ctx;
                this.detectArch();
                if (this.isRomSupported()) {
                    // The stored value is loaded only once, while storedOaid is still null.
                    if (this.storedOaid == null) {
                        SharedPreferences sp = this.context.getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS);
                        this.storedOaid = sp.getString(oaidKey, null);
                        if (this.storedOaid != null) {
                            this.storedOaid = new String(Base64.decodeString(this.storedOaid));
                        }
                    }

                    // A load failure is only logged; the SDK calls below still run, and their
                    // failures are caught.
                    try {
                        System.loadLibrary("msaoaidsec");
                    } catch (Throwable e) {
                        e.printStackTrace();
                        MTPApi.LOGGER.error("HuyaDidSdk", e.toString());
                    }

                    try {
                        if (!this.certInited) {
                            // The certificate comes from the asset named "<package>.cert.pem".
                            // readAssetFile returns "" on an I/O error, and certInited then likely
                            // stays false.
                            this.certInited = MdidSdkHelper.InitCert(ctx, readAssetFile(ctx, ctx.getPackageName() + ".cert.pem"));
                            if (!this.certInited) {
                                Log.e("HuyaDidSdk", "getDeviceIds: cert init failed");
                            }
                        }

                        this.sdkResult = MdidSdkHelper.InitSdk(ctx, true, true, false, false, this.idListener);
                    } catch (Throwable e) {
                        e.printStackTrace();
                        MTPApi.LOGGER.error("HuyaDidSdk", e.toString());
                        Log.e("HuyaDidSdk", "HuyaDidSdk", e.getCause());
                    }

                    MTPApi.LOGGER.info("HuyaDidSdk", "init mdid sdk result: " + this.sdkResult);
                    // The result code is logged whether the call succeeded or not.
                    this.logResultCode(this.sdkResult);
                } else {
                    this.oaid = "";
                }

            }
        }
    }

    /**
     * Reads ro.product.cpu.abi through reflection on SystemProperties.get(key, default). An ABI
     * containing "x86" gives false; any other value, including empty, gives true, and so does a
     * reflection failure. initSdk ignores the returned description.
     */
    public String detectArch() {
        try {
            Class clz = Class.forName("android.os.SystemProperties");
            String abi = (String)clz.getMethod("get", new Class[]{String.class, String.class}).invoke(clz, new Object[]{"ro.product.cpu.abi", ""});
            if (abi != null && abi.contains("x86")) {
                this.archSupported = false;
            } else {
                this.archSupported = true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            MTPApi.LOGGER.error("HuyaDidSdk", "loadLibrary failed" + e);
            Log.e("HuyaDidSdk", "loadLibrary failed" + e);
            this.archSupported = true;
        }

        MTPApi.LOGGER.info("HuyaDidSdk", "isArchSupport " + this.archSupported);
        // message is built but not logged
        new StringBuilder().append("isArchSupport ").append(this.archSupported);
        return !this.archSupported ? "Arch: x86\n" : "Arch: Not x86";
    }

    public synchronized void addClient(HuyaDidClient client) {
        this.clients.add(client);
    }

    /**
     * Calls clients in insertion order on the caller's thread, passing the value unchanged, even
     * when it is null.
     */
    public synchronized void notifyClients(String oaid) {
        Iterator<HuyaDidClient> iterator = this.clients.iterator();

        while(iterator.hasNext()) {
            HuyaDidClient client = iterator.next();
            client.onOaidReceived(oaid);
        }

    }

    public final boolean isRomSupported() {
        if (Build.VERSION.SDK_INT < 26) {
            return false;
        } else if ("V8".equals(RomUtils2.getRomName())) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Maps each known InitSdk code to a message; any other code is logged as unknown. Every branch
     * logs to both the MTPApi logger and Log.e.
     */
    public final void logResultCode(int result) {
        if (result == 1008616) {
            MTPApi.LOGGER.info("HuyaDidSdk", "cert not init or check not pass");
            Log.e("HuyaDidSdk", "cert not init or check not pass");
        } else if (result == 1008612) {
            MTPApi.LOGGER.info("HuyaDidSdk", "device not supported");
            Log.e("HuyaDidSdk", "device not supported");
        } else if (result == 1008613) {
            MTPApi.LOGGER.info("HuyaDidSdk", "failed to load config file");
            Log.e("HuyaDidSdk", "failed to load config file");
        } else if (result == 1008611) {
            MTPApi.LOGGER.info("HuyaDidSdk", "manufacturer not supported");
            Log.e("HuyaDidSdk", "manufacturer not supported");
        } else if (result == 1008615) {
            MTPApi.LOGGER.info("HuyaDidSdk", "sdk call error");
            Log.e("HuyaDidSdk", "sdk call error");
        } else if (result == 1008614) {
            MTPApi.LOGGER.info("HuyaDidSdk", "result delay (async)");
            Log.e("HuyaDidSdk", "result delay (async)");
        } else if (result == 1008610) {
            MTPApi.LOGGER.info("HuyaDidSdk", "result ok (sync)");
            Log.e("HuyaDidSdk", "result ok (sync)");
        } else {
            MTPApi.LOGGER.info("HuyaDidSdk", "getDeviceIds: unknown code: " + result);
            Log.e("HuyaDidSdk", "getDeviceIds: unknown code: " + result);
        }

    }

    /**
     * Static accessors let the anonymous listener reach instance fields. The setters return the
     * value they store.
     */
    public static IdSupplier getIdSupplier(DeviceIdManager manager) {
        return manager.idSupplier;
    }

    public static IdSupplier setIdSupplier(DeviceIdManager manager, IdSupplier supplier) {
        manager.idSupplier = supplier;
        return supplier;
    }

    public static boolean isArchSupported(DeviceIdManager manager) {
        return manager.archSupported;
    }

    public static String getOaid(DeviceIdManager manager) {
        return manager.oaid;
    }

    public static String setOaid(DeviceIdManager manager, String oaid) {
        manager.oaid = oaid;
        return oaid;
    }

    public static String getOaidKey() {
        return oaidKey;
    }

    public static Context getContext(DeviceIdManager manager) {
        return manager.context;
    }

    /**
     * Reads the asset line by line and appends '\n' after each line, so the result always ends
     * with a newline when the file is non-empty. Both readers are closed automatically, and any
     * IOException yields "".
     */
    public static String readAssetFile(Context context, String fileName) {
        try (InputStream is = context.getAssets().open(fileName);
             BufferedReader in = new BufferedReader(new InputStreamReader(is))) {
            StringBuilder buf = new StringBuilder();

            String str;
            while((str = in.readLine()) != null) {
                buf.append(str).append('\n');
            }

            return buf.toString();
        } catch (IOException e) {
            MTPApi.LOGGER.error("HuyaDidSdk", "loadPemFromAssetFile failed");
            Log.e("HuyaDidSdk", "loadPemFromAssetFile failed");
            return "";
        }
    }
}
