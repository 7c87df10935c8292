/*
 * A contract for vetting a URL, where refusal or failure is reported by throwing IOException.
 */
package app.core;

import java.io.IOException;
import java.net.URL;

public interface UrlPermissionChecker {
	void checkURLPermitted(URL url) throws IOException;
}
