// The maker's statistics SDK's provider of the live room's common fields (package absent, not
// served): the SDK asks it for the fields each live report carries.
package com.dallevex.statistics;

import java.util.Map;

public interface LiveCommonFieldProvider {
    Map<String, String> getLiveCommonField();
}
