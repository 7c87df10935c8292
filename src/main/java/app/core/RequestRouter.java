/*
 * Chooses a permission request handler for a PermissionChecker2. It uses PermissionRequest5 when
 * either the device SDK or the target SDK is below Android O, and PermissionRequest4 otherwise.
 * request() returns the handler fixed at construction.
 */
package app.core;

import android.os.Build;

import androidx.annotation.NonNull;

public class RequestRouter {
    @NonNull
    public final PermissionChecker2 request;
    @NonNull
    public final PermissionRequest6 handler;

    public RequestRouter(@NonNull PermissionChecker2 request){
        this.request = request;

        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O||
                request.getTargetSdkVersion() < Build.VERSION_CODES.O){
            handler = new PermissionRequest5(this.request);
        }else{
            handler = new PermissionRequest4(this.request);
        }
    }

    @NonNull
    public PermissionRequest6 request(){
        return handler;
    }
}
