/*
 * Shows a tip dialog for a trial fan badge in one of two forms: a level-up notice, or a new-badge
 * notice with a bonus gift. The static show methods pack the badge and options into argument
 * Bundle keys, and init copies them into fields. onCreateView picks the layout from
 * mShowAsLevelUp, and onViewCreated fills that layout's views, so the fields must be read from the
 * arguments before either runs. The "got it" button posts two events and dismisses, while the
 * close button only dismisses.
 */
package com.duowan.kiwi.badge.tip;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.BadgeInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.badge.superfans.BadgeNoDimAmountDialogFragment;
import com.duowan.kiwi.badge.view.FansLabelView;
import com.duowan.kiwi.common.event.BadgeEvent;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.props.api.events.PropsEvents;

import com.facebook.drawee.span.DraweeSpanStringBuilder;
import facebook.drawee.span.EasySpanKt;
import facebook.drawee.span.SimpleDraweeSpanTextView;

import app.core.ServiceCenter2;

public class TrialBadgeTipDialog extends BadgeNoDimAmountDialogFragment {

    /**
     * These keys are shared by the show methods and init; a key changed on one side only makes
     * init fall back to its defaults.
     */
    public static final String KEY_LEVEL_UP = "key_level_up";
    public static final String KEY_BADGE = "key_badge";
    public static final String KEY_BONUS_GIFT_ID = "key_gift_id";
    public static final String KEY_BONUS_GIFT_COUNT = "key_gift_count";

    /**
     * Filled by init from the arguments and read by onViewCreated; if there are no arguments, they
     * keep their Java defaults (null, false, 0, 0).
     */
    public BadgeInfo mBadgeInfo;
    public boolean mShowAsLevelUp;
    public int mGiftId;
    public int mGiftCount;


    /**
     * Does nothing unless the activity is a FragmentActivity. No gift id or count is stored, so
     * init falls back to its defaults, which the level-up layout does not use.
     */
    public static void showLevelUp(Activity activity, BadgeInfo badgeInfo) {
        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            if (fragmentActivity != null && fragmentActivity.getSupportFragmentManager() != null) {
                Bundle bundle = new Bundle();
                bundle.putBoolean(KEY_LEVEL_UP, true);
                bundle.putParcelable(KEY_BADGE, badgeInfo);
                TrialBadgeTipDialog dialog = new TrialBadgeTipDialog();
                dialog.setArguments(bundle);
                dialog.show(fragmentActivity.getSupportFragmentManager());
            }
        }
    }

    /**
     * Uses the same FragmentActivity guard as showLevelUp, but also stores the gift id and count
     * used for the bonus line.
     */
    public static void showNew(Activity activity, BadgeInfo badgeInfo, int giftId, int count) {
        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            if (fragmentActivity != null && fragmentActivity.getSupportFragmentManager() != null) {
                Bundle bundle = new Bundle();
                bundle.putBoolean(KEY_LEVEL_UP, false);
                bundle.putParcelable(KEY_BADGE, badgeInfo);
                bundle.putInt(KEY_BONUS_GIFT_ID, giftId);
                bundle.putInt(KEY_BONUS_GIFT_COUNT, count);
                TrialBadgeTipDialog dialog = new TrialBadgeTipDialog();
                dialog.setArguments(bundle);
                dialog.show(fragmentActivity.getSupportFragmentManager());
            }
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mBadgeInfo = bundle.getParcelable(KEY_BADGE);
            mShowAsLevelUp = bundle.getBoolean(KEY_LEVEL_UP);
            // The fallbacks 4 and 1 apply only when a key is absent, as with the Bundle built by
            // showLevelUp.
            mGiftId = bundle.getInt(KEY_BONUS_GIFT_ID, 4);
            mGiftCount = bundle.getInt(KEY_BONUS_GIFT_COUNT,1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Each layout holds a different set of view ids, so the branches in onViewCreated must
        // match the layout chosen here.
        return inflater.inflate(mShowAsLevelUp ? R.layout.dialog_trial_badge_tip_levelup : R.layout.dialog_trial_badge_tip_gift, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The level-up text is formatted with the badge's current level, read before the level is
        // zeroed below.
        if (mShowAsLevelUp) {
            ((TextView) view.findViewById(R.id.trial_badge_tip_levelup))
                    .setText(getResources().getString(R.string.see_you_in_level_up, mBadgeInfo.iBadgeLevel));
            FansLabelView mMyLabelView = view.findViewById(R.id.label_view_me);
            FansLabelView mYourLabelView = view.findViewById(R.id.label_view_you);
            mMyLabelView.setViews(mBadgeInfo, FansLabelView.FansLabelType.NORMAL);
            // Zeroing the level only after the "me" label is set lets one BadgeInfo draw both
            // labels: the current level first, then level 0 for the other side. The level is
            // restored afterwards, so anything reading mBadgeInfo later sees the real level.
            int badgeLevel = mBadgeInfo.iBadgeLevel;
            mBadgeInfo.iBadgeLevel = 0;
            mYourLabelView.setViews(mBadgeInfo, FansLabelView.FansLabelType.NORMAL);
            mBadgeInfo.iBadgeLevel = badgeLevel;
        } else {
            ((FansLabelView) view.findViewById(R.id.fans_label_trial)).setViews(mBadgeInfo, FansLabelView.FansLabelType.NORMAL);

            // The tip is built from three parts: a dark "see you in" text, a square gift icon, and
            // a gold bonus text carrying the gift count.
            SimpleDraweeSpanTextView tips = (SimpleDraweeSpanTextView) view.findViewById(R.id.trial_badge_succeed_tips);
            SpannableString seeYouIn = new SpannableString(getResourceSafely().getString(R.string.trial_badge_see_you_in));
            // The span runs from 0 to the full length with inclusive-exclusive flags, so the whole
            // string is coloured.
            seeYouIn.setSpan(new ForegroundColorSpan(getResourceSafely().getColor(R.color.color_1E2533)), 0, seeYouIn.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // The icon is a square with both sides set to the px18 dimension.
            int imgSize = getResourceSafely().getDimensionPixelOffset(R.dimen.px18);

            // The icon URI is looked up by mGiftId through the props module from ServiceCenter2.
            DraweeSpanStringBuilder span = EasySpanKt.createSpan(tips.getContext(),
                    ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getSmallPropIconUri(mGiftId),
                    imgSize, imgSize);

            SpannableString bonus = new SpannableString(getResourceSafely().getString(R.string.trial_badge_bonus, mGiftCount));
            bonus.setSpan(new ForegroundColorSpan(getResourceSafely().getColor(R.color.color_FFD266)), 0, bonus.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // The format places the three parts in order with a single space between each.
            tips.setRichText("%1$s %2$s %3$s", seeYouIn, span, bonus);
        }

        // The property page is closed first, then the fans badge page is opened on the ANCHOR_FANS
        // tab after a level-up or on the MY_FANS_LABEL tab otherwise, and only then is the dialog
        // dismissed.
        view.findViewById(R.id.gotit).setOnClickListener(v -> {
            ArkUtils.send(new PropsEvents.ClosePropertyPage(false));
            ArkUtils.send(new BadgeEvent.OpenFansBadgeFragment(mShowAsLevelUp ? BadgeEvent.OpenFansBadgeFragment.PageSelected.ANCHOR_FANS : BadgeEvent.OpenFansBadgeFragment.PageSelected.MY_FANS_LABEL));
           dismiss();
        });

        // Close dismisses without sending any events, unlike "got it".
        view.findViewById(R.id.close).setOnClickListener(v -> dismiss());
        // swallow clicks on the content so they do not reach the dialog background
        view.findViewById(R.id.content_container).setOnClickListener(v -> {
        });
    }

    @Override
    public float getDimAmount() {
        // The background behind this dialog is dimmed by 0.3.
        return 0.3f;
    }
}
