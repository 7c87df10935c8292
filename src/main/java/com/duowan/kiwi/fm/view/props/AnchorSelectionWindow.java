/*
 * Popup dialog that lists recipients in a ListView sized to show at most MAX rows. Tapping a row
 * reports the item through OnSelectionListener and then dismisses. show applies the window flags,
 * fills the list and places the dialog at the given view; update refills the list and repositions
 * it while it is open. Rows are AnchorInfoViews bound by AnchorAdapter.
 */
package com.duowan.kiwi.fm.view.props;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.widget.ArkAdapter;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.kiwi.props.api.fragment.api.IAnchorInfo;
import com.duowan.kiwi.ui.widget.KiwiPopupDialog;
import com.dallevex.mtp.utils.DensityUtil;

import java.util.List;

/**
 * 主播选择器弹窗
 */
public class AnchorSelectionWindow extends KiwiPopupDialog {

    /**
     * Most rows the list is sized to show at once; longer lists scroll inside that height.
     */
    public static final int MAX = 4;
    public AnchorAdapter mAdapter;
    public OnSelectionListener mSelectionListener;
    /**
     * A field initializer runs after super(context) returns and before the constructor body, so
     * the view lookup happens once the superclass constructor has finished.
     */
    public ListView mListView = (ListView) findView(R.id.view_anchor_selection_list_view);

    public interface OnSelectionListener {
        void onAnchorSelected(IAnchorInfo info);
    }

    public AnchorSelectionWindow(@NonNull Context context) {
        super(context);
        mAdapter = new AnchorAdapter(context);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is optional, and the dialog is dismissed after every tap either
                // way.
                if (mSelectionListener != null) {
                    mSelectionListener.onAnchorSelected(mAdapter.getItem(position));
                }
                dismiss();
            }
        });
    }

    public final boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * On Lollipop and later applyWindowFlags lets the window draw behind a transparent status bar,
     * so no inset is reserved there.
     */
    @Override
    public int getStatusBarInset(Context context) {
        if (isLollipopOrLater()) {
            return 0;
        }
        return super.getStatusBarInset(context);
    }

    @Override
    public boolean shouldApplySystemVisibility() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fm_anchor_selection_window;
    }

    /**
     * Only on API 21 and later. It makes the status bar transparent and lays the content out full
     * screen while keeping the layout stable. show calls it before the dialog is displayed.
     */
    public final void applyWindowFlags() {
        Window w = getWindow();
        if (w != null && isLollipopOrLater()) {
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(0x00000000);
            w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    public void setSelectionListener(OnSelectionListener selectionListener) {
        mSelectionListener = selectionListener;
    }

    public static class AnchorAdapter extends ArkAdapter<IAnchorInfo, VH> {

        public AnchorAdapter(Context context) {
            super(context, new int[]{R.layout.fm_item_anchor_selection});
        }

        @Override
        public VH onCreateViewHolder(View parent, int viewType) {
            return new VH(parent);
        }

        @Override
        public void onBindViewHolder(VH holder, IAnchorInfo item, int position) {
            super.onBindViewHolder(holder, item, position);
            holder.infoView.setupView(item.getAvatar(), item.getName(), item.getSeatName());
        }

        @Override
        public boolean useNewFeature() {
            return true;
        }
    }

    public static class VH extends ViewHolder {
        public AnchorInfoView infoView;

        public VH(View itemView) {
            super(itemView);
            // The item layout's root view must be an AnchorInfoView, or this cast throws.
            infoView = (AnchorInfoView) itemView;
        }
    }

    /**
     * The list height is the item height times min(MAX, count): 6 items give 4 rows of height with
     * scrolling, and 2 items give 2 rows. The adapter's contents are then replaced with the new
     * list.
     */
    private void updateView(@NonNull List<IAnchorInfo> finalAnchor) {
        int count = finalAnchor.size();
        int h = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.anchor_selection_item_height);

        ViewGroup.LayoutParams p = mListView.getLayoutParams();
        p.height = h * Math.min(MAX, count);
        mListView.setLayoutParams(p);
        mAdapter.replace(finalAnchor);
    }

    public final int getYOffset() {
        // A negative offset of 15 dp moves the popup up, so it overlaps the view it is anchored
        // to.
        return -DensityUtil.dip2px(BaseApp.gContext, 15);
    }

    public final void show(View anchorView, @NonNull List<IAnchorInfo> finalAnchor) {

        applyWindowFlags();

        updateView(finalAnchor);
        showAt(anchorView.getContext(), anchorView, Gravity.LEFT | Gravity.TOP, 0, getYOffset());
    }

    /**
     * Used while the dialog is already showing: it resizes and refills the list and moves the
     * dialog without showing it again.
     */
    public final void update(View anchorView, @NonNull List<IAnchorInfo> allAnchor) {
        updateView(allAnchor);

        updateLocation(anchorView.getContext(), anchorView, Gravity.LEFT | Gravity.TOP, 0, getYOffset());
    }
}
