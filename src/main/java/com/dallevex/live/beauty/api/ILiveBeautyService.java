/*
 * Declares one call that parses presenter configuration from a string map.
 */
package com.dallevex.live.beauty.api;

import java.util.Map;

public interface ILiveBeautyService {
    void parsePresenterConfig(Map<String,String> map, long id, boolean isLiving) ;

}
