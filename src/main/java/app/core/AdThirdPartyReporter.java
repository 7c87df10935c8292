/*
 * Fills ad tracking URL templates with device and network values taken from the ad delegate.
 * getUrl gathers the values once into an AdReportParam and also writes three static fields on
 * AdReportParam. buildUrl then picks one filler, by media type or by a keyword found in the URL,
 * and that filler replaces placeholder tokens such as __IP__ or __OS__. The helper getters read
 * the delegate directly and hash or reformat its values, and one shared instance is reached
 * through getInstance.
 */
package app.core;

import android.util.Log;

import com.dallevex.adbusiness.toolbox.HyAdManagerInner;
import com.dallevex.adbusiness.toolbox.IAdDelegate;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AdThirdPartyReporter {
  /**
   * Read once, when the single instance is built; nothing in this class reassigns it, so a
   * delegate registered later is not seen here. Only getUrl checks it for null, so the other
   * public getters need it to be set.
   */
  public IAdDelegate adDelegate = HyAdManagerInner.getDelegate();

  private AdThirdPartyReporter() {
  }

  /**
   * Holder idiom: the JVM creates the instance on first access to this nested class, and class
   * initialization makes that happen once, even across threads.
   */
  public static class InstanceHolder {

    public static final AdThirdPartyReporter instance = new AdThirdPartyReporter();

    public static AdThirdPartyReporter get() {
      return instance;
    }
  }

  public static AdThirdPartyReporter getInstance() {
    return InstanceHolder.get();
  }

  public final String getNetworkType() {
    int networkType = adDelegate.getNetworkType();
    String str;
    // Maps the delegate's code to a report value: 1 gives "1"; 3, 4 and 5 give "0"; 2 and any
    // other code give an empty string.
    switch (networkType) {
      case 1: // '\001'
        str = "1";
        break;

      case 2: // '\002'
      default:
        str = "";
        break;

      case 4: // '\004'
      case 5: // '\005'
      case 3: // '\003'
        str = "0";
        break;
    }
    return str;
  }

  public final String getMacNoColonMd5() {
    // Uppercases the address and removes every colon before hashing, so "a1:b2:c3" is hashed as
    // "A1B2C3"; getMacMd5 below keeps the colons.
    return Md5Utils2.get32Lowercase(adDelegate.getMacAddress().toUpperCase().replaceAll(":", ""));
  }

  public final String getMacMd5() {
    return Md5Utils2.get32Lowercase(adDelegate.getMacAddress().toUpperCase());
  }

  public final String getAppNameEncoded() {
    String result = "";
    try {
      // If encoding fails, the method returns the empty string it started with.
      result = URLEncoder.encode("示例应用", "utf-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    return result;
  }

  public final String getEscapedSsid() {
    String ssid = adDelegate.getSsid();
    // A null or empty SSID yields "" without calling EscapeUtil.
    if (ssid == null || ssid.length() == 0) {
      return "";
    }
    return EscapeUtil.escapeJava(ssid);
  }

  public final String getLbsInfo() {
    LocationInfo locationInfo = adDelegate.getLocationInfo();
    if (locationInfo == null) {
      return "";
    }
    // The order is latitude, accuracy, longitude, joined by "x"; for example 30.5, 10 and 120.1
    // give "30.5x10x120.1".
    return locationInfo.getLatitude() + "x" + locationInfo.getAccuracy()
            + "x" + locationInfo.getLongitude();
  }

  public final String getAndroidId() {
    return adDelegate.getAndroidId();
  }

  public final String getAndroidIdMd5() {
    return Md5Utils2.get32Lowercase(adDelegate.getAndroidId());
  }

  private String buildSelfUrl(String url, AdReportParam param) {
    // The MAC and IMEI values come from AdReportParam's static fields, not from param, so they
    // hold whatever the latest getUrl call stored.
    url = url.replace("__OS__", "0");
    url = url.replace("__IP__", param.ip);
    url = url.replace("__UA__", param.ua);
    url = url.replace("__MAC__", AdReportParam.defaultEmpty2);
    url = url.replace("__IMEI__", AdReportParam.defaultEmpty1);
    url = url.replace("__ANDROID__", param.android);
    new StringBuilder().append("[buildSelfUrl] result = ").append(url);
    return url;
  }

  private String buildTencentUrl(String src, AdReportParam param) {
    // replaceAll treats each placeholder as a regular expression; these contain only letters and
    // underscores, so they match literally.
    src = src.replaceAll("__OS__", "0");
    src = src.replaceAll("__IP__", param.ip);
    src = src.replaceAll("__IMEI__", AdReportParam.defaultEmpty1);
    // __TIME__ becomes whole seconds since the epoch, so 1700000123456 ms gives 1700000123.
    src = src.replaceAll("__TIME__", String.valueOf(System.currentTimeMillis() / 1000L));
    new StringBuilder().append("[buildTencentUrl] result = ").append(src);
    return src;
  }

  private String buildAdMasterUrl(String src, AdReportParam param) {
    // __AndroidID__ gets the hashed Android ID, __WIFI__ the code from getNetworkType, __TERM__
    // the escaped SSID and __LBS__ the "lat x accuracy x long" text.
    src = src.replace("__IMEI__", AdReportParam.defaultEmpty1);
    src = src.replace("__OS__", "0");
    src = src.replace("__MAC__", AdReportParam.defaultEmpty2);
    src = src.replace("__AndroidID__", param.android);
    src = src.replace("__IP__", param.ip);
    src = src.replace("__LBS__", param.lbs);
    src = src.replace("__TERM__", param.term);
    src = src.replace("__WIFI__", param.wifi);
    new StringBuilder().append("[buildAdMasterUrl] result = ").append(src);
    return src;
  }

  private String buildMiaoZhenUrl(String src, AdReportParam param) {
    src = src.replace("__OS__", "0");
    src = src.replace("__IP__", param.ip);
    src = src.replace("__IMEI__", AdReportParam.defaultEmpty1);
    // __ANDROIDID__ gets the hashed Android ID and __ANDROIDID1__ the raw one; __MAC1__ gets the
    // hash of the MAC with colons and __MAC__ the hash without them.
    src = src.replace("__ANDROIDID__", param.android);
    src = src.replace("__ANDROIDID1__", param.android1);
    src = src.replace("__MAC1__", param.mac1);
    src = src.replace("__MAC__", param.mac2);
    src = src.replace("__APP__", param.app);
    // When no OAID was found, the __OAID__ token stays in the URL unchanged.
    if (param.oaid != null) {
      src = src.replace("__OAID__", param.oaid);
    }
    new StringBuilder().append("[buildMiaoZhenUrl] result = ").append(src);
    return src;
  }

  private String buildUrl(int mediaType, String url, AdReportParam param) {
    // media type 3 is Tencent
    if (mediaType == 3) {
      return buildTencentUrl(url, param);
    }
    // Keywords are matched case-insensitively in this order, so a URL containing both "miaozhen"
    // and "admaster" goes to the first builder, and media type 3 wins over any keyword. A URL with
    // none of the keywords and a media type other than 3 yields "", not the input.
    if (url.toLowerCase().contains("miaozhen")) {
      return buildMiaoZhenUrl(url, param);
    }

    if (url.toLowerCase().contains("admaster")) {
      return buildAdMasterUrl(url, param);
    }
    if (url.toLowerCase().contains("ownerad")) {
      return buildSelfUrl(url, param);
    }

    return "";
  }


  public String getUrl(int mediaType, String src) {
    // Both null checks log and return "" instead of throwing.
    if (adDelegate == null) {
      Log.e("HyAdThirdReportMgr", "AdDelegete ==null");
      return "";
    }

    if (src == null) {
      Log.e("HyAdThirdReportMgr", "url ==null");
      return "";
    }

    AdReportParam param = new AdReportParam();
    // These statics are shared by every AdReportParam and are overwritten on each call; the
    // builders read them instead of fields on param.
    AdReportParam.defaultEmpty1 = Md5Utils2.get32Lowercase(adDelegate.getImei());
    AdReportParam.defaultEmpty2 = getMacNoColonMd5();
    AdReportParam.defaultNull = getAndroidIdMd5();

    param.ip = adDelegate.getIp();
    param.lbs = getLbsInfo();
    param.wifi = getNetworkType();
    param.android = getAndroidIdMd5();
    param.android1 = getAndroidId();

    param.mac1 = getMacMd5();
    param.mac2 = getMacNoColonMd5();

    param.term = getEscapedSsid();
    param.ua = DeviceInfoUtil2.getUserAgent();
    param.app = getAppNameEncoded();
    // Fetches the delegate again instead of using adDelegate, and leaves param.oaid unset when the
    // delegate reports null.
    IAdDelegate iAdDelegate = HyAdManagerInner.getDelegate();
    if (iAdDelegate != null) {
      if (iAdDelegate.getOaid() != null) {
        param.oaid = iAdDelegate.getOaid();
      }
    }

    new StringBuilder().append("params = ").append(param.toString());

    return buildUrl(mediaType, src, param);
  }
}
