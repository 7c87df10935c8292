/*
 * Groups constants for dynamic resources: directory and JSON file names, the integer load types
 * that a business's resource load type takes, and group names with 32 and 64 variants.
 */
package com.dallevex.dynamicres.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DyResConfig {

    public interface DynamicResDir {
        String DYRES_JSON_FILE_NAME = "dynamic_res_info.json";
        String DYRES_SO_32_DIR = "dynamic_so_32";
        String DYRES_SO_64_DIR = "dynamic_so_64";
        String DYRES_ASSETS_DIR = "dynamic_assets";
    }

    public static interface DynamicLoadResType{
        int DYRES_SO = 0;
        int DYRES_ASSETS = 1;
        int DYRES_MULTI = 2;
    }

    public interface DynamicResGroup{
        String DYRES_SO_32_GROUPNAME = "DySo_32";
        String DYRES_SO_64_GROUPNAME = "DySo_64";
        String DYRES_ASSETS_GROUPNAME = "DyAssets";
    }

    /**
     * Source-retention annotation with no members, so it has no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoadResType {}


}
