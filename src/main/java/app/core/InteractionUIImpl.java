/*
 * Implements IInteractionUI as a lazily created singleton that builds interaction UI objects:
 * navigation views, per-reference interaction managers and web fragments. Most methods construct a
 * new object on each call. The all-interaction manager calls are passed to
 * AllInteractionHelper.INSTANCE, so that manager's state is held by the helper, not here.
 */
package app.core;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.interaction.api.AbsMiniAppComponentPagerFragment;
import com.duowan.kiwi.interaction.api.IAllInteractionMgr;
import com.duowan.kiwi.interaction.api.IComponentModule;
import com.duowan.kiwi.interaction.api.IInteractionMgr;
import com.duowan.kiwi.interaction.api.IInteractionUI;
import com.duowan.kiwi.interaction.api.view.IComponentNavigationView;
import com.duowan.kiwi.interaction.impl.AllInteractionMgr;
import com.duowan.kiwi.interaction.impl.fragment.IInteractionWebFragment;
import com.duowan.kiwi.interaction.impl.fragment.MiniAppComponentPagerFragment;
import com.duowan.kiwi.interaction.impl.fragment.oakweb.InteractionOakWeb2Fragment;
import com.duowan.kiwi.interaction.impl.fragment.oakweb.InteractionOakWebFragment;
import com.duowan.kiwi.interaction.impl.util.AllInteractionHelper;
import com.duowan.kiwi.interaction.impl.view.ComponentNavigationNewView;
import com.duowan.kiwi.interaction.impl.view.ComponentNavigationView;

public class InteractionUIImpl implements IInteractionUI {

	public static IInteractionUI instance;

	public static IInteractionUI getInstance() {
		if (instance == null) {
			instance = new InteractionUIImpl();
		}
		return instance;
	}

	@Override
	public AllInteractionMgr getAllInteractionMgr() {
		return AllInteractionHelper.INSTANCE.getMgr();
	}

	@Override
	public IComponentNavigationView createComponentNavigationView(Context context, ViewGroup root,
														   ViewGroup.LayoutParams layoutParams,
														   boolean isPortRait, boolean isBackstage) {
		// With a null context or root nothing is created or added, and the caller gets null.
		if (context != null && root != null) {
			ComponentNavigationView mComponentNavigationView = null;
			// The component module service picks the variant; only the old view receives
			// isBackstage, while the new one takes just the orientation flag.
			if (ServiceCenter2.getService(IComponentModule.class).useNewComponent()) {
				KLog.info("InteractionUI", "create new");
				mComponentNavigationView = new ComponentNavigationNewView(context, isPortRait);
			} else {
				KLog.info("InteractionUI", "create old");
				mComponentNavigationView = new ComponentNavigationView(context, isPortRait, isBackstage);
			}
			// Turning off child clipping on root lets the added navigation view draw outside its
			// own bounds.
			root.setClipChildren(false);
			root.addView(mComponentNavigationView, layoutParams);
			return mComponentNavigationView;
		}
		return null;
	}

	@Override
	public @NonNull
	IInteractionMgr createInteractionMgr(int refrenceId) {
		// A new manager is made on every call; nothing here caches or reuses one per refrenceId.
		return new LiveRoomInteractionMgr(refrenceId);
	}

	@Override
	public int getLandscapeInteractionFragmentWidth() {
		// Example: on a 1080 by 2340 screen this returns 1080 in either orientation, since the
		// smaller of the two sides is taken.
		return Math.min(ScreenUtil3.getScreenWidth(), ScreenUtil3.getScreenHeight()); //取屏幕宽高中较小的一边
	}

	@Override
	public AbsMiniAppComponentPagerFragment getMiniAppComponentPager() {
		return new MiniAppComponentPagerFragment();
	}

	@Override
	public Fragment getWebFragment(int refrenceId, String url) {
		IInteractionWebFragment fragment = new InteractionOakWebFragment();
		// The same url fills both url arguments and the last one is null; asFragment then gives
		// back the Fragment that the method must return.
		fragment.setUrls(refrenceId, url, url, null);
		return fragment.asFragment();
	}

	@Override
	public Fragment getWebFragmentForVp2(int refrenceId, String url) {
		// Same as getWebFragment except for the fragment class, which is the one used for
		// ViewPager2 pages.
		IInteractionWebFragment fragment = new InteractionOakWeb2Fragment();
		fragment.setUrls(refrenceId, url, url, null);
		return fragment.asFragment();
	}

	@Override
	public IAllInteractionMgr initAllInteractionMgr(int refrenceId) {
		return AllInteractionHelper.INSTANCE.initMgr(refrenceId);
	}

	@Override
	public void removeAllInteractionMgr() {
		AllInteractionHelper.INSTANCE.removeMgr();
	}
}
