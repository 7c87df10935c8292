/*
 * Obtains and keeps device identifiers: an OAID through MdidSdkHelper and QIMEI values through
 * HuyaQimeiSdk. getInstance creates the single instance with a client that only logs results; init
 * or initDefault must run once before getDeviceOaid or getQImei return real values. initDid loads
 * a Base64-stored OAID from preferences, loads the native library, sets up the certificate and
 * SDK, and the SDK answers through identifierListener, which stores a changed OAID and forwards it
 * to the client. Unsupported devices get an empty OAID and skip the SDK.
 */
package com.dallevex.mtp.deviceid;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.utils.Base64;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.core.DeviceInfoUtil;

public class HuyaDidSdk {

    /**
     * Preferences file and key under which the OAID is kept Base64-encoded.
     */
    public static String prefsName = "huyadid";

    public static String oaidKey = "oaidv1";

    public static HuyaDidSdk instance = null;

    public HuyaDidClient client;

    /** 初始化返回值 */
    public int sdkInitResult = 0;
    /**
     * Set by initDid and used by identifierListener to reach preferences, so the listener depends
     * on init having run.
     */
    public Context context = null;

    public IdSupplier idSupplier = null;
    /**
     * Latest OAID from the SDK; volatile so a value written by the listener is visible to readers
     * on other threads.
     */
    public volatile String oaid = null;
    /**
     * Value decoded from preferences at init; getDeviceOaid prefers it over oaid, so an OAID
     * received later in this instance is not returned while a stored value exists.
     */
    public String cachedOaid = null;

    /**
     * Set at the start of initDid under lock, so a second init call returns at once even if the
     * first one failed partway.
     */
    public boolean inited = false;
    public Object lock = new Object();

    public static HuyaDidSdk getInstance(){
        if(instance == null) {
            instance = new HuyaDidSdk();
            // A null cache makes initDid load the stored value from preferences.
            instance.cachedOaid = null;
            instance.client = new HuyaDidClient() {

                @Override
                public void onOaidReceived(String oaid) {
                    MTPApi.LOGGER.debug("HuyaDidSdk", "onOaidReceived: " + oaid);
                }

                @Override
                public void onQimeiReceived(String q16, String q36) {
                    MTPApi.LOGGER.debug("HuyaDidSdk", "onQimeiReceived q16: " + q16 + " q36:" + q36);
                }
            };
        }
        return instance;
    }

    /**
     * Given to MdidSdkHelper.InitSdk; it reads the OAID from the supplier, writes it to
     * preferences only when it differs from the held value, and reports the held value to client.
     */
    public IIdentifierListener identifierListener = new IIdentifierListener() {
        @Override
        public void onSupport(IdSupplier idSupplier) {
            HuyaDidSdk.this.idSupplier = idSupplier;
            if (idSupplier != null) {
                String oaid = idSupplier.getOAID();
                MTPApi.LOGGER.debug("HuyaDidSdk", "IIdentifierListener.OnSupport: " + idSupplier.isSupported() + ", OAID: " + oaid);

                // A null OAID is neither stored nor cleared, and a repeat of the held value does
                // not rewrite preferences.
                if (oaid != null && !oaid.equals(HuyaDidSdk.this.oaid)) {
                    HuyaDidSdk.this.oaid = oaid;
                    // Stored Base64-encoded so initDid can decode it with Base64.decodeString on a
                    // later init.
                    HuyaDidSdk.this.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS)
                            .edit().putString(oaidKey, Base64.encodeToString(HuyaDidSdk.this.oaid.getBytes())).apply();
                }

                if (client != null) {
                    // The client gets the held value, which stays the earlier one if the supplier
                    // gave null.
                    client.onOaidReceived(HuyaDidSdk.this.oaid);
                } else {
                    MTPApi.LOGGER.debug("HuyaDidSdk", "initUodis -- HuyaDidClient is null");
                }

            } else {
                MTPApi.LOGGER.debug("HuyaDidSdk", "IIdentifierListener.OnSupport: mIdSupplier is null");
            }
        }
    };

    public boolean certInitialized = false;

    /**
     * Reads an asset text file line by line, ending each line with '\n'; on an IOException it logs
     * and returns an empty string.
     */
    public static String loadPemFromAssetFile(Context context, String pemAssetFilePath) {
        String pemDataStr = "";
        try (InputStream is = context.getAssets().open(pemAssetFilePath);
             BufferedReader br = new BufferedReader(new InputStreamReader(is))) {
            StringBuilder sb = new StringBuilder();
            String readLine = null;
            while ((readLine = br.readLine()) != null) {
                sb.append(readLine).append('\n');
            }
            pemDataStr = sb.toString();
        } catch (IOException ioEx) {
            Log.e("HuyaDidSdk", "loadPemFromAssetFile failed");
        }
        return pemDataStr;
    }

    private void getQImeiForce(Map<String, String> extra, Function2<String, String, Unit> function) {

    }

    public List<String> getQImei() {
        // Before init this returns an empty list; afterwards HuyaQimeiSdk supplies the list and
        // the function passes q16 and q36 on to the client.
        if (!inited) {
            MTPApi.LOGGER.error("HuyaDidSdk", "HuyaDidSdk is not inited");
            return new ArrayList<>();
        }
        return HuyaQimeiSdk.INSTANCE.getQimei(new Function2<String, String, Unit>() {
            @Override
            public Unit invoke(String q16, String q36) {
                if (client != null) {
                    client.onQimeiReceived(q16, q36);
                }
                return null;
            }
        });
    }

    public String getDeviceOaid() {
        // Before init this returns an empty string; after init the stored value wins, else oaid,
        // which is still null if the SDK has not answered and empty on unsupported devices.
        if (!inited) {
            MTPApi.LOGGER.error("HuyaDidSdk", "HuyaDidSdk is not inited");
            return "";
        }
        if (cachedOaid != null) {
            return cachedOaid;
        }
        return oaid;
    }

    public void initDefault(Context context) {
        initDid(context, null);
    }

    public void init(Context context, Map<String, String> extra) {
        initDid(context, extra);
    }

    /**
     * Requires API level 26 or higher and rejects one specific manufacturer value.
     */
    public final boolean isDeviceSupported() {
        // sdk版本不能低于26
        if(Build.VERSION.SDK_INT < 26) {
            return false;
        }
        String manufacturer = DeviceInfoUtil.getManufacturer();
        if("V8".equals(manufacturer)) {
            return false;
        }
        return true;
    }

    private void initDid(Context context, Map<String, String> extra) {
        // The lock runs concurrent init calls one at a time, and only the first does the work.
        synchronized (lock) {
            if(inited) {
                return;
            }
            inited = true;

            this.context = context;

            if(!isDeviceSupported()){
                // Unsupported devices skip the stored value and the SDK, so getDeviceOaid returns
                // an empty string for them.
                oaid = "";
            } else {
                // Only loaded when not already set; getInstance leaves it null.
                if (cachedOaid == null) {
                    cachedOaid = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS)
                            .getString(oaidKey, null);
                    if (cachedOaid != null) {
                        cachedOaid = new String(Base64.decodeString(cachedOaid));
                    }
                }

                try {
                    // Failure to load the native library is caught, and the SDK calls below are
                    // wrapped the same way, so any Throwable leaves sdkInitResult at its previous
                    // value.
                    System.loadLibrary("msaoaidsec");
                } catch (Throwable e) {

                }


                try {
                    // The certificate result is kept so a successful setup is not repeated before
                    // InitSdk.
                    if (!certInitialized) {
                        // 证书从assets中的"<包名>.cert.pem"读取
                        certInitialized = MdidSdkHelper.InitCert(context,
                                loadPemFromAssetFile(context, context.getPackageName() + ".cert.pem"));
                    }
                    // InitSdk registers identifierListener, through which the OAID arrives; its
                    // return code is kept in sdkInitResult.
                    sdkInitResult = MdidSdkHelper.InitSdk(context, true, identifierListener);
                } catch (Throwable e) {
                }
                StringBuilder sb = new StringBuilder();
                sb.append("init mdid sdk result: ");
                sb.append(sdkInitResult);

            }

            // HuyaQimeiSdk is initialised on every device, supported or not, with the extra map,
            // which is null when called from initDefault.
            HuyaQimeiSdk.INSTANCE.init(context, extra);

        }
    }
}
