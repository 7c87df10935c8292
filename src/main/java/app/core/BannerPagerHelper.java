/*
 * Drives automatic banner paging for one KiwiViewPager through a BannerAutoPlayer. attachViewPager
 * creates the player and a page-change listener, and every scroll callback then goes through
 * refreshVisibility, which restarts auto play if it has stopped. pause stops play until the next
 * scroll. detachViewPager unhooks the pager but keeps the player, and release discards the player
 * so a new attach is accepted.
 */
package app.core;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ui.widget.CommonBannerView;
import com.dallevex.huyaui.widget.HuyaViewPager;
import com.dallevex.kiwiui.widget.KiwiViewPager;

import javax.annotation.Nullable;

/**
 * 管理ViewPager的自动滚动
 */
public class BannerPagerHelper {
    public KiwiViewPager pager;
    /**
     * Non-null from attach until release, and it acts as the attached flag that makes a second
     * attachViewPager call return early.
     */
    public BannerAutoPlayer helper;
    private HuyaViewPager.OnPageChangeListener mPageListener;

    /**
     * attach pager
     *
     * @param pager 需要自动播放的pager
     */
    public void attachViewPager(KiwiViewPager pager) {
        if (helper != null) {
            if (ArkValue.debuggable()) {
                KLog.debug("call attachViewPager more once");
            }
            return;
        }
        this.pager = pager;
        helper = new BannerAutoPlayer(pager);
        mPageListener = new HuyaViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Any scroll movement, including a user drag, restarts auto play that pause
                // stopped; refreshVisibility skips the call while it is already playing.
                refreshVisibility();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        pager.addOnPageChangeListener(mPageListener);
    }

    private void removePageListener() {
        if (pager != null && mPageListener != null) {
            pager.removeOnPageChangeListener(mPageListener);
        }
        // Cleared in every case so a later release or detach does not try to remove the same
        // listener again.
        mPageListener = null;
    }

    /**
     * After release, attachViewPager works again because helper is null, and the old page listener
     * is removed.
     */
    public void release() {
        removePageListener();
        if (helper != null) {
            helper.stopAutoPlay();
            helper = null;
        }
    }

    public boolean isViewVisible() {
        return helper != null && helper.isAutoPlaying();
    }

    /**
     * detach viewPager
     */
    public void detachViewPager() {
        if (helper != null) {
            // Only the player's pending callbacks are cleared; helper stays non-null, so
            // attachViewPager keeps returning early until release runs.
            helper.clearCallbacks();
        }
        removePageListener();
        pager = null;
    }

    /**
     * 设置 view visible listener
     *
     * @param viewVisibleListener listener
     */
    public void setViewVisibleListener(CommonBannerView.IViewVisibleListener viewVisibleListener) {
        if (helper != null) {
            helper.setVisibleListener(viewVisibleListener);
        }
    }

    /**
     * 刷新visibility
     */
    public void refreshVisibility() {
        if (helper != null && !helper.isAutoPlaying()) {
            helper.startAutoPlay();
        }
    }

    public void pause() {
        if (helper != null) {
            helper.stopAutoPlay();
        }
    }

    /**
     * 获取添加到的pager
     */
    @Nullable
    public KiwiViewPager getAttachedPager() {
        return pager;
    }
}
