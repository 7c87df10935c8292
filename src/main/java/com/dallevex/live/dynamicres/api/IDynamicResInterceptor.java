/*
 * Declares the contract for dynamic-resource modules identified by DynamicResModuleTag. It covers
 * asking whether a module's resources have loaded and running an asynchronous interception per
 * module and task id. It also covers a set of entry points that report their outcome through a
 * callback, mostly a Boolean.
 */
package com.dallevex.live.dynamicres.api;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.Map;

public interface IDynamicResInterceptor {


    boolean IsModuleDynamicResLoadedSuccess(DynamicResModuleTag tag);

    /**
     * Both overloads use the InterceptorCallback and InterceptorProgressCallback types from the
     * com.dallevex.dynamicres.api.callback package, not the same-named interfaces in this package.
     * The second overload drops the progress listener.
     */
    void onInterceptAsync(DynamicResModuleTag module, String taskId,
                          com.dallevex.dynamicres.api.callback.InterceptorCallback callback,
                          com.dallevex.dynamicres.api.callback.InterceptorProgressCallback progressCallback);

    void onInterceptAsync(DynamicResModuleTag module, String taskId,
                          com.dallevex.dynamicres.api.callback.InterceptorCallback callback);

    void goToLive(@Nullable InterceptorCallback<Boolean> callback, Context context);

    void goToHyExtReact(@Nullable InterceptorCallback<Boolean> callback, Context context);

    void goToBeautyKit(@Nullable InterceptorCallback<Boolean> callback, Context context);

    void goToAuth(@Nullable InterceptorCallback<Boolean> callback, Context context);

    /**
     * The created Fragment is delivered through the callback rather than returned. Every argument
     * but the uri is nullable, and progress arrives as an int through InterceptorProgressCallback.
     */
    void createRNFragmentWithUriAsync(Uri uri,
                                      @Nullable Bundle initProps,
                                      @Nullable Map<String, Object> props,
                                      @Nullable Map<String, Object> ext,
                                      @Nullable InterceptorProgressCallback progressCallback,
                                      @Nullable InterceptorCallback<Fragment> callback);

    void goToRn(@Nullable InterceptorCallback<Boolean> callback);

    void goToMusic(@Nullable InterceptorCallback<Boolean> callback, Context context);

    void goToVideoEditSdk(@Nullable InterceptorCallback<Boolean> callback, Context context);

    /**
     * This overload takes no Context and reports progress as an InterceptorCallback of Integer
     * instead of an InterceptorProgressCallback.
     */
    void goToVideoEditSdk(@Nullable InterceptorCallback<Boolean> callback, InterceptorCallback<Integer> progressCallback);

    void goToThirdPush(@Nullable InterceptorCallback<Boolean> callback, Context context);

    void goToPush(@Nullable InterceptorCallback<Boolean> callback, Context context);

    void goToTouPin(@Nullable InterceptorCallback<Boolean> callback, Context context);

    /**
     * Context and uri must not be null; the Boolean result goes to the optional callback.
     */
    void openHYReactUriAsync(@NonNull Context context, @NonNull Uri uri,
                             @Nullable Bundle initProps,
                             @Nullable Map<String, Object> props,
                             @Nullable InterceptorCallback<Boolean> callback);

    void clearRNCache(@Nullable InterceptorCallback<Boolean> callback);

}
