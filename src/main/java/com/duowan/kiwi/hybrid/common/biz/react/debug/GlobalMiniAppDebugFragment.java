/*
 * Debug screen that hosts one global mini-app container in the R.id.fl child slot, chosen by the
 * extuuid value read from the uri in its arguments. Clicks on the screen are sent into the
 * mini-app as onNativeClicked events. Echo messages the mini-app posts on the event bus are sent
 * back to it as nativeEcho. Bus delivery is active only between onResume and onPause.
 */
package com.duowan.kiwi.hybrid.common.biz.react.debug;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ui.BaseDebugFragment;
import com.duowan.biz.util.ToastUtil;
import com.facebook.react.bridge.Arguments;
import com.dallevex.hybrid.react.utils.ReactUriHelper;
import com.dallevex.kiwi.hyext.delegate.api.KiwiExtEvent;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.container.AbsMiniAppGlobalContainer;
import com.dallevex.oak.miniapp.container.internal.IMiniAppContainer;
import com.dallevex.oak.miniapp.container.internal.MiniAppFragment;
import com.dallevex.oak.miniapp.legacy.HyExtEvent;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.MiniAppProvider;

public class GlobalMiniAppDebugFragment extends BaseDebugFragment implements View.OnClickListener {

    /**
     * Uuid of the hosted mini-app; onLocalMessage uses it to ignore messages from other mini-apps,
     * and it stays null when no uuid was supplied.
     */
    public String mExtUuid;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_global_minapp_debug;
    }

    @Override
    public void init(View view) {
        FragmentManager fm = getChildFragmentManager();

        // On re-creation the child fragment already exists, so init only sets the click
        // listener and mExtUuid again before stopping.
        Fragment fx = fm.findFragmentById(R.id.fl);
        Bundle extra = getArguments();
        Uri uri = extra != null ? extra.getParcelable("uri") : null;
        if (fx != null) {
            view.setOnClickListener(this);
            mExtUuid = ReactUriHelper.readString(uri, "extuuid");
            return ;
        }

        String extUuid = ReactUriHelper.readString(uri, "extuuid");

        // Without a uuid nothing is hosted and no click listener is set, so the screen stays empty
        // and inert.
        if (extUuid == null || TextUtils.isEmpty(extUuid)) {
            return;
        }
        MiniAppInfo mai = MiniAppProvider.getMiniApp().getGlobalMiniAppExtender().getMiniAppInfo("huyaext" ,extUuid);
        AbsMiniAppGlobalContainer rnFragment = MiniAppProvider.getMiniApp().getMiniAppUI().createMiniAppGlobal("huyaext", extUuid, mai);
        // commitAllowingStateLoss lets the add go through even after state has been saved,
        // accepting that it may be lost on restore.
        fm.beginTransaction()
                .add(R.id.fl, rnFragment)
                .commitAllowingStateLoss();

        view.setOnClickListener(this);
        mExtUuid = extUuid;
    }

    /**
     * Finds the container in R.id.fl and forwards the event to its inner MiniAppFragment; the
     * event is dropped when there is no container or no inner fragment.
     */
    private void dispatchEvent(String event, Object data) {
        FragmentManager fm = getChildFragmentManager();
        if (fm != null) {
            Fragment fx = fm.findFragmentById(R.id.fl);
            if (fx instanceof IMiniAppContainer) {
                MiniAppFragment f = ((IMiniAppContainer) fx).getMiniAppFragment();
                if (f != null) {
                    f.dispatchEvent(event, data);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        dispatchEvent("onNativeClicked", Arguments.createMap());
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoadCompletion(final KiwiExtEvent.MiniAppLoadCompletionEvent loadCompletionEvent) {
        ToastUtil.showToast("RN加载完成");
    }

    @Subscribe
    public void onLocalMessage(HyExtEvent.MessageEvent messageEvent) {

        if (mExtUuid != null) {
            MiniAppInfo mai = messageEvent.oMiniAppInfo;
            // Example: a message titled echo from the mini-app whose uuid equals mExtUuid has its
            // content sent back as nativeEcho; any other title or uuid is ignored.
            if (mai != null && mExtUuid.equals(mai.getExtUuid())) {
                if ("echo".equals(messageEvent.title)) {
                    dispatchEvent("nativeEcho", messageEvent.content);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ArkUtils.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ArkUtils.register(this);
    }
}
