/*
 * Holds one LiveIncomeInfo in a final field set once by the constructor.
 */
package app.core;

import com.duowan.HUYA.LiveIncomeInfo;

public class IncomeInfoHolder {
    public final LiveIncomeInfo info;

    public IncomeInfoHolder(LiveIncomeInfo info) {
        this.info = info;
    }
}
