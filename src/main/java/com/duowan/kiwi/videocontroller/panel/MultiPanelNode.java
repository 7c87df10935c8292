/*
 * Base for dialog panels that show a horizontal list of choices for the current video. initView
 * sets up the RecyclerView, fetches the video ticket, and creates and attaches the adapter only
 * when a ticket with non-empty video definitions exists; otherwise mAdapter stays null, so
 * subclasses must check it. getVideoTicket is the hook subclasses override to choose where the
 * ticket comes from.
 */
package com.duowan.kiwi.videocontroller.panel;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ServiceCenter2;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ui.widget.LinearDividerDecoration;
import com.duowan.kiwi.videocontroller.R;
import com.duowan.kiwi.videocontroller.data.IHYVideoDataModule;
import com.duowan.kiwi.videocontroller.data.IHYVideoTicket;
import com.duowan.kiwi.videocontroller.dialog.DialogLeafNode;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

public abstract class MultiPanelNode<T extends MultiPanelAdapter> extends DialogLeafNode {

    public static final String TAG = MultiPanelNode.class.getSimpleName();

    public RecyclerView mRecyclerView;

    /**
     * Null until initView finds a ticket with definitions.
     */
    public T mAdapter;

    /**
     * Filled by getVideoTicket during initView and may be null.
     */
    public IHYVideoTicket mHYVideoTicket;


    public void initView(View view) {
        super.initView(view);
        setUpRecyclerView(view);
        getVideoTicket();
        if (mHYVideoTicket == null) {
            KLog.error(TAG, "onViewCreated videoTicket is null");
            return;
        }

        if (FP.empty(mHYVideoTicket.getVideoDefinitions())) {
            KLog.error(TAG, "onViewCreated VideoDefinitions is null");
            return;
        }
        mAdapter = createAdapter();
        mRecyclerView.setAdapter(mAdapter);

    }

    /**
     * Runs only after the ticket and its definitions were checked, so implementations may read
     * mHYVideoTicket.
     */
    public abstract T createAdapter();

    public void setUpRecyclerView(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // A 20dp gap between items, converted to pixels with the application context.
        mRecyclerView.addItemDecoration(new LinearDividerDecoration(LinearLayoutManager.HORIZONTAL, DensityUtil.dip2px(BaseApp.gContext, 20f)));
    }

    public void getVideoTicket(){
        // Looks the ticket up by the panel's context.
        mHYVideoTicket = ServiceCenter2.getService(IHYVideoDataModule.class).getVideoTicket(getContext());
    }

}
