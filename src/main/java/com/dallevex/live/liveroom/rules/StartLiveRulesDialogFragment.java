/*
 * Asks the user to agree to the live protocol and the privacy policy before going live, in a
 * non-cancelable dialog with agree and refuse buttons. onViewCreated builds the body text from
 * string resources with two clickable spans made by generateString, and each span opens its page
 * through IWebViewService. Agreeing dismisses, stores the show-rules flag as false and calls
 * onAgree. Refusing dismisses and calls onRefuse without changing the flag. needShowLiveRules
 * reads that stored flag.
 */
package com.dallevex.live.liveroom.rules;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.duowan.live.webview.api.IWebViewService;
import com.dallevex.live.ui.BaseSupportDialogFragment;

import app.core.LiveConfigStore;
import app.core.ServiceCenter;

/**
 * 开播时的用户协议弹窗
 */

public class StartLiveRulesDialogFragment extends BaseSupportDialogFragment implements View.OnClickListener{

    /**
     * TAG Of {@link StartLiveRulesDialogFragment}
     */
    public static String TAG = StartLiveRulesDialogFragment.class.getSimpleName();

    /**
     * Optional: both button handlers skip the callback when it is null, after the dialog has
     * already been dismissed.
     */
    public Listener listener;

    public interface Listener {
        void onAgree();
        void onRefuse();
    }

    public static final String PRIVACY_POLICY_URL = "https://app-agreements.example/13583/mobile/index.html";
    public static final String START_LIVE_PROTOCOL = "https://app-agreements.example/13593/mobile/index.html";

    /**
     * Colors the whole resource string and makes all of it one link to url. EXCLUSIVE_EXCLUSIVE
     * stops both spans from spreading over text appended next to it in the builder.
     */
    private SpannableString generateString(final String url, final int titleStrId) {
        SpannableString spannableString = new SpannableString(getActivity().getString(titleStrId));
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#7AA3DA")), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        NoUnderlineClickableSpan clickSpan = new NoUnderlineClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                goToWebView(url, titleStrId);
            }
        };
        spannableString.setSpan(clickSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Returns the fragment already added under TAG, or a new instance whose listener stays unset
     * until setListener is called.
     */
    public static StartLiveRulesDialogFragment getInstance(FragmentManager manager) {
        StartLiveRulesDialogFragment fragment = (StartLiveRulesDialogFragment) manager.findFragmentByTag(StartLiveRulesDialogFragment.TAG);
        if (fragment == null) {
            fragment = new StartLiveRulesDialogFragment();
        }
        return fragment;
    }

    /**
     * Passes the resolved title text along with the url. When no web view service is registered,
     * the tap does nothing.
     */
    private void goToWebView(String url, int title) {
        IWebViewService webViewService = ServiceCenter.getInstance().getService(IWebViewService.class);
        if (webViewService != null) {
            webViewService.openPrivacyWebActivity(getActivity(), url, getActivity().getString(title));
        }
    }

    public static boolean needShowLiveRules() {
        return LiveConfigStore.isShowLiveRules();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_agree) {
            dismissAllowingStateLoss();
            // Only agreement clears the stored flag, so after a refusal needShowLiveRules still
            // reads the earlier value.
            LiveConfigStore.setShowLiveRules(false);
            if (listener != null) {
                listener.onAgree();
            }
        } else if (view.getId() == R.id.tv_refuse) {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onRefuse();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Non-cancelable, so the back key and outside taps cannot close the dialog without a
        // choice.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        return inflater.inflate(R.layout.dialog_fragment_start_live_rules, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.tv_agree).setOnClickListener(this);
        view.findViewById(R.id.tv_refuse).setOnClickListener(this);

        TextView textView = (TextView) findViewById(R.id.tv_content);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The body reads: start text, protocol link, literal connector, privacy link, end text.
        builder.append(getActivity().getString(R.string.hyliving_start_live_rules_start_string));
        builder.append(generateString(START_LIVE_PROTOCOL, R.string.user_protocol));
        builder.append("和");
        builder.append(generateString(PRIVACY_POLICY_URL, R.string.privacy_policy_title));
        builder.append(getActivity().getString(R.string.hyliving_start_live_rules_end_string));
        // Highlight color 0 is transparent, so a tapped link shows no highlight box.
        textView.setHighlightColor(0);
        textView.setText(builder);
        // LinkMovementMethod lets the TextView pass taps to the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The type argument is ignored; this only forwards to the two-argument show.
     */
    public void show(FragmentManager fragmentManager, String tag, int type) {
        show(fragmentManager, tag);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Overrides updateDrawState without calling super. The link therefore gets no underline and no
     * default link color, and keeps the ForegroundColorSpan color set by generateString.
     */
    public static abstract class NoUnderlineClickableSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

}
