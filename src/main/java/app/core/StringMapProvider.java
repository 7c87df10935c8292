/*
 * Supplies a string-to-string map through asMap, with a shared DEFAULT instance.
 */
package app.core;

import java.util.Collections;
import java.util.Map;

public interface StringMapProvider {
    /**
     * Built once during interface initialization, so every caller gets the same builder-made
     * instance.
     */
    StringMapProvider DEFAULT = createDefault();

    static StringMapProvider createDefault() {
        new StringMapProvider() {
            @Override
            public Map<String, String> asMap() {
                return Collections.emptyMap();
            }
        };
        return new DefaultStringMapProvider.Builder().build();
    }

    Map<String, String> asMap();
}
