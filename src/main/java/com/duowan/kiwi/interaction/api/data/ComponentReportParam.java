/*
 * Holds two mutable flags, isOutSide and isLandscape, readable both as public fields and through
 * the getters and setters.
 */
package com.duowan.kiwi.interaction.api.data;

public class ComponentReportParam {
    public boolean isOutSide;
    public boolean isLandscape;

    /**
     * Arguments come in field order: outside first, then landscape.
     */
    public ComponentReportParam(boolean isOutSide, boolean isLandscape) {
        this.isOutSide = isOutSide;
        this.isLandscape = isLandscape;
    }

    public boolean isLandscape() {
        return isLandscape;
    }

    public boolean isOutSide() {
        return isOutSide;
    }

    public void setLandscape(boolean landscape) {
        isLandscape = landscape;
    }

    public void setOutSide(boolean outSide) {
        isOutSide = outSide;
    }
}
