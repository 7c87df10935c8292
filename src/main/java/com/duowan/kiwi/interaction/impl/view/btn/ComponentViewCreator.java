/*
 * Builds page-title component views for one interaction type. The panel item list is fetched from
 * the interaction module when the type is set, including at construction, and again on
 * refreshPanelList. Callers read that list and pass each item to getComponentView, which picks how
 * to build the view from the config manager and the component module's new-component flag.
 */
package com.duowan.kiwi.interaction.impl.view.btn;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.interaction.api.IComponentModule;
import com.duowan.kiwi.interaction.api.IInteractionComponent;
import com.duowan.kiwi.interaction.api.IInteractionConfig;
import com.duowan.kiwi.interaction.api.InteractionType;
import com.duowan.kiwi.interaction.api.data.ComponentPanelItemInfo;
import com.duowan.kiwi.interaction.api.data.InteractionComponentType;
import com.duowan.kiwi.interaction.api.view.button.ComponentView;
import com.duowan.kiwi.interaction.api.view.button.IComponentLayout;
import com.duowan.kiwi.interaction.api.view.button.NewComponentView;

import java.util.List;

import app.core.ServiceCenter2;

public class ComponentViewCreator extends FrameLayout {

    public static final String TAG = "ComponentViewCreator";
    public List<ComponentPanelItemInfo> mPanelItemInfo;
    /**
     * Defaults to ORIGIN, but every constructor overwrites it through setInteractionType.
     */
    public InteractionType type = InteractionType.ORIGIN;

    public ComponentViewCreator(Context context, InteractionType type) {
        this(context, null, type);
    }

    public ComponentViewCreator(Context context, @Nullable AttributeSet attrs, InteractionType type) {
        this(context, attrs, 0, type);
    }

    public ComponentViewCreator(Context context, @Nullable AttributeSet attrs, int defStyleAttr, InteractionType type) {
        super(context, attrs, defStyleAttr);
        setInteractionType(type);
    }

    /**
     * Final so the constructor's call cannot land in a subclass override before the subclass is
     * initialised; changing the type also replaces the cached panel list.
     */
    public final void setInteractionType(InteractionType type) {
        this.type = type;
        mPanelItemInfo = ServiceCenter2.getService(IInteractionComponent.class).getModule().getComponentListInViewPager(type);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public List<ComponentPanelItemInfo> getComponentPanelItemInfos() {
        return mPanelItemInfo;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public ComponentView getComponentView(ComponentPanelItemInfo panelItemInfo) {
        // Stays null when the item is null or no config is registered for its component type, so
        // callers must handle a null view.
        ComponentView result = null;
        if (panelItemInfo != null) {
            InteractionComponentType interactionComponentType = panelItemInfo.getComponentType();
            IInteractionConfig interactionConfig = ServiceCenter2.getService(IInteractionComponent.class).getConfigManager().getInteractionConfig(interactionComponentType);
            KLog.info(TAG, "getComponentViews, createPageTitleView: %s", interactionComponentType);

            if (interactionConfig != null) {
                KLog.info(TAG, "getComponentViews, createPageTitleView success");
                // With the new-component flag a generic NewComponentView is inflated and filled
                // from the item, and the config only serves as a presence check; otherwise the
                // config builds the view itself for the current type.
                if (ServiceCenter2.getService(IComponentModule.class).useNewComponent()) {
                    // Inflated without a parent, so the caller decides layout params when adding
                    // it; the cast throws ClassCastException if the layout root is not a
                    // NewComponentView.
                    result = (NewComponentView) LayoutInflater.from(getContext()).inflate(2131493335, null);
                    ((NewComponentView) result).setComponentType(interactionComponentType);
                    result.setStyleType(IComponentLayout.StyleType.PAGER_TITLE_BUTTON);
                    ((NewComponentView) result).setComponentInfo(panelItemInfo.getInteractiveComInfo(), false, false);
                } else {
                    result = (ComponentView) interactionConfig.createPageTitleView(getContext(), panelItemInfo.getInteractiveComInfo(), type);
                }
            }
        }
        return result;
    }

    public List<ComponentPanelItemInfo> getPanelItemInfo() {
        return mPanelItemInfo;
    }

    /**
     * Re-reads the list for the current type without touching views already created from the old
     * list.
     */
    public void refreshPanelList() {
        mPanelItemInfo = ServiceCenter2.getService(IInteractionComponent.class).getModule().getComponentListInViewPager(type);
    }
}
