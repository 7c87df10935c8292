/*
 * Shows a mask over a paid live room in the floating window, with a title and one action button.
 * While attached, it binds to the pay-live room info, and each update rewrites the title and
 * button text from the login state and hasAccess. updateInfo runs the same update on demand from
 * the current room info. Taps on the button are forwarded to whatever listener is set at tap time.
 */
package com.duowan.kiwi.floatingvideo.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.GetPayLiveRoomInfoRsp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.biz.paylive.api.IPayLiveModule;
import com.duowan.kiwi.floatingvideo.R;

import app.core.ServiceCenter2;
import app.core.ViewInflater;

public class PayLiveFloatingView extends FrameLayout {

    public TextView mTitle;
    public Button mButton;
    public View.OnClickListener mBtnClickListener;

    public PayLiveFloatingView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public PayLiveFloatingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PayLiveFloatingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        ViewInflater.inflate(context, 2131493518, this);
        mTitle = findViewById(R.id.title);
        mButton = findViewById(R.id.btn);
    }

    /**
     * Pay type 2 always grants access, and type 1 grants it only with at least one usable coupon.
     * Null or any other type denies it. Example: type 1 with an empty coupon list returns false.
     */
    public final boolean hasAccess(GetPayLiveRoomInfoRsp rsp) {
        if (rsp == null) {
            return false;
        }
        if (rsp.iPayType == 2) {
            return true;
        } else  if (rsp.iPayType == 1) {
            if (rsp.vCanUseCoupon != null && rsp.vCanUseCoupon.size() > 0) {
                return true;
            }
        }
        return false;
    }

    public final void updateTitleAndButton(String maskTitle, boolean hasAccess) {
        // Returns early if the layout supplied no title view, leaving the button untouched.
        if (mTitle == null) {
            return;
        }
        // Logged-out users get a fixed title and button text, whatever the room info or access.
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            if (!TextUtils.isEmpty(maskTitle)) {
                mTitle.setText(maskTitle);
            } else {
                mTitle.setText(2131825089);
            }
            mButton.setText(hasAccess ? 2131825086 : 2131825087);
        } else {
            mTitle.setText(2131825088);
            mButton.setText(2131825082);
        }
        // The listener is read when the button is tapped, so calling setBtnClickListener after an
        // update still takes effect; with none set, a tap does nothing.
        mButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBtnClickListener != null) {
                    mBtnClickListener.onClick(v);
                }
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ServiceCenter2.getService(IPayLiveModule.class).bindPayLiveRoomInfo(this, new ViewBinder<PayLiveFloatingView, GetPayLiveRoomInfoRsp>() {
            @Override
            public boolean bindView(PayLiveFloatingView view, GetPayLiveRoomInfoRsp rsp) {
                // A null response passes a null title, which shows the default title text, and
                // hasAccess returns false.
                updateTitleAndButton((rsp == null ? null : rsp.sMaskTitle), hasAccess(rsp));
                return true;
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Paired with the bind in onAttachedToWindow, so updates stop once the view leaves the
        // window.
        ServiceCenter2.getService(IPayLiveModule.class).unbindPayLiveRoomInfo(this);
    }

    public void setBtnClickListener(View.OnClickListener btnClickListener) {
        this.mBtnClickListener = btnClickListener;
    }

    public void updateInfo() {
        // Pulls the current room info and applies the same null handling as the binder.
        GetPayLiveRoomInfoRsp rsp = ServiceCenter2.getService(IPayLiveModule.class).getPayLiveRoomInfo();
        updateTitleAndButton((rsp == null ? null : rsp.sMaskTitle), hasAccess(rsp));
    }
}
