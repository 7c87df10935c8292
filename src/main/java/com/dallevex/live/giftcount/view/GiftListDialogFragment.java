/*
 * Shows a grid of gifts as a dialog, docked to the bottom in portrait and to the right side
 * otherwise, and reports the tapped gift to a listener. getInstance packs the preselected gift id
 * and the disabled ids into arguments, and onCreate reads them back and requests data from the
 * sticker-gift source. The data arrives through success(), which wraps each gift in a TaskSlot and
 * binds the rows with GiftAdapter. mShown keeps show and hide from acting twice. onDismiss
 * notifies the listener once and then drops it, so setListener has to be called again before each
 * new show.
 */
package com.dallevex.live.giftcount.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.core.ViewInflater;
import com.dallevex.component.login.LoginProperties;
import com.dallevex.live.beauty.base.api.IStickerGift;
import com.dallevex.live.giftcount.api.IGiftListDialogListener;
import com.dallevex.live.ui.BaseSupportDialogFragment;

import java.util.ArrayList;
import java.util.List;

import app.core.AiMatchManager;
import app.core.GiftTypeSelectedEvent;
import app.core.TaskSlot;

public class GiftListDialogFragment extends BaseSupportDialogFragment implements IStickerGift.IGiftDataSourceCallback {
    /**
     * Set before super.show and cleared by dismiss and onDismiss, so it also covers the gap before
     * the show transaction makes isAdded() true.
     */
    public boolean mShown;
    public static final String TAG = GiftListDialogFragment.class.getSimpleName();
    public static final String EXTRA_HAS_SELECT_GIFT_ID = "extra_has_select_gift_id";
    /**
     * Read from the arguments in onCreate, -1 when absent, and passed to reqGiftDataSource.
     */
    public int hasGiftId;
    public Dialog mDialog;
    public IGiftListDialogListener listener;
    public static final String EXTRA_DISABLED_GIFT_IDS = "extra_disabled_gift_ids";
    /**
     * Replaced in onCreate by the argument list, which can be null, so each reader null-checks it.
     */
    public List<Integer> disabledGiftIds = new ArrayList<>();
    public GridView gridView;

    // 列表为空或包含当前登录 uid 时返回 true
    private boolean checkHasUid(ArrayList<Long> uidList) {
        if (uidList != null && uidList.size() > 0) {
            for (Long uid : uidList) {
                if (uid.equals(LoginProperties.uid.get())) {
                    return true;
                }
            }
            return false;
        }
        // A null list is treated the same as an empty one.
        return true;
    }

    /**
     * If a fragment is already registered under TAG, it is returned as is and the new arguments
     * are ignored; for example, an existing instance built with gift id 3 is still returned when 5
     * is passed.
     */
    public static GiftListDialogFragment getInstance(FragmentManager manager,
                                                     int hasGiftId, ArrayList<Integer> disabledGiftIds) {
        GiftListDialogFragment letterDialogNew = (GiftListDialogFragment) manager.findFragmentByTag(TAG);
        if (letterDialogNew == null) {
            letterDialogNew = new GiftListDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(EXTRA_HAS_SELECT_GIFT_ID, hasGiftId);
            bundle.putIntegerArrayList(EXTRA_DISABLED_GIFT_IDS, disabledGiftIds);
            letterDialogNew.setArguments(bundle);
        }
        return letterDialogNew;
    }

    public boolean isShow() {
        return mShown;
    }

    @Override
    public void dismiss() {
        // Uses the state-loss variant so that dismissing from onPause or after state saving does
        // not throw.
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    public void hide() {
        // Acts only when the fragment is added and marked shown, so repeated calls are harmless.
        if (isAdded() && mShown) {
            mShown = false;
            dismiss();
        }
    }

    public void show(FragmentManager manager) {
        // Both checks are needed: isAdded() stays false until the show transaction runs, and
        // mShown blocks a second add in that window.
        if (!isAdded()) {
            if (!mShown) {
                mShown = true;
                super.show(manager, TAG);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.hy_DialogNoFrameAnimStyle);
        // Assumes arguments exist, which holds for instances built by getInstance.
        hasGiftId = getArguments().getInt(EXTRA_HAS_SELECT_GIFT_ID, -1);
        disabledGiftIds = getArguments().getIntegerArrayList(EXTRA_DISABLED_GIFT_IDS);
        // The request goes out before the view exists; success() drops the result while gridView
        // is still null.
        reqDataSource();
    }

    private void reqDataSource() {
        // With no sticker-gift source, nothing is requested and the grid stays empty.
        if (AiMatchManager.getInstance().getStickerGift() != null)
            AiMatchManager.getInstance().getStickerGift().reqGiftDataSource(hasGiftId, this, this);
    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_gift_list, container, false);
    }


    /**
     * Sets only SYSTEM_UI_FLAG_FULLSCREEN on the decor view, replacing any other system UI flags
     * already there; each null step exits quietly.
     */
    public void hideNavigationBar(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        final Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        final View decorView = window.getDecorView();
        if (decorView == null) {
            return;
        }
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cleared here as well because the dialog can close without dismiss(), for example by back
        // or an outside touch.
        mShown = false;
        if (listener != null) {
            listener.onHideDialog();
        }
        // Dropped after notifying so that onHideDialog fires once per dismissal and the fragment
        // keeps no reference to the caller.
        listener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Portrait gets one animation style; every other orientation falls to the landscape
            // style.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                getDialog().getWindow().getAttributes().windowAnimations = R.style.v_AnoAnimStyle;
            } else {
                getDialog().getWindow().getAttributes().windowAnimations = R.style.v_LandscapeDialogAnimStyle;
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gridView = (GridView) findViewById(R.id.rcv_gift_list);
        if (gridView != null) {
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Items exist only after success() has set dataList.
                    GiftTypeSelectedEvent gift = dataList.get(position).task;
                    // A tap on a disabled gift is ignored and the dialog stays open.
                    if(disabledGiftIds != null && disabledGiftIds.contains(gift.id))
                        return;
                    // Without a listener, a tap neither selects nor closes.
                    if (listener != null) {
                        listener.onGiftSelected(dataList.get(position).task);
                        dismiss();
                    }
                }
            });
        }
        findViewById(R.id.iv_update_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cached so that onResume can apply the fullscreen flag to the same dialog.
        mDialog = getDialog();
        if (mDialog != null && mDialog.getWindow() != null) {
            // Portrait gives a full-width, content-height sheet at the bottom; otherwise a
            // content-width, full-height panel on the right. Both use a transparent window
            // background.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mDialog.getWindow().setGravity(Gravity.BOTTOM);
                mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } else {
                mDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mDialog.getWindow().setGravity(Gravity.RIGHT);
                mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume because the system can restore the bars while the dialog is
        // paused.
        if(isLandscape()) {
            hideNavigationBar(mDialog);
        }
    }

    public void setListener(IGiftListDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog closes whenever the host pauses, unless the fragment is hidden.
        if (!isHidden())
            dismiss();
    }

    public List<TaskSlot> dataList;

    @Override
    public void error() {

    }

    @Override
    public void success(List<GiftTypeSelectedEvent> list, int initSelect) {
        if (gridView == null || list == null)
            return;
        ArrayList<TaskSlot> gfList = new ArrayList<>();
        for (GiftTypeSelectedEvent giftTypeSelectedEvent : list) {
            TaskSlot t = new TaskSlot();
            t.task = giftTypeSelectedEvent;
            t.enabled = initSelect == giftTypeSelectedEvent.id;
            gfList.add(t);
        }
        dataList = gfList;
        gridView.setAdapter(new GiftAdapter(getActivity(), this.dataList));
    }

    public class GiftAdapter extends BaseAdapter {
        public Context context = null;
        public List<TaskSlot> items;

        public GiftAdapter(Context context, List<TaskSlot> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Object getItem(int position) {
            return this.items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, so ids are not stable across data changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder2 holder = null;

            // Views are recycled through a ViewHolder; defaultIcon is captured on first inflate,
            // before any gift icon has replaced the layout's drawable.
            if (convertView == null) {
                convertView = ViewInflater.inflate(context, R.layout.item_gift, parent, false);
                holder = new ViewHolder2();
                holder.selectedMark = convertView.findViewById(R.id.item_gift_selected);
                holder.nameText = convertView.findViewById(R.id.tv_gift_name);
                holder.countText = convertView.findViewById(R.id.tv_gift_count);
                holder.iconView = convertView.findViewById(R.id.iv_gift_icon);
                holder.defaultIcon = holder.iconView.getDrawable();
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder2) convertView.getTag();
            }

            TaskSlot item = this.items.get(position);

            holder.countText.setText(String.valueOf(item.task.count));
            holder.nameText.setText(item.task.name);
            // Non-local gifts show their own drawable; local gifts fall back to the layout's
            // original icon.
            if (!item.task.isLocal) {
                holder.iconView.setImageDrawable(item.task.icon);
            } else {
                holder.iconView.setImageDrawable(holder.defaultIcon);
            }
            if (item.enabled) {
                holder.selectedMark.setVisibility(View.VISIBLE);
            } else {
                holder.selectedMark.setVisibility(View.GONE);
            }
            // Both branches set the alpha so that a recycled view never keeps the dimming of a
            // disabled gift.
            if(disabledGiftIds != null && disabledGiftIds.contains(item.task.id)) {
                holder.iconView.setImageAlpha(128);//50% 透明
            } else {
                holder.iconView.setImageAlpha(255);
            }
            return convertView;
        }

        public class ViewHolder2 {
            public View selectedMark;
            public TextView nameText;
            public ImageView iconView;
            public Drawable defaultIcon;
            public TextView countText;
        }
    }
}
