/*
 * Shows a popup dialog anchored to a view with a short list of selectable entries, each with an
 * avatar, a name and a seat name, and passes the tapped entry to an optional listener before
 * closing. Callers set the listener, then call show with an anchor view and the entries; update
 * refreshes both the list and the position of an open window. Both paths go through updateView,
 * which sizes the list to at most MAX rows and then hands the entries to the adapter. On Lollipop
 * and later the status bar is made transparent before showing, and the status bar inset is zero to
 * match.
 */
package com.duowan.kiwi.props.impl.view.selection;

import android.content.Context;
import android.graphics.Color;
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
import com.duowan.kiwi.props.api.bean.ISelectionInfo;
import com.duowan.kiwi.ui.widget.KiwiPopupDialog;
import com.dallevex.mtp.utils.DensityUtil;

import java.util.List;

public class PropertySelectionWindow extends KiwiPopupDialog {

    public AnchorAdapter mAdapter;
    public ListView mListView;
    public OnSelectionListener mSelectionListener;
    /**
     * Upper bound on visible rows; longer lists scroll inside the capped height.
     */
    public static final int MAX = 4;

    public PropertySelectionWindow(@NonNull Context context) {
        super(context);
        mListView = findView(R.id.lv_gift_selection);

        mAdapter = new AnchorAdapter(context);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (null != mSelectionListener) {
                    // The listener is optional, but dismiss runs either way, so any tap closes the
                    // window.
                    mSelectionListener.onSelected(mAdapter.getItem(position));
                }
                dismiss();
            }
        });
    }

    private void updateView(@NonNull List<ISelectionInfo> infos) {
        int len = infos.size();
        int itemHeight = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.a18);
        ViewGroup.LayoutParams layoutParams = mListView.getLayoutParams();
        // Row height times min(MAX, count): 2 entries give two rows of height, 7 entries give four
        // rows and the rest scroll. An empty list gives height 0.
        layoutParams.height = itemHeight * Math.min(MAX, len);
        mListView.setLayoutParams(layoutParams);
        mAdapter.replace(infos);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.property_selection_window;
    }

    @Override
    public int getStatusBarInset(Context context) {
        // makeStatusBarTransparent lays the content under the status bar on these versions, so no
        // inset is subtracted. Older versions keep the parent's inset.
        if (isLollipopOrLater()) {
            return 0;
        } else {
            return super.getStatusBarInset(context);
        }
    }

    public final int getYOffset() {
        // The negative value shifts the popup 15 dp upward from the anchor position passed to
        // showAt and updateLocation.
        return -DensityUtil.dip2px(BaseApp.gContext, 15);
    }

    public final boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public final void makeStatusBarTransparent() {
        Window window = getWindow();
        // With no window there are no flags to set, so the method returns without changes.
        if (window == null) {
            return;
        }
        if (isLollipopOrLater()) {
            //state bar color
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            //set full screen
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    public boolean shouldApplySystemVisibility() {
        return false;
    }

    public void setSelectionListener(OnSelectionListener listener) {
        mSelectionListener = listener;
    }

    public final void show(View view, @NonNull List<ISelectionInfo> infos) {
        // Transparency is set before showAt so the window flags are already in place when it
        // appears.
        makeStatusBarTransparent();
        updateView(infos);
        showAt(view.getContext(), view, Gravity.LEFT | Gravity.TOP, 0, getYOffset());
    }

    public final void update(View view, @NonNull List<ISelectionInfo> infos) {
        updateView(infos);
        updateLocation(view.getContext(), view, Gravity.LEFT | Gravity.TOP, 0, getYOffset());
    }

    public static class VH extends ViewHolder {

        public PropertyItemView infoView;

        public VH(View view) {
            super(view);
            // The cast needs the item layout's root view to be a PropertyItemView; any other root
            // throws ClassCastException.
            infoView = (PropertyItemView) view;
        }

    }

    public interface OnSelectionListener {

        void onSelected(ISelectionInfo info);

    }

    public static class AnchorAdapter extends ArkAdapter<ISelectionInfo, VH> {

        public AnchorAdapter(Context context) {
            super(context, R.layout.property_selection_window_item);
        }

        @Override
        public VH onCreateViewHolder(View root, int position) {
            return new VH(root);
        }

        @Override
        public void onBindViewHolder(VH viewHolder, ISelectionInfo info, int position) {
            super.onBindViewHolder(viewHolder, info, position);
            // Each row is filled from the entry's avatar, name and seat name after the base
            // binding runs.
            viewHolder.infoView.setupView(info.getAvatar(), info.getName(), info.getSeatName());
        }

        @Override
        public boolean useNewFeature() {
            return true;
        }

    }

}
