package app.core;

import com.duowan.HUYA.PresenterAd;
import com.duowan.PresenterServer.RewardAdConfigRsp;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the last ad data the ad panels fetched, so a panel opened again can show it before the
 * network answers.
 */
public class AdConfigManager {

    public static class Holder {
        public static final AdConfigManager INSTANCE = new AdConfigManager();
    }

    public static AdConfigManager getInstance() {
        return Holder.INSTANCE;
    }

    public volatile RewardAdConfigRsp mRewardConfig;
    public final List<PresenterAd> mPresenterAds = new ArrayList<PresenterAd>();

    public RewardAdConfigRsp getRewardConfig() {
        return mRewardConfig;
    }

    public void setRewardConfig(RewardAdConfigRsp config) {
        mRewardConfig = config;
    }

    /**
     * A copy, so the caller's adapter is not changed by a later set.
     */
    public synchronized List<PresenterAd> getPresenterAds() {
        return new ArrayList<PresenterAd>(mPresenterAds);
    }

    /**
     * Replaces the cached ads, or adds to them when append is true (the flag's meaning is a guess).
     */
    public synchronized void setPresenterAds(List<PresenterAd> ads, boolean append) {
        if (!append) {
            mPresenterAds.clear();
        }
        if (ads != null) {
            mPresenterAds.addAll(ads);
        }
    }
}
