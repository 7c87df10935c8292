/*
 * Exit confirmation panel with three choices. Cancel simply removes the panel. Confirm reports the
 * time since UnityManager's start, tells the dependency listener that rendering ended and removes
 * the panel. The third choice opens a URL taken from dynamic configuration, with a built-in
 * default, and leaves the panel open. The panel consumes all touches so that nothing beneath it
 * responds.
 */
package com.dallevex.unity.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.unity.IDataDependencyListener;
import com.dallevex.unity.apm.Func;
import com.dallevex.unity.dynamic.api.IDynamicService;

import app.core.ServiceCenter2;
import app.core.UnityEventReporter;
import app.core.UnityLoadTask;
import app.core.UnityLog2;
import app.core.UnityManager;

public class ExitFragment extends Fragment implements View.OnTouchListener {
    public TextView mCancelView;
    public TextView mConfirmView;
    public TextView mSettingVirtual;
    public View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_exit_unity, container, false);
        mRootView = rootView.findViewById(R.id.rl_main);
        mCancelView = rootView.findViewById(R.id.tv_cancel);
        mConfirmView = rootView.findViewById(R.id.tv_confirm);
        mSettingVirtual = rootView.findViewById(R.id.tv_virtual);
        rootView.setOnTouchListener(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initClick();
    }

    private void initClick() {
        mCancelView.setOnClickListener(v -> {
            removeSelf();
        });
        mConfirmView.setOnClickListener(v -> {
            UnityEventReporter.reportExitPanel("confirm");
            long endTime = System.currentTimeMillis();
            // Elapsed milliseconds since the start time; for example, a start of 1000 and a now of
            // 4500 give loadtime=3500 in the report.
            long consume = endTime - UnityManager.getInstance().startTime;
            Func.report(new UnityLoadTask(this, -200, "StartRender"), "scene=VirtualBroadcastScene;loadtime=" + consume + ";");
            IDataDependencyListener listener = UnityManager.getInstance().getDependencyListener();
            // With no listener, the report is still sent and the panel is still removed.
            if (listener != null) {
                listener.renderEnd();
            }
            removeSelf();
        });
        mSettingVirtual.setOnClickListener(v -> {
            UnityEventReporter.reportExitPanel("dress");
            IDataDependencyListener listener = UnityManager.getInstance().getDependencyListener();
            // When no listener is set, nothing happens and the panel stays open.
            if (listener != null) {
                // The dynamic service value overrides the built-in default address given as the
                // second argument.
                String virtualUrl = ServiceCenter2.getService(IDynamicService.class).getString("VBR_CharacterCenterUrl","https://m.live.example/?hyaction=hyminiprogram&extuuid=YOUR_MINIPROGRAM_ID&hideBar=1&disablePopGesture=1");
                UnityLog2.info("UnityInfo", "VBR_CharacterCenterUrl ： " + virtualUrl);
                listener.openUrl(virtualUrl);
            }
        });
    }

    private void removeSelf() {
        // Hiding the root first makes the panel vanish at once, because the removal transaction is
        // only committed later.
        mRootView.setVisibility(View.GONE);
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Consuming every touch keeps the content behind the panel from reacting while it is
        // shown.
        return true;
    }
}
