package app.core;

import androidx.annotation.NonNull;

import com.dallevex.downloadmanager.NewDownloadInfo;
import com.dallevex.downloadmanager.config.IDownloadInterceptor;

/**
 * Interceptor used until init() sets one: it never blocks a download.
 */
public class DefaultDownloadInterceptor implements IDownloadInterceptor {
    @Override
    public OptionalText onIntercept(@NonNull NewDownloadInfo downloadInfo) {
        return new OptionalText();
    }
}
