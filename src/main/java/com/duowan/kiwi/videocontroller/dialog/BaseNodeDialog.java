/*
 * Builds a borderless, full-screen dialog around a content view and gives subclasses a hook to
 * bind that view. Both content constructors chain to the context constructor for the theme and
 * context, request no title, install the view through onCreateView, call initView and then widen
 * the window. The order matters because a window feature must be requested before content is set.
 * A player and a controller-action handle can be attached afterwards for subclasses to use, and
 * show() applies system UI visibility before displaying.
 */
package com.duowan.kiwi.videocontroller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoplayer.util.IPlayControllerAction;

import app.core.DialogSystemUiHelper;

public class BaseNodeDialog extends Dialog {

    public static final String TAG = BaseNodeDialog.class.getSimpleName();
    public Context mContext;
    public IPlayControllerAction mIPlayControllerAction;
    public IVideoPlayer mIVideoPlayer;


    /**
     * Wraps an already inflated view, whose context becomes the dialog context. onCreateView and
     * initView run inside the constructor, so subclass overrides run before the subclass's own
     * field initializers.
     */
    public BaseNodeDialog(@NonNull View root) {
        this(root.getContext());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        onCreateView(root);
        initView(root);
        initWindowFlags();
    }

    public void initView(@NonNull View root) {

    }

    public BaseNodeDialog(@NonNull Context context, int mLayoutId) {
        this(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent, so LayoutInflater drops the root's XML layout attributes.
        View root = LayoutInflater.from(mContext).inflate(mLayoutId, null);
        onCreateView(root);
        initView(root);
        initWindowFlags();
    }


    public BaseNodeDialog(@NonNull Context context) {
        super(context, R.style.NoTitleDialog);
        mContext = context;
    }

    /**
     * The transparent background and MATCH_PARENT window let the root view cover the whole screen.
     * A tap outside the inner content therefore lands on the root and dismisses through its click
     * listener.
     */
    private void initWindowFlags() {
        setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }


    /**
     * A tap on the root view itself dismisses the dialog, while clicks consumed by child views
     * never reach it. A view keeps only one click listener, so callers may replace this one later.
     */
    public void onCreateView(@NonNull View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(view);
    }

    public void setMediaPlayer(final IVideoPlayer player) {
        mIVideoPlayer = player;
    }

    public void setPlayControllerAction(IPlayControllerAction playControllerAction) {
        mIPlayControllerAction = playControllerAction;
    }

    /**
     * Any exception from applying system visibility or from Dialog.show is logged and swallowed.
     * If the visibility step throws, the dialog is not shown at all.
     */
    @Override
    public void show(){
        try {
            DialogSystemUiHelper.applySystemVisibility(this, mContext);
            super.show();
        } catch (Exception e) {
            KLog.error(TAG, "show dialog error, msg = %s", e.getMessage());
        }
    }

}
