/*
 * Opens the user license or privacy policy from a Context, each returning a boolean.
 */
package com.dallevex.oak.miniapp.delegate;

import android.content.Context;

import androidx.annotation.NonNull;

public interface IRouterDelegate {
    boolean openUserLicenseUri(@NonNull Context context);
    boolean openUserPrivacyPolicyUri(@NonNull Context context);
}
