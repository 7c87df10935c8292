/*
 * Base input-type panel that keeps three TV tiers (white-black, color, large color) in step with
 * the viewer's fans level on the current anchor and with the per-tier level thresholds held by the
 * GoTV show module. On attach it registers binders with the show module and the report module, and
 * on detach it removes them, keyed by this view. Subclasses get each change through the three
 * abstract update methods as (fansLevel, threshold) pairs, and may override setMutedMode to react
 * to the user's muted state. isFreePrice decides whether a position can be sent without paying.
 */
package com.duowan.kiwi.gotv.impl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.base.barrage.IPubReportModule;
import com.duowan.kiwi.base.barrage.report.UserLiveRole;
import com.duowan.kiwi.badge.IBadgeComponent;
import com.duowan.kiwi.gotv.api.IGoTVComponent;
import com.duowan.kiwi.gotv.api.IGoTVShowModule;

import app.core.ServiceCenter2;

abstract public class BaseGoTVInputTypeView extends LinearLayout {
    public BaseGoTVInputTypeView(Context context) {
        super(context);
    }

    public BaseGoTVInputTypeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseGoTVInputTypeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Receives the viewer's fans level and the white-black tier's threshold whenever either one
     * changes.
     */
    public abstract void updateWhiteBlankTVLevel(int fansLevel, int tvLevel);

    public abstract void updateColorTVLevel(int fansLevel, int tvLevel);

    public abstract void updateLargeColorTVLevel(int fansLevel, int tvLevel);
    
    /**
     * Hook with an empty body here; the user-role binder calls it with UserLiveRole.isMuted() on
     * each role change.
     */
    public void setMutedMode(boolean isMuted){

    }
    
    /**
     * Each binder turns a null value into 0 and reads the other operand fresh from the module, so
     * an update always pairs the new value with the latest stored one. Every bind here needs a
     * matching unbind in unbindViewModel.
     */
    public void bindViewModel() {
        IGoTVShowModule module = ServiceCenter2.getService(IGoTVComponent.class).getModule();
        module.bindFansLevelOnThisAnchor(this, new ViewBinder<BaseGoTVInputTypeView, Integer>() {
            @Override
            public boolean bindView(BaseGoTVInputTypeView view, Integer fansLevel) {
                // A change in fans level affects all three tiers, so all three update methods run,
                // each with a freshly read threshold.
                if (fansLevel == null) {
                    fansLevel = 0;
                }

                IGoTVShowModule module = ServiceCenter2.getService(IGoTVComponent.class).getModule();
                int whiteBlackTVLimitLevel = module.getWhiteBlackTVFansLevel();
                int colorTVLimitLevel = module.getColorTVFansLevel();
                int largeColorTVFansLevel = module.getLargeColorTVFansLevel();
                updateWhiteBlankTVLevel(fansLevel, whiteBlackTVLimitLevel);
                updateColorTVLevel(fansLevel, colorTVLimitLevel);
                updateLargeColorTVLevel(fansLevel, largeColorTVFansLevel);
                return false;
            }
        });

        // A threshold change only touches its own tier, paired with the fans level read from the
        // module at that moment.
        module.bindWhiteBlackTVFansLevel(this, new ViewBinder<BaseGoTVInputTypeView, Integer>() {
            @Override
            public boolean bindView(BaseGoTVInputTypeView view, Integer whiteBlackTVLimitLevel) {
                if (whiteBlackTVLimitLevel == null) {
                    whiteBlackTVLimitLevel = 0;
                }
                IGoTVShowModule module = ServiceCenter2.getService(IGoTVComponent.class).getModule();
                int fansLevel = module.getFansLevelOfCurrentAnchor();
                updateWhiteBlankTVLevel(fansLevel, whiteBlackTVLimitLevel);
                return false;
            }
        });

        module.bindColorTVFansLevel(this, new ViewBinder<BaseGoTVInputTypeView, Integer>() {
            @Override
            public boolean bindView(BaseGoTVInputTypeView view, Integer colorTVLimitLevel) {
                if (colorTVLimitLevel == null) {
                    colorTVLimitLevel = 0;
                }
                IGoTVShowModule module = ServiceCenter2.getService(IGoTVComponent.class).getModule();
                int fansLevel = module.getFansLevelOfCurrentAnchor();
                updateColorTVLevel(fansLevel, colorTVLimitLevel);
                return false;
            }
        });
        module.bindLargeColorTVFansLevel(this, new ViewBinder<BaseGoTVInputTypeView, Integer>() {
            @Override
            public boolean bindView(BaseGoTVInputTypeView view, Integer largeColorTVLimitLevel) {
                if (largeColorTVLimitLevel == null) {
                    largeColorTVLimitLevel = 0;
                }
                IGoTVShowModule module = ServiceCenter2.getService(IGoTVComponent.class).getModule();
                int fansLevel = module.getFansLevelOfCurrentAnchor();
                updateLargeColorTVLevel(fansLevel, largeColorTVLimitLevel);
                return false;
            }
        });
        ServiceCenter2.getService(IPubReportModule.class).bindUserRole(this, new ViewBinder<BaseGoTVInputTypeView, UserLiveRole>() {
            @Override
            public boolean bindView(BaseGoTVInputTypeView view, UserLiveRole userLiveRole) {
                setMutedMode(userLiveRole.isMuted());
                return false;
            }
        });
    }

    /**
     * Removes the five bindings made in bindViewModel, using this view as the owner key.
     */
    public void unbindViewModel() {
        IGoTVShowModule module = ServiceCenter2.getService(IGoTVComponent.class).getModule();
        module.unbindFansLevelOnThisAnchor(this);
        module.unbindWhiteBlackTVFansLevel(this);
        module.unbindColorTVFansLevel(this);
        module.unbindLargeColorTVFansLevel(this);
        ServiceCenter2.getService(IPubReportModule.class).unbindUserRole(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        bindViewModel();
    }

    @Override
    public void onDetachedFromWindow() {
        // Unbinding runs before super, mirroring the binding done after super in
        // onAttachedToWindow.
        unbindViewModel();
        super.onDetachedFromWindow();
    }

    /**
     * Same rule as GoTVInputViewPresenter's: super fans send every type free; otherwise the position
     * is free when its tier's fans-level threshold is above 0 and the viewer's level reaches it.
     */
    public boolean isFreePrice(int position, IGoTVShowModule goTVShowModule) {
        // Super fans skip the tier checks entirely.
        if (ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().isSuperFans()) {
            return true;
        }
        int freePriceLevel;
        // Type 1 maps to the color tier, 2 to large color, and any other type to white-black.
        // Example: a color position with threshold 5 is free at fans level 5 or 7 but not at 4,
        // and a threshold of 0 is never free for a non-super fan.
        switch (goTVShowModule.getTVTypeByPosition(position)) {
            case 1:
                freePriceLevel = goTVShowModule.getColorTVFansLevel();
                break;
            case 2:
                freePriceLevel = goTVShowModule.getLargeColorTVFansLevel();
                break;
            default:
                freePriceLevel = goTVShowModule.getWhiteBlackTVFansLevel();
                break;
        }
        return freePriceLevel > 0 && goTVShowModule.getFansLevelOfCurrentAnchor() >= freePriceLevel;
    }
}
