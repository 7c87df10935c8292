package core;

import com.duowan.HUYA.CoverHostInfo;

/**
 * An order cover arrived for the living page; the voice chat bridge hands it to IOrder.
 */
public class CoverEvent {
    public final CoverHostInfo coverHostInfo;

    public CoverEvent(CoverHostInfo coverHostInfo) {
        this.coverHostInfo = coverHostInfo;
    }
}
