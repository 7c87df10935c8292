/*
 * Reads two flags from a JSON object. Each flag is true only when its integer field equals exactly
 * 1. A missing or non-numeric field reads as 0 and gives false.
 */
package app.core;

import org.json.JSONObject;

public class ProductFlags {
    /**
     * 是否为企业策略
     */
    public boolean enterprise;

    /**
     * 是否为中国移动
     */
    public boolean chinaMobile;

    public ProductFlags(JSONObject data) {
        parse(data);
    }

    protected void parse(JSONObject data) {
        int enterprise = data.optInt("enterprise");
        int chinaMobile = data.optInt("cm");
        this.enterprise = enterprise == 1;
        this.chinaMobile = chinaMobile == 1;
    }
}
