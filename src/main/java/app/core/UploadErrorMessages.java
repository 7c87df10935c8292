/*
 * Turns an upload error code into a localized message string. Groups of negative codes map to app,
 * server, authentication, server config, file type and file size messages.
 */
package app.core;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.base.upload.api.FileUploadHelper;

public final class UploadErrorMessages {
    public static String parseErrorCodeToString(FileUploadHelper.UploadInfoGetter tUploadInfoGetter, int errorCode) {
        // The checks run in order and return the first match, so each code belongs to exactly one
        // message.
        if (-1 == errorCode || -2 == errorCode || -21 == errorCode || -9 == errorCode) {
            return BaseApp.gContext.getResources().getString(R.string.upload_app_error);
        }
        if (-3 == errorCode || -22 == errorCode || -19 == errorCode || -4 == errorCode || -7 == errorCode || -11 == errorCode) {
            return BaseApp.gContext.getResources().getString(R.string.upload_server_error);
        }
        if (-10 == errorCode) {
            return BaseApp.gContext.getResources().getString(R.string.upload_app_authentication_error);
        }
        if (-12 == errorCode || -8 == errorCode || -13 == errorCode || -14 == errorCode || -15 == errorCode) {
            return BaseApp.gContext.getResources().getString(R.string.upload_server_config_error);
        }
        if (-17 == errorCode) {
            return BaseApp.gContext.getResources().getString(R.string.upload_not_support_type);
        }
        if (-18 == errorCode) {
            return BaseApp.gContext.getResources().getString(R.string.upload_file_size_limit);
        }
        // Only 502, 408 and 500 reach the poor-network message. Any other code, such as 404 or 0,
        // gets the unknown-error text.
        if (!(502 == errorCode || 408 == errorCode || 500 == errorCode)) {
            return BaseApp.gContext.getResources().getString(R.string.upload_unknown_error);
        }
        return BaseApp.gContext.getResources().getString(R.string.network_poor_error);
    }
}
