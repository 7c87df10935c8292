/*
 * Shows the on-TV entrance, choosing its visibility and icon from an OnTVPanel and an optional
 * OnTVStateRsp passed to updateUI. The container is hidden when the panel is null, when its state
 * is 0, or when the response reports an award panel already received for the same on-TV id.
 * Otherwise it is shown and, outside restricted live mode, moved to its parent's first child slot
 * with the presenter's lifecycle run. OnTvProperties.showing mirrors that decision and is cleared
 * in onDestroy. Taps post an entrance click event and are forwarded to the presenter's
 * onEntranceClick.
 */
package com.duowan.live.live.living.component.ontv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.HUYA.OnTVPanel;
import com.duowan.HUYA.OnTVStateRsp;
import com.duowan.ark.ArkUtils;
import app.core.ViewInflater;
import com.duowan.live.common.framework.AbsPresenter;
import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.live.live.living.component.LiveComponentEvent;

import shared.ComponentVisibilityChangedEvent;
import shared.LiveModeUtils;
import shared.LiveStatus;
import shared.OnTvProperties;
import shared.TimeFormatUtils;

public class OnTvContainer extends BaseViewContainer<OnTvPresenter> implements View.OnClickListener {
    public static final String TAG = "OnTvContainer";
    public TextView mTvTime;
    public ImageView mIvOntvBg;

    public OnTvPresenter presenter;

    public OnTvContainer(Context context) {
        super(context);
    }

    public OnTvContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public OnTvPresenter createPresenter() {
        if (isInEditMode()) {
            return null;
        }
        presenter = new OnTvPresenter(this);
        return presenter;
    }

    @Override
    public void init() {
        // Views are bound right after inflation, so updateUI can run before attach, and the
        // container starts hidden until a panel shows it.
        ViewInflater.inflate(getContext(), 2131494491, this, true);
        mTvTime = (TextView) findViewById(R.id.ontv_time);
        mIvOntvBg = (ImageView) findViewById(R.id.ontv_enter);
        mIvOntvBg.setOnClickListener(this);
        setVisibility(GONE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    private void addToParentTop() {
        // In restricted live mode the container is still made visible by updateUI but stays in
        // place, without the reorder or the lifecycle calls.
        if (LiveModeUtils.isRestrictedMode(LiveStatus.getInstance().getLiveMode())) {
            return;
        }
        ViewGroup mParentContainer = ((ViewGroup) getParent());
        mParentContainer.removeView((View) this);
        mParentContainer.addView(this, 0, getLayoutParams());
        mBasePresenter = presenter;
        onCreate();
        onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ontv_enter: {
                ArkUtils.send(new LiveComponentEvent.ComponentEntranceClickEvent("上电视"));
                AbsPresenter mBasePresenter = this.mBasePresenter;
                // Forwarding is skipped while no presenter is stored in mBasePresenter.
                if (mBasePresenter != null) {
                    ((OnTvPresenter) mBasePresenter).onEntranceClick();
                }
                break;
            }
        }
    }

    public void updateUI(OnTVPanel onTVPanel, OnTVStateRsp onTVStateRsp) {
        // A null panel hides the container directly and sends no visibility event, unlike the
        // transitions below.
        if (onTVPanel == null) {
            setVisibility(GONE);
            OnTvProperties.showing.set(false);
            return;
        }
        if (onTVPanel.iState == 0 || (onTVStateRsp != null && onTVStateRsp.iGotAwardPanel == 1 && onTVStateRsp.lOnTVId == onTVPanel.tInfo.lOnTVId)) {
            if (getVisibility() == VISIBLE) {
                setVisibility(GONE);
                ArkUtils.send(new ComponentVisibilityChangedEvent());
            }
            OnTvProperties.showing.set(false);
        } else {
            // INVISIBLE also counts as hidden here, so either state triggers the show, the reorder
            // and the event.
            if (getVisibility() == GONE || getVisibility() == INVISIBLE) {
                setVisibility(VISIBLE);
                addToParentTop();
                ArkUtils.send(new ComponentVisibilityChangedEvent());
            }
            OnTvProperties.showing.set(true);
        }

        // The icon is set by state even when the container was just hidden above. State 1 with a
        // positive left time, such as 90 seconds, shows the timer formatted from 90000 ms with the
        // white icon, while a zero or negative time hides the timer and uses the black icon.
        switch (onTVPanel.iState) {
            case 1:
                int iLeftTime = onTVPanel.tInfo.tData.iLeftTime;
                if (iLeftTime > 0) {
                    mTvTime.setVisibility(VISIBLE);
                    mTvTime.setText(TimeFormatUtils.formatMillis(iLeftTime * 1000));
                    mIvOntvBg.setImageDrawable(getResources().getDrawable(R.drawable.ic_ontv_white));
                } else {
                    mTvTime.setVisibility(GONE);
                    mIvOntvBg.setImageDrawable(getResources().getDrawable(R.drawable.ic_ontv_black));
                }
                break;
            case 3:
                mTvTime.setVisibility(GONE);
                mIvOntvBg.setImageDrawable(getResources().getDrawable(R.drawable.ic_ontv_black_settle));
                break;
            case 2:
            case 0:
            default:
                mTvTime.setVisibility(GONE);
                mIvOntvBg.setImageDrawable(getResources().getDrawable(R.drawable.ic_ontv_black));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        OnTvProperties.showing.set(false);
        super.onDestroy();
    }


}
