/*
 * Gives list feature lookups that tolerate a missing backing object. Each getter forwards to the
 * current delegate and returns null when no delegate is set, so callers must null-check every
 * result. The delegate can be swapped at any time by assigning the field.
 */
package app.core;

import com.duowan.kiwi.listframe.feature.AutoRefreshFeature;
import com.duowan.kiwi.listframe.feature.LazyLoadingFeature;
import com.duowan.kiwi.listframe.feature.LoadMoreFeature;
import com.duowan.kiwi.listframe.feature.PersistentFeature;
import com.duowan.kiwi.listframe.feature.RefreshCompleteTipsFeature;
import com.duowan.kiwi.listframe.feature.ViewStatusFeature;

public class FeatureHolder {
    /**
     * May be null or replaced at any time; each getter reads it once per call.
     */
    public ListFeatures delegate;

    public AutoRefreshFeature getAutoRefreshFeature() {
        return delegate != null ? delegate.getAutoRefreshFeature() : null;
    }

    public LazyLoadingFeature getLazyLoadingFeature() {
        return delegate != null ? delegate.getLazyLoadingFeature() : null;
    }

    public LoadMoreFeature getLoadMoreFeature() {
        return delegate != null ? delegate.getLoadMoreFeature() : null;
    }

    public PersistentFeature getPersistentFeature() {
        return delegate != null ? delegate.getPersistentFeature() : null;
    }

    public RefreshCompleteTipsFeature getRefreshCompleteTipsFeature() {
        return delegate != null ? delegate.getRefreshCompleteTipsFeature() : null;
    }

    public ViewStatusFeature getViewStatusFeature() {
        return delegate != null ? delegate.getViewStatusFeature() : null;
    }

    /**
     * The class argument is passed through unchanged, so the delegate decides which registered
     * custom feature matches and the result is typed as that class.
     */
    public <T extends CustomFeature> T getCustomFeature(Class<T> featureClass) {
        return delegate != null ? delegate.getCustomFeature(featureClass) : null;
    }

}
