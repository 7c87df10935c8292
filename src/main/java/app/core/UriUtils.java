/*
 * Helpers that turn a resource id or a bare path into a URI string.
 */
package app.core;

import android.net.Uri;

import com.duowan.ark.app.BaseApp;

public class UriUtils {
  public static String resourceUri(int id) {
    String path = "res://" + BaseApp.gContext.getPackageName() + "/" + id;
    return path;
  }

  public static String normalizeUri(String orig) {
    if (orig == null) {
      return "";
    }
    Uri uri = Uri.parse(orig);
    if (uri.getScheme() != null) {
      return orig;
    }else {
      orig = "file://"+ orig;
    }
    return orig;
  }
}
