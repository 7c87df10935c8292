/*
 * Inflates a help panel with a close button and a rules link. Closing hides the panel, and the
 * rules link first notifies the optional OnTVShowHelpListener and then opens the fixed rules web
 * page through RouterHelper.
 */
package com.duowan.kiwi.gotv.impl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.gotv.impl.R;

public class GoTVShowHelpView extends LinearLayout {

    public OnTVShowHelpListener mListener;

    public interface OnTVShowHelpListener {
        void onRegularClicked(View view);
    }

    public static final String WEB_REGULAR_URL = "https://www.liveapp.example/tg/fxtv2";
    
    public GoTVShowHelpView(Context context) {
        super(context);
        initViews(context);
    }

    public GoTVShowHelpView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GoTVShowHelpView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Runs from every constructor, so the layout must provide btn_close and tv_regular, since both
     * are used without null checks.
     */
    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.gotv_show_tv_near_purchase_view_with_regular, this);
        ImageView closeView = findViewById(R.id.btn_close);
        TextView regularView = findViewById(R.id.tv_regular);
        
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the visibility changes: the view stays in its parent and can be shown again
                // by making it visible.
                setVisibility(GONE);
                invalidate();
            }

        });

        regularView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional and runs before navigation, and the page opens whatever
                // it does.
                if (mListener != null){
                    mListener.onRegularClicked(v);
                }
                RouterHelper.web(getContext(), WEB_REGULAR_URL);
            }
        });
    }

    public void setOnTVShowHelpListener(OnTVShowHelpListener listener) {
        this.mListener = listener;
    }
}
