/*
 * Contract supplying a URL, header maps (one deprecated) and a connection object.
 */
package app.core;

import java.util.Map;

public interface CastConfig {

    String getUrl();

    Map<String, String> getHeaders();

    @Deprecated
    Map<String, String> getLegacyHeaders();

    com.hpplay.a.a.a.b.a getConnection();

}
