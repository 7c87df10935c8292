/*
 * Shows a non-cancellable, transparent, untitled dialog whose only content is a text message
 * passed in through show. The text lives in the msg field: show stores it, onViewCreated puts it
 * into the TextView, and onSaveInstanceState with onCreate carry it across recreation of the
 * fragment.
 */
package com.dallevex.messageboard.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.dallevex.live.ui.BaseSupportDialogFragment;
import com.dallevex.messageboard.R;

public class MuteUserRoomDialog extends BaseSupportDialogFragment {

    public TextView mTvMuteUserRoom;
    public String msg;

    public static final String TAG = MuteUserRoomDialog.class.getSimpleName();

    /**
     * Bundle key under which msg survives recreation; onCreate reads it back only when there is
     * saved state.
     */
    private static final String KEY_MSG = "mute_user_room_msg";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            msg = savedInstanceState.getString(KEY_MSG);
        }
        setStyle(STYLE_NORMAL, R.style.HuyaLiveTransparentDialogJoinTeam);
        // Together with setCanceledOnTouchOutside(false) in onCreateView, neither a back press nor
        // a tap outside closes the dialog.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().getAttributes().windowAnimations = R.style.HuyaLiveDialogWindowFullScreen;
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View rootView = inflater.inflate(R.layout.view_mute_user_room, container);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvMuteUserRoom = (TextView) findViewById(R.id.tv_mute_user_room_msg);
        // Appending an empty string turns a null msg into the text "null" rather than passing null
        // to setText.
        mTvMuteUserRoom.setText(msg + "");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_MSG, msg);
    }

    public void show(FragmentManager manager, String tag, String msg) {
        show(manager, tag);
        // show commits the fragment transaction asynchronously, so onViewCreated runs later and
        // reads the value assigned here.
        this.msg = msg;
    }
}
