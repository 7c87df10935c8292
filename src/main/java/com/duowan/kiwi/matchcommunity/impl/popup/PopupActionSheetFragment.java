/*
 * Shows a bottom sheet dialog with a title and a list of strings, for logged-in users only. The
 * static show() checks login, packs the title and items into fragment arguments and replaces any
 * sheet already shown under the same tag. Once the view exists, readArguments fills mTitle and
 * mItems, and bindViews uses them. Tapping a non-empty item posts a ScreenTitle event holding that
 * string, then closes the sheet. In landscape the sheet hides the system bars, and dismissing it
 * over a landscape ChannelPage posts a MatchCommunityLoad event.
 */
package com.duowan.kiwi.matchcommunity.impl.popup;

import android.app.Activity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseDialogFragment;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.matchcommunity.event.MatchCommunityEvent;
import com.duowan.kiwi.matchcommunity.impl.R;

import java.util.ArrayList;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import androidx.annotation.NonNull;
import com.duowan.kiwi.matchcommunity.impl.popup.PopupActionSheetAdapter;
import com.duowan.kiwi.matchcommunity.impl.popup.PopupActionSheetData;
import app.core.ServiceCenter2;
import app.core.ListUtils;

public class PopupActionSheetFragment extends BaseDialogFragment {
    /**
     * Serves as both the fragment manager tag and the log tag, so a second show() can find and
     * replace the sheet already on screen.
     */
    private static final String TAG = "PopupActionSheetFragment";
    /**
     * Argument bundle keys shared by show() and readArguments(); the two must stay in step.
     */
    private static final String TAG_TITLE = "title";
    private static final String TAG_ITEM = "items";

    /**
     * Both fields are null until readArguments() runs in onViewCreated, and they stay null if no
     * arguments were set.
     */
    private String mTitle;
    private ArrayList<String> mItems;

    /**
     * A visibility value of 0 clears every system UI flag, so the status and navigation bars
     * return.
     */
    private static final int SYSTEM_UI_FLAG_SHOW = 0;
    /**
     * In landscape the sheet lays out under hidden status and navigation bars, and sticky
     * immersive mode lets the bars reappear only briefly after a swipe.
     */
    private static final int SYSTEM_UI_FLAG_HIDE = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    public PopupActionSheetFragment() {
        // Removes the dialog's title bar; the layout supplies its own title text.
        setStyle(STYLE_NO_TITLE, 0);
    }

    /**
     * Returns without showing anything when canShowFragment refuses, for example when nobody is
     * logged in; that case shows a login prompt instead.
     */
    public static void show(Activity act, PopupActionSheetData params) {
        if (!canShowFragment(act)) {
            return;
        }

        // act must be a FragmentActivity, or this cast throws ClassCastException.
        FragmentManager fm = ((androidx.fragment.app.FragmentActivity) act).getSupportFragmentManager();
        if (null == fm) {
            ArkUtils.reportError("params invalid");
            return;
        }

        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // Removing the old sheet and adding the new one in one transaction keeps at most one sheet
        // under TAG.
        PopupActionSheetFragment fragment = (PopupActionSheetFragment) fm.findFragmentByTag(TAG);
        if (null != fragment) {
            fragmentTransaction.remove(fragment);
        }
        fragment = new PopupActionSheetFragment();
        Bundle args = new Bundle();
        // params.title and params.items travel through the Bundle so the fragment can rebuild its
        // content from its arguments.
        args.putString(TAG_TITLE, params.title);
        args.putStringArrayList(TAG_ITEM, params.items);
        fragment.setArguments(args);
        fragment.show(fragmentTransaction, TAG);
    }

    private static boolean canShowFragment(Activity activity) {
        // Any fragment transaction is skipped when shouldExecuteFragmentActions rejects the
        // activity.
        if (!shouldExecuteFragmentActions(activity)) {
            KLog.info(TAG, "[show] activity has saved state");
            return false;
        }

        ILoginComponent loginComponent = ServiceCenter2.getService(ILoginComponent.class);

        // A user who is not logged in gets the login alert with the comment tip, and the sheet is
        // not shown.
        if (!loginComponent.getLoginModule().isLogin()) {
            ServiceCenter2.getService(ILoginUI.class)
                    .loginAlert(activity, com.duowan.base.moment.impl.R.string.tip_login_to_comment);
            return false;
        }

        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must be read before bindViews, because binding uses mTitle and mItems.
        readArguments();
        bindViews(view);
    }

    @Override
    @NonNull
    public View onCreateView(LayoutInflater inflater, @NonNull ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.match_community_popup_action_sheet_layout, container, false);
    }

    /**
     * Fills the title, the item list and the cancel button from the fields set in readArguments.
     */
    private void bindViews(View view) {
        //标题
        TextView targetText = (TextView) view.findViewById(R.id.target_text);
        // A title that contains smiley codes is turned into emoticon spans; any other title goes
        // in as a plain SpannableString.
        CharSequence spannable = ServiceCenter2.getService(IEmoticonComponent.class).getModule().hasSmile(mTitle) ?
                ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(BaseApp.gContext, mTitle)
                : new SpannableString(mTitle);
        targetText.setText(spannable);

        //itemList
        RecyclerView targetRecycler = (RecyclerView) view.findViewById(R.id.target_recycler);
        targetRecycler.setLayoutManager(new LinearLayoutManager(view.getContext()));
        targetRecycler.setAdapter(new PopupActionSheetAdapter(mItems, new PopupActionSheetListener() {
            @Override
            public void onItemClick(int position) {
                // ListUtils.get returns "" for a position outside mItems, so a bad position falls
                // into the empty branch and posts no event.
                String str = ListUtils.get(mItems, position, "");
                if (!FP.empty(str)) {
                    ArkUtils.send(new MatchCommunityEvent.ScreenTitle(str));
                } else if (ArkValue.debuggable()) {
                    KLog.error("PopupActionSheetListener result is null");
                }
                // Runs on every tap, so the sheet closes whether or not an event was posted.
                dismiss();
            }
        }));

        //取消
        view.findViewById(R.id.cancel_btn).setOnClickListener(v -> onCancelClick(v));
    }

    /**
     * Cancelling only closes the sheet and posts no ScreenTitle event.
     */
    private void onCancelClick(View v) {
        dismiss();
    }

    //数据从外面传入
    private void readArguments() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            mTitle = bundle.getString(TAG_TITLE);
            mItems = bundle.getStringArrayList(TAG_ITEM);
        } else {
            ArkUtils.reportError("args is null");
        }
    }

    @Override
    public void onStart() {
        // The not-focusable handling below applies only when the device is in landscape and the
        // top page's class is named ChannelPage.
        boolean isHorizontalScreen = Configuration.ORIENTATION_LANDSCAPE == BaseApp.gContext.getResources().getConfiguration().orientation
                && "ChannelPage".equals(BaseApp.gStack.getTopContext().getClass().getSimpleName());
        if (isHorizontalScreen) {
            // The window is made non-focusable before super.onStart shows the dialog, and it stays
            // that way until the system UI flags are applied below.
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        super.onStart();
        Window window = getDialog().getWindow();
        if (null == window) {
            // Without a window, the layout and the system-bar setup below are skipped.
            return;
        }
        // A ColorDrawable with no color is transparent, so only the inflated layout is visible.
        window.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width, content height, pinned to the bottom, so the dialog looks like a bottom
        // sheet.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        updateSystemUiFlags(BaseApp.gContext.getResources().getConfiguration().orientation);

        if (isHorizontalScreen) {
            // Focus is restored once the flags are set, so the list and cancel button can take
            // input again.
            getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotating while the sheet is open hides or restores the system bars to match the new
        // orientation.
        updateSystemUiFlags(newConfig.orientation);
    }

    private void updateSystemUiFlags(int orientation) {
        // Landscape hides the bars with SYSTEM_UI_FLAG_HIDE; portrait or an undefined orientation
        // restores them with 0.
        boolean isHorizontalScreen = Configuration.ORIENTATION_LANDSCAPE == orientation;
        getDialog().getWindow().getDecorView().setSystemUiVisibility(
                isHorizontalScreen ? SYSTEM_UI_FLAG_HIDE : SYSTEM_UI_FLAG_SHOW);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Configuration conf = BaseApp.gContext.getResources().getConfiguration();
        // This test matches the landscape and ChannelPage check in onStart, so only that case
        // posts MatchCommunityLoad after the sheet closes.
        if ("ChannelPage".equals(BaseApp.gStack.getTopContext().getClass().getSimpleName()) && conf.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ArkUtils.send(new MatchCommunityEvent.MatchCommunityLoad());
        }
    }
}
