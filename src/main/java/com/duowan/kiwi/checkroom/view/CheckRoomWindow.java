/*
 * A dropdown popup that lists presenters. Tapping a row closes the popup and enters that
 * presenter's room through CheckRoomHelper; tapping the title only closes it. setDataList copies a
 * list into mList, and showPopup pushes mList into the adapter and drops the popup below an
 * anchor. One OnWindowStateListener gets onShow before the popup appears and onDismiss once it
 * closes, with a flag telling whether a row was chosen.
 */
package com.duowan.kiwi.checkroom.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.duowan.HUYA.CRPresenterInfo;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.widget.ViewHolder;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.FrameAnimationView;
import com.duowan.kiwi.checkroom.api.R;
import com.duowan.kiwi.ui.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import ryxq.CheckRoomHelper;
import ryxq.CommonListAdapter;
import ryxq.DiscoverConfig;
import com.duowan.biz.util.image.ImageLoader;
import app.core.ListUtils;

public class CheckRoomWindow extends PopupWindow {

    private static final String TAG = "GameLinkMicPopupWindow";

    private GameLinkMicAdapter mAdapter;
    private TextView mTitle;
    private ListView mLinkMicList;
    private Activity mActivity;
    /**
     * Reset to false on each showPopup and set in onItemClick, so the dismiss listener can tell a
     * row tap from any other close.
     */
    private boolean mHasClickItem;
    /**
     * The window's own list, cleared and refilled by setDataList.
     */
    private ArrayList<CRPresenterInfo> mList;
    private OnWindowStateListener listener;

    public CheckRoomWindow(Activity activity) {
        initWindow(activity);
    }

    private void initWindow(Activity activity) {
        mActivity = activity;
        mList = new ArrayList<>();
        // Inflated with the application context and no parent, as content for the popup.
        View view = LayoutInflater.from(BaseApp.gContext).inflate(R.layout.popup_game_check_room, null, false);
        mLinkMicList = (ListView) view.findViewById(R.id.lv_link_mic);
        mTitle = (TextView) view.findViewById(R.id.tv_title);
        mAdapter = new GameLinkMicAdapter(BaseApp.gContext,
                R.layout.item_game_link_mic);
        mLinkMicList.setAdapter(mAdapter);
        mTitle.setOnClickListener(view1 -> onTitleClick(view1));
        mLinkMicList.setOnItemClickListener((view1, view2, i, l) -> onItemClick(view1, view2, i, l));
        setContentView(view);
        setClippingEnabled(true);
        // Outside-touchable and focusable together, with the transparent background below, let a
        // tap outside the popup close it.
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // A fixed width of 115dp, converted to pixels, with the height following the content.
        setWidth(DensityUtil.dip2px(BaseApp.gContext, 115));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    // mHasClickItem is set when a row is chosen, so listeners receive false in that
                    // case and true otherwise.
                    listener.onDismiss(!mHasClickItem);
                }
            }
        });
    }

    private void onTitleClick(View view) {
        dismiss();
    }

    private void onItemClick(AdapterView parent, View view, int position, long id) {
        // Must be set before dismiss, because dismissing runs the dismiss listener, which reads
        // this flag.
        mHasClickItem = true;
        dismiss();
        // The adapter still holds its rows after dismiss, so the tapped item can be read here.
        CRPresenterInfo info = (CRPresenterInfo) mAdapter.getItem(position);
        if (info != null) {
            // A row tap always reports and enters with false, whatever state the combo view last
            // showed.
            CheckRoomHelper.reportCheckRoomState(false);
            CheckRoomHelper.enterRoom(mActivity, info, false);
        }
    }

    public void setDataList(List<? extends CRPresenterInfo> list) {
        // A null or empty list is logged and ignored, keeping the previous contents.
        if (FP.empty(list)) {
            KLog.error(TAG, "setDataList list is empty");
            return;
        }
        // Cleared before copying, so entries from the previous list do not build up.
        mList.clear();
        ListUtils.copy(mList,list,false);
    }

    public void showPopup(View anchor) {
        // Has no effect while already showing. The listener hears onShow before the popup is laid
        // out on screen.
        if (!isShowing()) {
            KLog.info(TAG, "showPopup");
            if(listener != null) {
                listener.onShow();
            }
            mHasClickItem = false;
            mAdapter.replace(mList);
            // A negative y-offset of 24dp moves the popup up so it overlaps the bottom of the
            // anchor.
            showAsDropDown(anchor, 0, -DensityUtil.dip2px(mActivity, 24));
        }
    }

    public void hidePopup() {
        // Only dismisses when showing, so calling it while closed neither logs nor dismisses.
        if (isShowing()) {
            KLog.info(TAG, "hidePopup");
            dismiss();
        }
    }

    public void setOnWindowStateLister(OnWindowStateListener listener) {
        this.listener = listener;
    }


    /**
     * Looks up a row's avatar, live animation and nickname views once, when the row's holder is
     * created.
     */
    static final class GameLinkMicViewHolder extends ViewHolder {

        public CircleImageView avatar;
        public FrameAnimationView liveAnimation;
        public TextView nickName;

        public GameLinkMicViewHolder(View convertView) {
            super(convertView);

            avatar = (CircleImageView) convertView.findViewById(R.id.iv_avater);
            liveAnimation = (FrameAnimationView) convertView.findViewById(R.id.anchor_living);
            nickName = (TextView) convertView.findViewById(R.id.tv_nick);
        }
    }

    static final class GameLinkMicAdapter extends CommonListAdapter<CRPresenterInfo, GameLinkMicViewHolder> {

        public GameLinkMicAdapter(Context context, int... itemLayoutResId) {
            super(context, itemLayoutResId);
        }

        public GameLinkMicAdapter(Context context, List<CRPresenterInfo> dataList, int... itemLayoutResId) {
            super(context, dataList, itemLayoutResId);
        }

        public GameLinkMicAdapter(Context context, int itemLayoutResId, List<CRPresenterInfo> dataList) {
            super(context, itemLayoutResId, dataList);
        }

        @Override
        public GameLinkMicViewHolder onCreateViewHolder(View convertView, int itemLayoutResId) {
            return new GameLinkMicViewHolder(convertView);
        }

        @Override
        public void onBindViewHolder(GameLinkMicViewHolder viewHolder, CRPresenterInfo data, int position) {
            // The superclass binding runs first, before the avatar image and nickname are set.
            super.onBindViewHolder(viewHolder, data, position);

            ImageLoader.getInstance().displayImage(data.e(),
                    viewHolder.avatar, DiscoverConfig.DraweeOptionsBuilder.IMAGE_OPTIONS_SMALL_ROUNDED);
            viewHolder.nickName.setText(data.d());
        }

        @Override
        public boolean useNewFeature() {
            return true;
        }
    }

    public interface OnWindowStateListener {
        void onShow();
        /**
         * isShowButton is true when the window closes without a row being chosen.
         */
        void onDismiss(boolean isShowButton);
    }
}
