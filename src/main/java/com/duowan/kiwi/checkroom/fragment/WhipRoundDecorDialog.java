/*
 * Shows a dialog with a badge image loaded from a URL and a line of text built from an integer,
 * both read from the fragment's argument bundle under KEY_DECOR_URL and KEY_EFFECTIVE_TIME.
 * onCreateView inflates the layout, binds the three views, makes the close view dismiss the
 * dialog, reads the arguments and then fills the views. The arguments must therefore be set before
 * the dialog is shown, as WhipRoundFragment does.
 */
package com.duowan.kiwi.checkroom.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.kiwi.checkroom.impl.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * @param: decorUrl url address of badge
 * @param: effectiveTime effective time of badge
 */
public class WhipRoundDecorDialog extends BaseDialogFragment {


    /**
     * Also used as the fragment tag, so WhipRoundFragment can find an instance that is already
     * attached.
     */
    public static final String TAG = "WhipRoundDecorDialog";
    public static final String KEY_EFFECTIVE_TIME = "effectiveTime";
    public static final String KEY_DECOR_URL = "decorUrl";

    private SimpleDraweeView mDecorView;
    private TextView mEffectiveTimeView;
    private View mCloseBtn;

    private String mDecorUrl;
    private int mEffectiveTime;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_whip_round_decor_dialog,container,false);
        // The views must be bound first, because mCloseBtn is null until bindViews runs.
        bindViews(view);
        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Bundle args = getArguments();
        mEffectiveTime = args.getInt(KEY_EFFECTIVE_TIME,0);
        mDecorUrl = args.getString(KEY_DECOR_URL);
        refreshDecor();
        return view;
    }


    private void refreshDecor() {
        mDecorView.setImageURI(mDecorUrl);
        Resources resources = BaseApp.gContext.getResources();
        // Integer division drops the remainder: a stored 150 is shown as 2, and anything under 60
        // is shown as 0.
        mEffectiveTimeView.setText(resources.getString(R.string.whip_round_decor_effective_time,mEffectiveTime/60));
    }

    private void bindViews(View modal) {
        mDecorView = (SimpleDraweeView) modal.findViewById(R.id.whip_round_dialog_decor);
        mCloseBtn = modal.findViewById(R.id.whip_round_dialog_close_icon);
        mEffectiveTimeView = (TextView) modal.findViewById(R.id.whip_round_decor_effective_time);
    }
}
