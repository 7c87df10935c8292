/*
 * Serializable holder for an anchor ad's material id, anchor id and e value, whose public fields
 * are mirrored by getters and setters.
 */
package com.dallevex.adbusiness.toolbox;

import java.io.Serializable;

public class AdAnchorConfig implements Serializable {

    /**
     * Stays 0 until it is set.
     */
    public long materialId;
    public String e;
    public String anchorId;

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getE() {
        return e;
    }

    public void setE(String e) {
        this.e = e;
    }

    public long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(long materialId) {
        this.materialId = materialId;
    }
}
