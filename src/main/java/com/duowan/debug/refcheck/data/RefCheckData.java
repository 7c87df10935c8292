/*
 * Page and location strings, both empty by default, which toString joins with no separator.
 */
package com.duowan.debug.refcheck.data;

import androidx.annotation.NonNull;

public class RefCheckData {
    public String page = "";
    public String location = "";

    @NonNull
    @Override
    public String toString() {
        return page + location;
    }
}
