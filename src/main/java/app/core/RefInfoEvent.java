package app.core;

import com.duowan.ark.util.ref.data.RefInfo;

/**
 * Posted with the page and location info of the current report ref, for the ref check panel.
 */
public class RefInfoEvent {
    public final RefInfo refInfo;

    public RefInfoEvent(RefInfo refInfo) {
        this.refInfo = refInfo;
    }
}
