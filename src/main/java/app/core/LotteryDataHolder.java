/*
 * Wraps one LotteryData so it can be passed as a single object.
 */
package app.core;

import com.duowan.HUYA.LotteryData;

public class LotteryDataHolder {

    public LotteryData lotteryData;

    public LotteryDataHolder(LotteryData lotteryData){
        this.lotteryData = lotteryData;
    }

}
