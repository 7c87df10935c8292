/*
 * Immutable description of one split: name, version, the splits it updates, its entry fragment
 * class names and its SplitInfoHolder. The lists are stored by reference, so changes to them made
 * by the caller after construction are visible here.
 */
package app.core;

import java.util.List;

public final class SplitConfig {
    public final String name;
    public final String version;
    public final List<String> updateSplits;
    public final List<String> splitEntryFragments;
    public final SplitInfoHolder config;

    public SplitConfig(
            String name,
            String version,
            List<String> updateSplits,
            List<String> splitEntryFragments,
            SplitInfoHolder config) {
        this.name = name;
        this.version = version;
        this.updateSplits = updateSplits;
        this.splitEntryFragments = splitEntryFragments;
        this.config = config;
    }

    public String getVersion() {
        return version;
    }

    public String getName() {
        return name;
    }

    public SplitInfoHolder getConfig() {
        return config;
    }

    public List<String> getSplitEntryFragments() {
        return splitEntryFragments;
    }

    public List<String> getUpdateSplits() {
        return updateSplits;
    }
}
