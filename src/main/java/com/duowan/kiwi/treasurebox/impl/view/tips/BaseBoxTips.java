/*
 * Abstract treasure-box tip bubble that inflates a subclass-chosen layout into itself, wires a
 * confirm button and a cancel button to itself, and then lets the subclass find its extra views.
 * setType records the box kind and adjusts the confirm button. Clicks are forwarded to an optional
 * OnButtonClickListener together with that recorded kind. Subclasses supply the layout, the extra
 * views and the bottom arrow's placement.
 */
package com.duowan.kiwi.treasurebox.impl.view.tips;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.interaction.api.IInteractionComponent;
import com.duowan.kiwi.interaction.api.data.InteractionComponentType;

import app.core.ServiceCenter2;

public abstract class BaseBoxTips extends FrameLayout implements View.OnClickListener {

    public Button mButton;
    public Button mCancel;
    public ImageView mBackground;
    public ImageView mArrow;
    public OnButtonClickListener mClickListener;
    public Type mType;

    public enum Type {
        Bean,//金豆
        Gift//礼物
    }

    public enum ArrowType {
        First,//第一个
        Second,//第二个
        Third//最后一个
    }

    /**
     * Asks the interaction component service, at call time, whether the native gambling component
     * is shown; setType uses the answer to show or hide the Bean confirm button.
     */
    public final boolean isGamblingVisible() {
        return ServiceCenter2.getService(IInteractionComponent.class).getModule()
                .isNativeComponentVisible(InteractionComponentType.GAMBLING);
    }

    //按钮的回调
    public interface OnButtonClickListener {
        /**
         * 点击按钮的回调.
         *
         * @param type 宝箱类型type
         */
        void onButtonClick(Type type);
        /**
         * 取消按键的回调.
         */
        void onCancelClick();
    }

    public BaseBoxTips(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public BaseBoxTips(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BaseBoxTips(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public abstract int getLayoutResId();

    public abstract void onInitViews(Context context);
    
    /**
     * Runs inside every constructor, so getLayoutResId and onInitViews execute before the subclass
     * constructor body and its field initializers. Subclass fields set there must therefore have
     * no initializer, or they would be overwritten. The layout must contain the know and cancel
     * ids; otherwise findViewById returns null and setOnClickListener throws.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(getLayoutResId(), this);
        mButton = findViewById(R.id.know);
        mButton.setOnClickListener(this);
        mCancel = findViewById(R.id.cancel);
        mCancel.setOnClickListener(this);
        mBackground = findViewById(R.id.box_background);
        mArrow = findViewById(R.id.box_arrow);
        //背景透明
        setBackgroundDrawable(new ColorDrawable(0));
        //初始其它子view
        onInitViews(context);
    }

    @Override
    public void onClick(View v) {
        // Listeners receive mType as it stands now, which is null if setType was never called.
        int id = v.getId();
        if (id == R.id.know) {
            if (null != mClickListener) {
                mClickListener.onButtonClick(mType);
            }
        } else if (id == R.id.cancel) {
            ServiceCenter2.getService(IReportModule.class).event(
                    mType == BaseBoxTips.Type.Bean ? "Click/Live/GetBeans/FirstGetBeansTips" : "Click/Live/GetBeans/FirstGetGiftsTips",
                    "IKnow");
            if (null != mClickListener) {
                mClickListener.onCancelClick();
            }
        } else {
            if (null != mClickListener) {
                mClickListener.onCancelClick();
            }
        }
    }

    /**
     * A null type throws in the switch. For Bean, the button is visible only while the gambling
     * component is showing, and its text is set even when it is hidden. For Gift, the button is
     * always visible.
     */
    public void setType(Type type) {
        mType = type;
        switch (type) {
            case Bean:
                mButton.setVisibility(isGamblingVisible() ? VISIBLE : GONE);
                mButton.setText(2131821155);
                break;
            case Gift:
                mButton.setVisibility(VISIBLE);
                mButton.setText(2131821156);
                break;
            default:break;
        }
    }

    public void setClickListener(OnButtonClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    public abstract void setBoxArrow(ArrowType type);
}
