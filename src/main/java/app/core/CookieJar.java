package app.core;

import java.util.Collections;
import java.util.List;

public interface CookieJar {
  /**
   * A cookie jar that never accepts any cookies.
   */
  CookieJar NO_COOKIES = new CookieJar() {
    @Override
    public void saveFromResponse(RequestUrl url, List<Cookie> cookies) {
    }

    @Override
    public List<Cookie> loadForRequest(RequestUrl url) {
      return Collections.emptyList();
    }
  };
  /**
   * Saves {@code cookies} from an HTTP response to this store.
   */
  void saveFromResponse(RequestUrl url, List<Cookie> cookies);
  /**
   * Returns cookies to be included in an HTTP request to {@code url}. This method should return a
   * (possibly empty) list.
   */
  List<Cookie> loadForRequest(RequestUrl url);
}
