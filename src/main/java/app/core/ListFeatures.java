/*
 * Holds the optional behaviours of one list screen and wires each of them to the list's
 * IListViewProperty. Callers fill a Builder with the features they want, including any number of
 * CustomFeature subclasses. build() passes the builder to the constructor, which copies each
 * feature and calls assignIListViewProperty on every non-null one. Custom features are stored
 * under the simple name of the class that directly extends CustomFeature. getCustomFeature
 * recomputes that name and then checks the exact class.
 */
package app.core;

import com.duowan.kiwi.listframe.IListViewProperty;
import com.duowan.kiwi.listframe.feature.AutoRefreshFeature;
import com.duowan.kiwi.listframe.feature.LazyLoadingFeature;
import com.duowan.kiwi.listframe.feature.LoadMoreFeature;
import com.duowan.kiwi.listframe.feature.NetFeature;
import com.duowan.kiwi.listframe.feature.PersistentFeature;
import com.duowan.kiwi.listframe.feature.RefreshCompleteTipsFeature;
import com.duowan.kiwi.listframe.feature.RefreshFeature;
import com.duowan.kiwi.listframe.feature.ViewStatusFeature;

import java.util.HashMap;

public class ListFeatures
{
    public IListViewProperty listViewProperty;
    public AutoRefreshFeature autoRefreshFeature;
    public LazyLoadingFeature lazyLoadingFeature;
    public LoadMoreFeature loadMoreFeature;
    public NetFeature netFeature;
    public PersistentFeature persistentFeature;
    public RefreshCompleteTipsFeature refreshCompleteTipsFeature;
    public RefreshFeature refreshFeature;
    public ViewStatusFeature viewStatusFeature;
    /**
     * Null when no custom feature was put; keys come from generateFeatureName.
     */
    public HashMap<String, CustomFeature> customFeatures;

    /**
     * Any feature may be absent, so each one is null-checked before wiring. The custom map is the
     * builder's own map object, so features put on the builder after build() appear here too, but
     * without the property assigned.
     */
    public ListFeatures(Builder builder)
    {
        this.listViewProperty = builder.listViewProperty;
        this.lazyLoadingFeature = builder.lazyLoadingFeature;
        if (this.lazyLoadingFeature != null)
        {
            this.lazyLoadingFeature.assignIListViewProperty(this.listViewProperty);
        }
        this.netFeature = builder.netFeature;
        if (this.netFeature != null)
        {
            this.netFeature.assignIListViewProperty(this.listViewProperty);
        }
        this.autoRefreshFeature = builder.autoRefreshFeature;
        if (this.autoRefreshFeature != null)
        {
            this.autoRefreshFeature.assignIListViewProperty(this.listViewProperty);
        }
        this.loadMoreFeature = builder.loadMoreFeature;
        if (this.loadMoreFeature != null)
        {
            this.loadMoreFeature.assignIListViewProperty(this.listViewProperty);
        }
        this.persistentFeature = builder.persistentFeature;
        if (this.persistentFeature != null)
        {
            this.persistentFeature.assignIListViewProperty(this.listViewProperty);
        }
        this.refreshCompleteTipsFeature = builder.refreshCompleteTipsFeature;
        if (this.refreshCompleteTipsFeature != null)
        {
            this.refreshCompleteTipsFeature.assignIListViewProperty(this.listViewProperty);
        }
        this.refreshFeature = builder.refreshFeature;
        if (this.refreshFeature != null)
        {
            this.refreshFeature.assignIListViewProperty(this.listViewProperty);
        }
        this.viewStatusFeature = builder.viewStatusFeature;
        if (this.viewStatusFeature != null)
        {
            this.viewStatusFeature.assignIListViewProperty(this.listViewProperty);
        }
        this.customFeatures = builder.customFeatures;
        if (this.customFeatures != null)
        {
            // Every stored custom feature gets the same IListViewProperty as the built-in ones.
            for (String featureName : this.customFeatures.keySet())
            {
                this.customFeatures.get(featureName).assignIListViewProperty(this.listViewProperty);
            }
        }
    }

    public AutoRefreshFeature getAutoRefreshFeature()
    {
        return this.autoRefreshFeature;
    }

    public LazyLoadingFeature getLazyLoadingFeature()
    {
        return this.lazyLoadingFeature;
    }

    public LoadMoreFeature getLoadMoreFeature()
    {
        return this.loadMoreFeature;
    }

    public PersistentFeature getPersistentFeature()
    {
        return this.persistentFeature;
    }

    public RefreshCompleteTipsFeature getRefreshCompleteTipsFeature()
    {
        return this.refreshCompleteTipsFeature;
    }

    public RefreshFeature getRefreshFeature()
    {
        return this.refreshFeature;
    }

    public ViewStatusFeature getViewStatusFeature()
    {
        return this.viewStatusFeature;
    }

    /**
     * Example: FooFeature extends CustomFeature and BarFeature extends FooFeature, and a
     * BarFeature was put under key "FooFeature". Asking for BarFeature.class returns it. Asking
     * for FooFeature.class finds it under the same key, but its class differs, so null is
     * returned.
     */
    public <T extends CustomFeature> T getCustomFeature(Class<T> clazz)
    {
        String featureName = generateFeatureName(clazz);
        if (this.customFeatures != null && this.customFeatures.get(featureName) != null)
        {
            if (this.customFeatures.get(featureName).getClass() == clazz)
            {
                return (T) this.customFeatures.get(featureName);
            }
            else
            {
                return null;
            }
        }
        return null;
    }

    public static final class Builder
    {
        /**
         * lazyLoadingFeature, persistentFeature and refreshCompleteTipsFeature have no setter;
         * they are set by assigning these public fields.
         */
        public IListViewProperty listViewProperty;
        public AutoRefreshFeature autoRefreshFeature;
        public LazyLoadingFeature lazyLoadingFeature;
        public LoadMoreFeature loadMoreFeature;
        public NetFeature netFeature;
        public PersistentFeature persistentFeature;
        public RefreshCompleteTipsFeature refreshCompleteTipsFeature;
        public RefreshFeature refreshFeature;
        public ViewStatusFeature viewStatusFeature;
        public HashMap<String, CustomFeature> customFeatures;

        public Builder(IListViewProperty listViewProperty)
        {
            this.listViewProperty = listViewProperty;
        }

        public Builder setAutoRefreshFeature(AutoRefreshFeature autoRefresh)
        {
            this.autoRefreshFeature = autoRefresh;
            return this;
        }

        public Builder setLoadMoreFeature(LoadMoreFeature loadMoreFeature)
        {
            this.loadMoreFeature = loadMoreFeature;
            return this;
        }

        public Builder setNetFeature(NetFeature netFeature)
        {
            this.netFeature = netFeature;
            return this;
        }

        public Builder setRefreshFeature(RefreshFeature refreshFeature)
        {
            this.refreshFeature = refreshFeature;
            return this;
        }

        public Builder setViewStatusFeature(ViewStatusFeature viewStatusFeature)
        {
            this.viewStatusFeature = viewStatusFeature;
            return this;
        }

        public <T extends CustomFeature> Builder putCustomFeature(T customFeature)
        {
            // The map is created lazily, so a builder with no custom features leaves it null.
            if (this.customFeatures == null)
            {
                this.customFeatures = new HashMap<>();
            }
            // Features that share the same direct CustomFeature subclass get the same key, so a
            // later put replaces the earlier one.
            this.customFeatures.put(generateFeatureName(customFeature.getClass()), customFeature);
            return this;
        }

        public ListFeatures build()
        {
            return new ListFeatures(this);
        }
    }

    // Name of the class that directly extends CustomFeature
    public static <T extends CustomFeature> String generateFeatureName(Class<T> customFeature)
    {
        Class clazz = customFeature;
        // Walks up the superclass chain. For BarFeature extends FooFeature extends CustomFeature,
        // it moves to FooFeature, sees that FooFeature's parent is CustomFeature, and returns
        // "FooFeature". Simple names drop the package, so same-named classes in different packages
        // share a key.
        while (clazz != null && clazz.getSuperclass() != CustomFeature.class)
        {
            clazz = clazz.getSuperclass();
        }
        // Reached when no ancestor directly extends CustomFeature, for example when passed
        // CustomFeature itself; the result is a null key.
        if (clazz == null)
        {
            return null;
        }
        return clazz.getSimpleName();
    }
}
