/*
 * Fluent builder for IUserInfoModel.UserLevel. Each with-method sets one field and returns this
 * for chaining, and unset fields stay 0.
 */
package app.core;

import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModel;

public class UserLevelBuilder {
    public int level = 0;
    public long currentExp = 0;
    public long upgradeExp = 0;
    public long maxExp = 0;


    /**
     * Passes level, currentExp, upgradeExp and maxExp in that constructor order. Each call creates
     * a new UserLevel, so the builder can be reused.
     */
    public IUserInfoModel.UserLevel build() {
        return new IUserInfoModel.UserLevel(level, currentExp, upgradeExp, maxExp);
    }

    public UserLevelBuilder withCurrentExp(long currentExp) {
        this.currentExp = currentExp;
        return this;
    }

    public UserLevelBuilder withMaxExp(long maxExp) {
        this.maxExp = maxExp;
        return this;
    }

    public UserLevelBuilder withLevel(int level) {
        this.level = level;
        return this;
    }

    public UserLevelBuilder withUpgradeExp(long upgradeExp) {
        this.upgradeExp = upgradeExp;
        return this;
    }
}
