/*
 * Shows the first presenter of a list as one avatar, a name line and a title whose text depends on
 * isCR. The whole view becomes a click target that hands that presenter and isCR to an
 * OnClickInfoListener. That listener is set through the ICheckRoomView overload of
 * setOnClickListener. It is separate from View's own setOnClickListener, which show uses to catch
 * the tap.
 */
package com.duowan.kiwi.checkroom.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.HUYA.CRPresenterInfo;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.checkroom.api.R;
import com.duowan.kiwi.ui.widget.CircleImageView;

import java.util.List;

import ryxq.DiscoverConfig;
import com.duowan.biz.util.image.ImageLoader;
import ryxq.KeyboardUtil;
import app.core.ListUtils;
import ryxq.NonNull3;

public class CheckRoomSingleView extends LinearLayout implements ICheckRoomView {


    private CircleImageView mAvatar;
    private TextView mAnchorName;
    private TextView mCheckTitle;
    /**
     * Null until set; until then, taps on the view do nothing.
     */
    private OnClickInfoListener mClickListener;

    public CheckRoomSingleView(Context context) {
        super(context);
        initViews(context);
    }

    public CheckRoomSingleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CheckRoomSingleView(Context context, @Nullable AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        KeyboardUtil.inflate(context, R.layout.layout_game_check_room_single,this);
        mAvatar = (CircleImageView) findViewById(R.id.mic_avatar);
        mCheckTitle = (TextView) findViewById(R.id.check_room_title);
        mAnchorName = (TextView) findViewById(R.id.mic_anchor_name);
    }

    @Override
    public void setOnClickListener(OnClickInfoListener l) {
        mClickListener = l;
    }

    @Override
    public void dismiss() {
        setVisibility(GONE);
    }

    @Override
    public void show(@NonNull3 final List<? extends CRPresenterInfo> dataList, final boolean isCR) {
        // An empty list, or a null first entry, returns early and leaves the previous content and
        // visibility unchanged.
        final CRPresenterInfo info = ListUtils.get(dataList, 0, null);
        if (info == null) {
            return;
        }
        // With isCR true the checking-room title is used, otherwise the back-to-checker-room
        // title.
        mCheckTitle.setText(BaseApp.gContext.getString(isCR ? R.string.channel_title_checking_room : R.string.channel_title_back_to_checker_room));
        mAnchorName.setText(info.d());
        ImageLoader.getInstance().displayImage(info.e(), mAvatar, DiscoverConfig.DraweeOptionsBuilder.IMAGE_OPTIONS_SMALL_ROUNDED);
        // info and isCR are captured when show runs, so a tap reports the data from the latest
        // show.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onClick(info,isCR);
                }
            }
        });
        setVisibility(VISIBLE);
    }
}
