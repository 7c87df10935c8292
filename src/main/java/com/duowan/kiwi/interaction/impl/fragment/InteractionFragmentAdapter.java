/*
 * A pager adapter that supplies one fragment and one tab view for each ComponentPanelItemInfo in
 * mItems. refreshFragment swaps in a new list, clears the tab cache and notifies the pager.
 * Because getItemPosition always answers POSITION_NONE, every existing page is then rebuilt
 * through getItem. Fragments come from the IInteractionConfig of each item's component type, with
 * a blank Fragment when none can be made. Tab views are created by the TabViewProvider and cached
 * by position. destroyItem only hides a fragment's view, and instantiateItem shows it again.
 */
package com.duowan.kiwi.interaction.impl.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.astuetz.PagerSlidingTabStrip;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.interaction.api.IInteractionComponent;
import com.duowan.kiwi.interaction.api.IInteractionConfig;
import com.duowan.kiwi.interaction.api.data.ComponentPanelItemInfo;
import com.duowan.kiwi.interaction.api.view.button.ComponentView;
import com.duowan.kiwi.ui.widget.FragmentStatePagerAdapter;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.core.ServiceCenter2;
import app.core.ListUtils;
import app.core.MapUtils;

public class InteractionFragmentAdapter extends FragmentStatePagerAdapter implements PagerSlidingTabStrip.l {

    public interface TabViewProvider {
        View createTabView(ComponentPanelItemInfo itemInfo);
    }

    /**
     * May be null, in which case getCustomTabView can only return cached views.
     */
    public TabViewProvider tabViewProvider;

    public List<ComponentPanelItemInfo> mItems = new ArrayList<>();
    /**
     * Keyed by page position, not by component id.
     */
    public Map<Integer, ComponentView> mTabViewCache = new HashMap<>();

    public void setTabViewProvider(TabViewProvider tabViewProvider) {
        this.tabViewProvider = tabViewProvider;
    }

    /**
     * Used only for logging; gives -1 when the item has no static info.
     */
    private int getComponentId(@NotNull ComponentPanelItemInfo componentInfo) {
        return componentInfo.getInteractiveComInfo().tStaticInfo != null ?
                componentInfo.getInteractiveComInfo().tStaticInfo.iComID : -1;
    }

    private Fragment initFragment(@NotNull ComponentPanelItemInfo info) {
        KLog.info("InteractionFragmentAdapter", "initFragment, componentType: %s, componentId: %s", info.getComponentType(), getComponentId(info));
        IInteractionComponent component = ServiceCenter2.getService(IInteractionComponent.class);
        IInteractionConfig config = component.getConfigManager().getInteractionConfig(info.getComponentType());
        // A missing config or a null createFragment result both fall back to an empty Fragment, so
        // getItem never returns null for a valid item.
        if (config == null) {
            KLog.info("InteractionFragmentAdapter", "initFragment, failed, cause: interactionConfig is null");
            return new Fragment();
        }
        Fragment fragment = config.createFragment(info.getInteractiveComInfo());
        if (fragment != null) {
            return fragment;
        }
        KLog.info("InteractionFragmentAdapter", "initFragment, failed, cause: interactionConfig.createFragment is null");
        return new Fragment();
    }

    public ComponentPanelItemInfo getItemInfoAt(int position) {
        KLog.info("InteractionFragmentAdapter", "getCustomTabView position:%d", position);
        // Returns null for an empty list or a position at or past the end, instead of letting the
        // list lookup fail.
        if(FP.empty(mItems) || mItems.size() <= position) {
            KLog.info("InteractionFragmentAdapter", "null fragment");
            return null;
        }
        return ListUtils.get(mItems, position, null);
    }

    public InteractionFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public String getTag() { return "InteractionFragmentAdapter"; }

    @Override
    public boolean needSaveState() { return false; }

    @Override
    public int getCount() {
        boolean empty = FP.empty(mItems);
        if (empty) {
            KLog.info("InteractionFragmentAdapter", "empty pager adapter");
        }
        return empty ? 0 : mItems.size();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public View getCustomTabView(int position) {
        KLog.info("InteractionFragmentAdapter", "getCustomTabView position:%d", position);
        View cachedView = MapUtils.get(mTabViewCache, position, null);
        // A cache miss with a provider builds the view. getItemInfoAt may hand the provider null
        // for an out-of-range position.
        if (cachedView == null && tabViewProvider != null) {
            View tabView = tabViewProvider.createTabView(getItemInfoAt(position));
            if (tabView != null) {
                // The cast means the provider must return a ComponentView; any other view type
                // throws ClassCastException.
                MapUtils.put(mTabViewCache, position, (ComponentView) tabView);
                return tabView;
            }
        }

        // Either the cached view, or null when there is no provider or the provider returned null.
        return cachedView;
    }

    @Override
    public float getCustomTabWeight(int position) {
        return -1;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public Fragment getItem(int position) {
        if ( FP.empty(mItems) || mItems.size() <= position ) {
            return null;
        }
        ComponentPanelItemInfo componentInfo = ListUtils.get(mItems, position, null);
        return componentInfo != null ? initFragment(componentInfo) : null;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public long getItemId(int position) {
        // Uses the component id as the item id. Out-of-range positions and items without static
        // info all give -1.
        if ( FP.empty(mItems) || mItems.size() <= position ) {
            return -1;
        }
        ComponentPanelItemInfo item = ListUtils.get(mItems, position, null);
        return item != null && item.getInteractiveComInfo().tStaticInfo != null ?
                item.getInteractiveComInfo().tStaticInfo.iComID : -1;
    }

    public void refreshFragment(List<ComponentPanelItemInfo> items) {
        // An empty or null list is ignored, so this method keeps the previous items rather than
        // clearing the pager.
        if (FP.empty(items)) {
            KLog.info("InteractionFragmentAdapter", "empty component view");
            return;
        }
        // The cache is keyed by position, so after the list changes a cached view could belong to
        // a different item.
        MapUtils.clear(mTabViewCache);
        // The new list is copied, so later changes to the caller's list do not reach the adapter.
        List<ComponentPanelItemInfo> itemInfoList = new ArrayList<>(items);
        mItems = new ArrayList<>(itemInfoList);
        notifyDataSetChanged();
    }

    @Override
    public String getKey(long id) {
        String key = super.getKey(id);
        KLog.info("InteractionFragmentAdapter", "key: " + key);
        return key;
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes the pager treat every current page as removed after notifyDataSetChanged and ask
        // for each again.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        KLog.info("InteractionFragmentAdapter", "instantiateItem position : " + position);
        Object newObject = super.instantiateItem(container, position);
        if (newObject instanceof Fragment) {
            Fragment fragment = (Fragment) newObject;
            KLog.info("InteractionFragmentAdapter", "instantiateItem: " + fragment.getTag());
            // A newly created fragment may have no view yet; a reused one had its view set to GONE
            // by destroyItem.
            if (fragment.getView() != null) {
                fragment.getView().setVisibility(View.VISIBLE);
            }
        }
        return newObject;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object objectt) {
        KLog.info("InteractionFragmentAdapter", "destroyItem position : " + position);
        // Only hides the fragment's view; the superclass destroyItem is not invoked, so the
        // fragment itself is not removed here.
        if (objectt instanceof Fragment) {
            Fragment fragment = (Fragment) objectt;
            KLog.info("InteractionFragmentAdapter", "destroyItem: " + fragment.getTag());
            if (fragment.getView() != null) {
                fragment.getView().setVisibility(View.GONE);
            }
        }
    }
}
