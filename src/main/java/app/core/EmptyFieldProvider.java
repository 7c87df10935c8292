/*
 * Common field provider that adds nothing: each call returns a new, empty, mutable HashMap.
 */
package app.core;

import com.dallevex.statistics.core.CommonFieldProvider;

import java.util.HashMap;
import java.util.Map;

public class EmptyFieldProvider implements CommonFieldProvider{
    public EmptyFieldProvider(CommonProviderInit commonProviderInit) {

    }

    @Override
    public Map<String, String> getLiveCommonField() {
        return new HashMap<>();
    }
}
