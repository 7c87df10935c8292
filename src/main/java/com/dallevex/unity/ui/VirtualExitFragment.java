/*
 * Shows an exit confirmation panel that consumes every touch reaching its root, so views beneath
 * it do not react. Views are looked up in onCreateView and click handlers are attached in
 * onViewCreated, so the fields are set before initClick uses them. Cancel only removes the
 * fragment. Confirm reports the choice and the time elapsed since the manager's recorded start,
 * notifies the dependency listener that rendering ended if one is registered, and then removes the
 * fragment.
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

import app.core.UnityEventReporter;
import app.core.UnityLoadTask2;
import app.core.UnityManager;

public class VirtualExitFragment extends Fragment implements View.OnTouchListener {
    public static final String TAG = "ExitFragment";

    public View mRootView;
    public TextView mCancelView;
    public TextView mConfirmView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_exit, container, false);
        mRootView = v.findViewById(R.id.exit_root_view);
        mCancelView = v.findViewById(R.id.cancel);
        mConfirmView = v.findViewById(R.id.confirm);

        v.setOnTouchListener(this);
        return v;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initClick();
    }

    private void initClick() {
        mCancelView.setOnClickListener(view -> removeSelf());
        mConfirmView.setOnClickListener(view -> {
            UnityEventReporter.reportExitPanel("confirm");
            // Elapsed milliseconds since UnityManager's startTime; for example, a start of 10000
            // and a current time of 12500 give loadtime=2500.
            long time = System.currentTimeMillis() - UnityManager.getInstance().startTime;
            Func.report(new UnityLoadTask2(this, -200, "StartRender"), "scene=VirtualMatchScene;" + "loadtime=" + time + ";");
            IDataDependencyListener listener = UnityManager.getInstance().getDependencyListener();
            if (listener != null) {
                listener.renderEnd();
            }
            removeSelf();
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true consumes the event, so touches on the panel never fall through to views
        // behind it.
        return true;
    }

    private void removeSelf() {
        // Hiding first makes the panel disappear immediately; commitAllowingStateLoss lets the
        // removal run even after state has been saved.
        mRootView.setVisibility(View.GONE);
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
