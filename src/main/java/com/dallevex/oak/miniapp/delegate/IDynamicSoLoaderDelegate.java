/*
 * Declares an asynchronous loader: prepare reports readiness as a Boolean, and
 * createFragmentWithUriForReact delivers a Fragment built from a React URI, optional bundle,
 * configuration and request headers, both through the generic Callback.
 */
package com.dallevex.oak.miniapp.delegate;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.Map;

public interface IDynamicSoLoaderDelegate {
    interface Callback<R> {
        void onCallback(R r);
    }

    void prepare(@NonNull Callback<Boolean> ret);

    void createFragmentWithUriForReact(Uri reactUri, @Nullable Bundle bundle, @Nullable Map<String, Object> reactConfiguration, @Nullable Map<String, Object> reactCustomRequestHeaders, @NonNull Callback<Fragment> callback);
}
