/*
 * Writes a JSON snapshot of app and device details to a per-version file under the app's external
 * files directory. writeBaseInfo reads the package info and gets an android id, falling back to a
 * random UUID. It resolves the target path through getBaseInfoPath and merges in key/value pairs
 * that getSystemPropertyStr parses from the "debug.hy.apm_config" system property, which
 * getSystemProperty reads by reflection. The static flag sIsWrite is set only after a successful
 * write, and once it is set, later calls return at once.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.mtp.utils.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class ApmBaseInfo {

    public static boolean sIsWrite;
    
    /**
     * Builds ".../APM/<versionName>_<versionCode>/hprof/base_info", dropping the "_<code>" part
     * when versionCode is 0 or negative; for example "2.1" and 305 give
     * ".../APM/2.1_305/hprof/base_info". Creating the hprof directory is a side effect of asking
     * for the path.
     */
    public static String getBaseInfoPath(Context context, String versionName, int versionCode) {
        String parentPath;
        if (versionCode > 0) {
            parentPath = versionName + "_" + versionCode;
        } else {
            parentPath = versionName;
        }
        String absolutePath = context.getExternalFilesDir("").getAbsolutePath() + "/APM/" + parentPath + "/hprof";
        File file = new File(absolutePath);
        if (!file.exists()){
            file.mkdirs();
        }
        return absolutePath +"/base_info";
    }

    public static String getSystemProperty(String key){
        String value = null;
        try {
            // Reflection reaches the hidden android.os.SystemProperties class; any failure, such
            // as a missing class or method, is swallowed and leaves value null.
            Class<?>  SysProperties = Class.forName("android.os.SystemProperties");
            Method get = SysProperties.getMethod("get",String.class,String.class);
            value = (String)(get.invoke(SysProperties,key,null));
        } catch (Throwable e) {
        }
        return value;
    }

    public static void writeBaseInfo(Context context,String appId, String channel){
        new StringBuilder().append("writeBaseInfo context: ").append(context).append(", appId: ").append(appId)
        .append(", channel: ").append(channel).append(", sIsWrite: ").append(sIsWrite);
		
        if (sIsWrite){
            return;
        }
        PackageInfo packageInfo = null;
        try {
            // Without package info there is no version to build the path from, so the method
            // returns without writing and without setting sIsWrite.
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        }  catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return;
        }

        String getAndroidId = SystemInfoUtils.getString(context.getContentResolver(), "android_id");
        new StringBuilder().append("writeBaseInfo getAndroidId: ").append(getAndroidId);
        // An empty id is replaced by a random UUID, so the value written can differ from one
        // process to the next.
        if (TextUtils.isEmpty(getAndroidId)) {
            getAndroidId = UUID.randomUUID().toString();
            new StringBuilder().append("writeBaseInfo again getAndroidId: ").append(getAndroidId);
        }

        String baseInfoPath = getBaseInfoPath(context, packageInfo.versionName, packageInfo.versionCode);
        new StringBuilder().append("writeBaseInfo getBaseInfoPath: ").append(baseInfoPath);
        File file = new File(baseInfoPath);
        // Any earlier snapshot for this version is removed before the new JSON is written in its
        // place.
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream fileOutputStream = null;
        try {
            Map<String, String> systemPropertyStr = getSystemPropertyStr();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("appId",appId);
            jsonObject.put("packageName", context.getPackageName());
            jsonObject.put("channel",channel);
            jsonObject.put("appVersion", packageInfo.versionName);
            jsonObject.put("versionCode", String.valueOf(packageInfo.versionCode));
            jsonObject.put("sdkVersion", "1.0.56");
            jsonObject.put("osVersion", Build.VERSION.RELEASE);
            jsonObject.put("deviceName", SystemInfoUtils.getBrand() + " " + SystemInfoUtils.getModel());
            jsonObject.put("androidId", getAndroidId);
            // Property keys are put after the fixed fields, so a key such as "channel" in the
            // debug property overrides the built-in value.
            for (String key : systemPropertyStr.keySet()){
                jsonObject.put(key, systemPropertyStr.get(key));
            }
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(jsonObject.toString().getBytes());
            // Reached only when building and writing did not throw, so a failed attempt leaves
            // sIsWrite false and a later call tries again.
            sIsWrite = true;
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }finally {
            // Runs on every path, including when the stream is still null because opening the file
            // failed.
            IOUtils.closeSilent(fileOutputStream);
        }
    }

    /**
     * Parses "k1=v1;k2=v2" into a map. For example "a=1;b=x=y;=z;c" gives a→"1" and b→"x=y": "=z"
     * is dropped because its '=' is at index 0, and "c" is dropped because it has no '='. The map
     * is empty when the property is absent.
     */
    public static Map<String, String> getSystemPropertyStr(){
        Map<String,String> result = new HashMap<>();
        String ozl = getSystemProperty("debug.hy.apm_config");
        if (null != ozl){
            final String[] ozls = ozl.split(";"); //kvs
            for(String aozl : ozls){    //a=a1;
                new StringBuilder().append("getSystemPropertyStr: split: ozl ").append(aozl);
                int index = aozl.indexOf("=");
                if (index > 0) {
                    result.put(aozl.substring(0,index), aozl.substring(index+1,aozl.length()));
                }
            }
        }
        return result;
    }
}
