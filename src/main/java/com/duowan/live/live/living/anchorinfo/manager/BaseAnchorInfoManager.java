/*
 * Base manager shared by anchor-info panels. It links a weakly held view and activity to the host
 * lifecycle and routes user-click events to either the anchor's own info dialog or the user-info
 * service. It also pushes noble level and start-live signals to the view. onCreate registers it on
 * the ArkUtils bus so the IASlot methods receive events, and onDestroy unregisters it, so the two
 * calls must come in pairs. The pause flag gates click handling.
 */
package com.duowan.live.live.living.anchorinfo.manager;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.live.living.anchorinfo.AnchorInfoDialogFragment;
import com.dallevex.callback.CommonNobleCallback;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.service.IManager;
import com.dallevex.live.userinfo.api.IUserInfoService;

import java.lang.ref.WeakReference;

import app.core.ChannelInfoCache;
import app.core.ServiceCenter;
import app.core.UserClickEvent;

public class BaseAnchorInfoManager<T extends IBaseAnchorInfoView> extends IManager implements IBaseAnchorInfoManager{
    public static final String TAG = BaseAnchorInfoManager.class.getSimpleName();
    /**
     * These are weak references so the manager does not keep the panel or activity alive, which
     * means callers of get() must expect null.
     */
    public WeakReference<T> mContainer;
    public WeakReference<FragmentActivity> mActivity;
    /**
     * Time in milliseconds of the last accepted click, used to drop repeat clicks that arrive
     * within one second.
     */
    public long lastTime;
    /**
     * True between onPause and onResume; clicks that arrive then are logged and dropped.
     */
    public boolean isPause = false;

    public FragmentManager getSupportFragmentManager() {
        return mActivity.get().getSupportFragmentManager();
    }

    public BaseAnchorInfoManager(T pannel, FragmentActivity mActivity) {
        this.mContainer = new WeakReference<T>(pannel);
        this.mActivity = new WeakReference<FragmentActivity>(mActivity);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        ArkUtils.register(this);
        if (mContainer.get() != null) {
            // Seeds the view with the cached noble level. Later changes arrive through
            // onUpdateAnchorNobleLevel.
            mContainer.get().setNobleLevel(ChannelInfoCache.nobleLevel.get());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ArkUtils.unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
        if (mContainer.get() != null) {
            mContainer.get().onPause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
        if (mContainer.get() != null) {
            mContainer.get().onResume();
        }
    }

    @IASlot(executorID = 1)
    public void onShowUserInfo(UserClickEvent event) {
        // A null event or a uid of 0 is ignored entirely and lastTime is not touched.
        if (event != null && event.uid != 0L) {
            if(isPause){
                L.info(TAG, "onShowUserInfo:background...");
                return;
            }

            // This check runs after the pause check, so clicks dropped in the background do not
            // reset the window. For example, if a click is accepted at 10000 ms, one at 10600 ms
            // is dropped (600 < 1000), and one at 11000 ms passes and becomes the new lastTime.
            if (System.currentTimeMillis() - lastTime < 1000L)//去掉重复点击
            {
                return;
            }
            lastTime = System.currentTimeMillis();
            // A click on the logged-in user's own uid opens the anchor's own info dialog, and any
            // other uid goes to the user-info service.
            if (event.uid == LoginApi.getUid()) {
                AnchorInfoDialogFragment.getInstance(getSupportFragmentManager())
                        .show(getSupportFragmentManager());
            } else {
                showUserInfoDialog(event);
            }
        }
    }

    /**
     * Does nothing if the user-info service is not registered or the activity has been collected.
     */
    public void showUserInfoDialog(UserClickEvent event) {
        IUserInfoService userInfoService = ServiceCenter.getInstance().getService(IUserInfoService.class);
        if (userInfoService != null) {
            if (mActivity.get() == null){
                return;
            }
            userInfoService.showUserInfoDialogFragment(mActivity.get().getSupportFragmentManager(),null,event);
        }
    }

    @Override
    public void onStartLiveSuccess() {
        // The view is told three seconds after live start, on the main handler. The container is
        // checked when the runnable runs, because the view may have been collected during the
        // delay.
        ArkValue.gMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mContainer.get() != null) {
                    mContainer.get().onStartLiveSuccess();
                }
            }
        }, 3000);
    }

    @IASlot(executorID = 1)
    public void onUpdateAnchorNobleLevel(CommonNobleCallback.IntValue intValue) {
        // Bus event for noble-level changes; it goes through setNobleLevel, which forwards the
        // value only while the view is alive.
        setNobleLevel(intValue.value);
    }

    public void setNobleLevel(int anchorLevel) {
        if (mContainer.get() != null) {
            mContainer.get().setNobleLevel(anchorLevel);
        }
    }
}
