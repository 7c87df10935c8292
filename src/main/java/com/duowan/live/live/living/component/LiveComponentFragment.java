/*
 * Shows a list of live components in a dialog placed near an anchor view, and turns a tap on an
 * entry into a LiveComponentEvent.ComponentInfoEvent. getInstance stores the list and an x/y
 * position through setData. This must happen before the view is created, because initViews reads
 * mList, mX and mY to set the list's margins and fill the adapter. The list hangs from the top in
 * landscape and sits on the bottom in portrait, matching the window gravity set in onResume. A tap
 * on an entry or on the outer layout closes the dialog, pausing closes it too, and every dismissal
 * sends LiveComponentEvent.EmptyEvent.
 */
package com.duowan.live.live.living.component;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.util.L;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.dallevex.live.ui.BaseSupportDialogFragment;

import java.util.ArrayList;

import app.core.SafeArrays;
import app.core.DensityUtil;
import app.core.StatReporter2;
import com.dallevex.ciku.reddot.RedDotManager;
import com.dallevex.ciku.reddot.dao.RedDotData;
import com.dallevex.live.interact.game.api.bean.BaseComponentInfo;
import com.dallevex.live.interact.game.api.bean.ComponentInfo;

public class LiveComponentFragment extends BaseSupportDialogFragment implements View.OnClickListener {
    public static final String TAG = "LiveComponentFragment";
    public ArrayList<BaseComponentInfo> mList;
    public ComponentAdapter mAdapter;
    public RecyclerView mRvHitCall;
    public View mFragmentlayout;
    public boolean mShown = false;
    /**
     * Horizontal position in screen pixels, used to offset the list's left margin.
     */
    public int mX;
    /**
     * Vertical margin in pixels, applied as a top margin in landscape and as a bottom margin in
     * portrait.
     */
    public int mY;
    public boolean isLandscape = false;


    /**
     * Uses the anchor's horizontal centre on screen and a fixed 60dp for y. Example: an anchor at
     * screen x 300 that is 100 px wide gives x = 350.
     */
    public static LiveComponentFragment getInstance(FragmentManager fm, ArrayList<BaseComponentInfo> list, View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int x = SafeArrays.getInt(location, 0, 0) + anchor.getWidth() / 2;
        int y = DensityUtil.dp2px(60);
        return getInstance(fm, list, x, y);
    }

    /**
     * Returns the fragment registered under TAG when one exists, and always overwrites its list
     * and position.
     */
    public static LiveComponentFragment getInstance(FragmentManager fm, ArrayList<BaseComponentInfo> list, int x, int y) {
        LiveComponentFragment f = (LiveComponentFragment) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = new LiveComponentFragment();
        }
        f.setData(list, x, y);
        return f;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialog);
        // Any orientation other than landscape or portrait leaves isLandscape unchanged, which is
        // false on a new instance.
        int orient = getResources().getConfiguration().orientation;
        if (orient == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true;
        } else if (orient == Configuration.ORIENTATION_PORTRAIT) {
            isLandscape = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // The window takes the full width and the content's height; onResume then sets the
            // vertical gravity.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Reported on every onStart, so a dialog that starts again is counted again.
        StatReporter2.event("Click/Live2/Interaction/Activities", "点击/直播间/互动/动态下发功能");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate((R.layout.dialog_componentinfo), container, false);
        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRvHitCall = (RecyclerView) view.findViewById(R.id.rv_hit_call);
        mFragmentlayout = view.findViewById(R.id.fragmentlayout);
        mFragmentlayout.setOnClickListener(this);
        initViews();
    }

    public void setData(ArrayList<BaseComponentInfo> list, int x, int y) {
        mList = list;
        mX = x;
        mY = y;
    }

    private void initViews() {
        // Margins are applied only when the list sits in a LinearLayout; with other layout params
        // the position is ignored.
        if (mRvHitCall.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRvHitCall.getLayoutParams();
            // Shifts left by half of 130dp and clamps at 0. Example at 2x density: 130dp is 260 px
            // and half is 130, so mX 350 gives 220, while mX 100 gives -30, which is clamped to 0.
            int marginLeft = mX - (DensityUtil.dp2px(130) / 2);
            params.leftMargin = marginLeft < 0 ? 0 : marginLeft;
            if (isLandscape) {
                params.topMargin = mY;
            } else {
                params.bottomMargin = mY;
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mRvHitCall.setLayoutManager(layoutManager);

        mAdapter = new ComponentAdapter();
        L.error(TAG, "onItemClick:initViews");
        mAdapter.setOnItemClick(new BaseRecyclerAdapter.OnItemClick<BaseComponentInfo>() {
            @Override
            public void onItemClick(BaseComponentInfo itemData, int pos) {
                L.error(TAG, "onItemClick:" + itemData);
                if (itemData != null) {
                    // Entries of type 2 must be ComponentInfo for this cast to work; their red dot
                    // is consumed as clicked before the event is sent.
                    if (itemData.getType() == 2) {
                        RedDotManager.getInstance().consumeRedDot(((ComponentInfo) itemData).iRedId, RedDotData.VANISH_COND_CLICK);
                    }
                    ArkUtils.send(new LiveComponentEvent.ComponentInfoEvent(itemData, "Interact"));
                }
                // Closes even when itemData is null.
                hide();
            }
        });
        mRvHitCall.setAdapter(mAdapter);
        // mList comes from setData, which getInstance calls before the dialog is shown.
        mAdapter.setDatas(mList);
    }

    public void show(FragmentManager fm) {
        // Returns early when the fragment is already added or marked shown, so it is never added
        // twice.
        if (isAdded() || mShown) {
            return;
        }
        mShown = true;
        super.show(fm, TAG);
    }

    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    public void hide() {
        if (!isAdded() || !mShown) {
            return;
        }
        mShown = false;
        dismiss();
    }

    public boolean isShow() {
        return mShown;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replaces the bottom gravity from onStart with top gravity in landscape, matching the top
        // margin set in initViews.
        Window window = getDialog().getWindow();
        if (isLandscape) {
            window.setGravity(Gravity.TOP);
        } else {
            window.setGravity(Gravity.BOTTOM);
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses on every pause while the fragment is not hidden, so the list does not stay
        // open after the screen is left.
        if (!isHidden()) {
            dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.fragmentlayout:
                hide();
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // mShown is reset here as well, because a dismissal by back press or by touching outside
        // does not go through dismiss or hide.
        mShown = false;
        ArkUtils.send(new LiveComponentEvent.EmptyEvent());
    }
}
