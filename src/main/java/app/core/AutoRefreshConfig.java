/*
 * Holds the settings for an auto-refresh feature and hands itself to AutoRefreshFeature through
 * build(). The instance initializer sets the defaults: a two-minute refresh interval, a one-minute
 * initial delay, refresh and auto-retry on, pausing when hidden, and running in the background.
 * Callers change listener, view and refreshEnabled through chained setters, change the other
 * options by writing the public fields, and then call build().
 */
package app.core;

import android.view.View;

import com.duowan.kiwi.listframe.feature.AutoRefreshFeature;

import java.util.concurrent.TimeUnit;

public class AutoRefreshConfig {
    /**
     * 120000 ms, which is also the value refreshInterval starts with.
     */
    public static final long DEFAULT_INTERVAL = TimeUnit.MINUTES.toMillis(2);

    public AutoRefreshFeature.AutoRefreshListener listener;
    public View view;
    public long refreshInterval;
    public long initialDelay;
    public boolean enabledInBackground;
    public boolean pauseWhenHidden;
    public boolean refreshEnabled;
    public boolean hideWhenLoading;
    public boolean reverseOrder;
    public boolean autoRetry;
    public boolean loadOnAttach;

    {
        initialDelay = TimeUnit.MINUTES.toMillis(1);
        refreshEnabled = true;
        loadOnAttach = false;
        autoRetry = true;
        reverseOrder = false;
        hideWhenLoading = false;
        pauseWhenHidden = true;
        refreshInterval = DEFAULT_INTERVAL;
        enabledInBackground = true;
    }

    /**
     * Passes this config object itself to the feature constructor, not the individual values.
     */
    public AutoRefreshFeature build() {
        return new AutoRefreshFeature(this);
    }

    public AutoRefreshFeature.AutoRefreshListener getListener() {
        return listener;
    }

    public long getRefreshInterval() {
        return refreshInterval;
    }

    public View getView() {
        return view;
    }

    public long getInitialDelay() {
        return initialDelay;
    }

    public boolean getEnabledInBackground() {
        return enabledInBackground;
    }

    public boolean getPauseWhenHidden() {
        return pauseWhenHidden;
    }

    public boolean getRefreshEnabled() {
        return refreshEnabled;
    }

    public boolean getHideWhenLoading() {
        return hideWhenLoading;
    }

    public boolean getReverseOrder() {
        return reverseOrder;
    }

    public boolean getAutoRetry() {
        return autoRetry;
    }

    public boolean getLoadOnAttach() {
        return loadOnAttach;
    }

    /**
     * Each setter returns this so calls can be chained, e.g. new
     * AutoRefreshConfig().setView(v).setListener(l).build().
     */
    public AutoRefreshConfig setListener(AutoRefreshFeature.AutoRefreshListener listener) {
        this.listener = listener;
        return this;
    }

    public AutoRefreshConfig setView(View view) {
        this.view = view;
        return this;
    }

    public AutoRefreshConfig setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
        return this;
    }
}
