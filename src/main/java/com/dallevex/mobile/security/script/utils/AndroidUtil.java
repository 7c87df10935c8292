/*
 * Reads package and signing information about installed apps. A package name is turned into its
 * APK path through the PackageManager. That path is then opened as a jar, so the first certificate
 * on AndroidManifest.xml can be hashed with SHA-1 and Base64-encoded; getSignatureFromPackageName
 * chains the two steps. A process-wide Context is cached in a static field, found by reflection
 * when no caller has set it, and used to list installed packages. Failures are printed and
 * returned as null rather than thrown.
 */
package com.dallevex.mobile.security.script.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.util.Base64;

import com.duowan.kiwi.utils.SystemInfoUtils;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * android 系统的一些信息
 */
public class AndroidUtil {

	/**
	 * Shared cache for getContext; once it is non-null it is returned as is, and being public it
	 * may also be assigned by callers.
	 */
	public static Context mContext;
	
	/**
	 * 根据包名获取包信息的app路径
	 */
	public static String getApkPathFromPackageName(String pkgName, Context context)
	{
		String apkPath = null;
		try
	    {
	        // Flag 0 asks for no optional metadata, and sourceDir is the base APK path; an unknown
	        // package throws, which leaves apkPath null.
	        ApplicationInfo app = context.getPackageManager()
	                                 .getApplicationInfo(pkgName, 0);
	        apkPath = app.sourceDir;
	    }
	    catch (Exception e)
	    {
	        e.printStackTrace();
	    }
	    return apkPath;
	}

	@SuppressLint("PrivateApi")
	public static Context getContext() {

		if (mContext != null) {
			return mContext;
		}
		try {
			// Hidden framework classes are reached by reflection; the methods are static, so the
			// Class object passed to invoke as receiver is ignored.
			Class<?> activityThread = Class.forName("android.app.ActivityThread");
			Method currentApplication =  activityThread.getMethod("currentApplication");
			Context application = (Context) currentApplication.invoke(activityThread);
			mContext = application;

			// If the first lookup yields null, AppGlobals.getInitialApplication is tried as a
			// second source.
			if (mContext == null) {
				Class<?> appGlobalClz =  Class.forName("android.app.AppGlobals");
				Method getInitialApplication =  appGlobalClz.getMethod("getInitialApplication");
				mContext = (Context) getInitialApplication.invoke(appGlobalClz);
			}
		} catch (Exception e) {
			// Any reflection failure leaves the cache null, so a later call retries the whole
			// lookup.
			mContext = null;
		}
		return mContext;
	}
	/**
	 * 获取所有安装app的包信息
	 */

	public static List<PackageInfo> getPackageInfos() {
		// Relies on getContext, so it needs a cached or reflectively found Context; flag 0
		// requests basic PackageInfo only.
		return SystemInfoUtils.getInstalledPackages(getContext().getPackageManager(), 0);
	}


	static public String getSigetSignatureFromApkPath(String apkPath, Context context) {
		String retString = null;
		JarFile jaFile = null;
		InputStream is = null;
		try {
		    File file = new File(apkPath);
		    // The JarFile is closed in the finally block, and any failure along the way returns null instead
		    // of throwing.
		    jaFile = new JarFile(file);
		    JarEntry jaEntry = jaFile.getJarEntry("AndroidManifest.xml");
		    byte[] readBuffer = new byte[8192];
		    is = jaFile.getInputStream(jaEntry);
		    // the entry must be read fully before its certificates are available
		    while(is.read(readBuffer, 0, readBuffer.length) != -1)
		     {
		        
		     }
		    is.close();
		    // Only the first certificate is hashed: its DER bytes give a 20-byte SHA-1 digest, and
		    // Base64.DEFAULT turns that into a 28-character string followed by a newline.
		    java.security.cert.Certificate[] certs = jaEntry.getCertificates();
		    byte[] signSha1 = certs[0].getEncoded();

		    MessageDigest sig = MessageDigest.getInstance("SHA1"); 
		    byte[] result = sig.digest(signSha1);

		    retString =  Base64.encodeToString(result, Base64.DEFAULT);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
				}
			}
			if (jaFile != null) {
				try {
					jaFile.close();
				} catch (Exception e) {
				}
			}
		}
		return retString;
	}
	
	/**
	 * A null path from the first step makes new File throw inside the second method's own try, so
	 * the result is simply null.
	 */
	static public String getSignatureFromPackageName(String pkgName, Context context) {
		String retString = null;
		try {
		    String apkPath = getApkPathFromPackageName(pkgName, context);
		    retString = getSigetSignatureFromApkPath(apkPath, context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retString;
	}
	
	/**
	 * Looks up the calling app itself through context.getPackageName(), not an arbitrary package;
	 * returns null if the lookup fails.
	 */
	public static String getVersionName(Context context)  
    {  
        PackageManager packageManager = context.getPackageManager();  
        PackageInfo packInfo;
        try {  
            packInfo = packageManager.getPackageInfo(context.getPackageName(),0);  
            return packInfo.versionName;  
        } catch (NameNotFoundException e) {  
            e.printStackTrace();  
        }   
        return null;  
    }

}
