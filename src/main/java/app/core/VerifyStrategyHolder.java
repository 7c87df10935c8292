/*
 * Wraps one VerifyStrategy so it can be passed around as a single object.
 */
package app.core;

import com.duowan.kiwi.base.login.data.VerifyStrategy;

public class VerifyStrategyHolder {
    public VerifyStrategy verifyStrategy;
    public VerifyStrategyHolder(VerifyStrategy verifyStrategy) {
        this.verifyStrategy = verifyStrategy;
    }
}
