package com.dallevex.mtp.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class ResourceCompactUtils {

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
