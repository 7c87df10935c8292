/*
 * Holds two strings, ostar16 and ostar36, each readable through two getters that return the same
 * field. The constructors turn null into an empty string, and isEmpty and toString treat an empty
 * value as absent.
 */
package com.ixtatix.huya.star.sdk;

import android.text.TextUtils;

public final class Ostar {
    public String ostar16;
    public String ostar36;

    public String getOstar16Value() {
        return ostar16;
    }

    public String getOstar36Value() {
        return ostar36;
    }

    public String getOstar16() {
        return ostar16;
    }

    public String getOstar36() {
        return ostar36;
    }

    public Ostar() {
        this("", "");
    }

    /**
     * Null arguments become "", so an object built here reports emptiness and prints without the
     * text null, as long as the public fields are not reassigned.
     */
    public Ostar(String ostar16, String ostar36) {
        if (ostar16 == null) {
            this.ostar16 = "";
        } else {
            this.ostar16 = ostar16;
        }
        if (ostar36 == null) {
            this.ostar36 = "";
        } else {
            this.ostar36 = ostar36;
        }
    }

    @SuppressWarnings("unused")
    public void setAppKey(String appKey) {}

    public boolean isEmpty() {
        if (TextUtils.isEmpty(ostar16) && TextUtils.isEmpty(ostar36)) {
            return true;
        }

        return false;
    }

    @Override
    public String toString() {
        // For ("a", "") this gives "Ostar:a"; for ("a", "b") it gives "Ostar:a", a newline, then
        // "Ostar3:b".
        return "Ostar:"
                + ostar16
                + (TextUtils.isEmpty(ostar36) ? "" : "\nOstar3:" + ostar36);
    }
}
