/*
 * Shows a bottom-sheet dialog that lets the user share a voice chat to one of several channels
 * laid out in a three-column grid, and carries out the chosen share. getInstance removes any
 * earlier fragment registered under TAG and stores a close-event flag in the arguments; show and
 * hide use mShown and isAdded to guard against double calls. Once the view exists, initViews
 * builds one share item per channel, each filled by looking up per-channel server share info in
 * ShareProperties.shareInfoMap and falling back to local defaults. A click hides the dialog, then
 * either opens the IM contact picker for the private-letter item or runs the channel's share
 * action, which reports back through onShareSuccess or onShareFailed.
 */
package com.dallevex.live.share.voicechat;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.LiveShareInfo;
import com.duowan.HUYA.MsgShareType;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.channelsetting.ChannelInfoConfig;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.share.shareitem.HuYaPersonalLetterShareItem;
import com.duowan.live.common.share.shareitem.PengYouQuanBaseShareItem;
import com.duowan.live.common.share.shareitem.QQBaseShareItem;
import com.duowan.live.common.share.shareitem.QQZoneBaseShareItem;
import com.duowan.live.common.share.shareitem.SinaBaseShareItem;
import com.duowan.live.common.share.shareitem.WeiXinBaseShareItem;
import com.duowan.live.common.widget.sharecore.ShareContent;
import com.duowan.live.common.widget.sharecore.XBaseShareItem;
import com.duowan.live.common.widget.sharecore.XBaseShareView;
import com.duowan.live.common.widget.sharecore.XShareAction;
import com.duowan.live.common.widget.sharecore.XShareType;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.live.share.R;
import com.dallevex.live.share.action.PengYouQuanShareAction;
import com.dallevex.live.share.action.WeixinShareAction;
import com.dallevex.live.share.apm.ShareAPMCode;
import com.dallevex.live.share.data.ShareProperties;
import com.dallevex.live.share.widget.GridSpacingItemDecoration;
import com.dallevex.live.ui.BaseSupportDialogFragment;
import com.dallevex.mtp.utils.DensityUtil;
import com.hy.component.im.api.IIMNavigation;

import java.util.ArrayList;

import app.core.ChannelInfoCache;
import app.core.CrashSafeListUtil;
import app.core.MapUtils2;
import app.core.PersonalLetterShareConfig;
import app.core.ServiceCenter;
import app.core.ShareSuccessAction;
import app.core.StatReporter2;
import app.core.ToastUtil3;

/**
 * Acts as the grid's item-click listener and as the share result listener passed to each share
 * action.
 */
public class VoiceChatShareDialogFragment extends BaseSupportDialogFragment implements IVoiceChatShareView, BaseRecyclerAdapter.OnItemClick<XBaseShareItem>, XBaseShareView.OnShareResultListener {
    public static final String TAG = "VoiceChatShareDialogFragment";
    /**
     * Bundle key under which getInstance stores the isNeedCloseEvent flag; it holds the same
     * string as TAG.
     */
    public static final String KEY_IS_NEED_CLOSE_EVENT = "VoiceChatShareDialogFragment";
    public RecyclerView mRecyclerView;
    public TextView mTvCancel;
    /**
     * True from a successful show call until hide or dismiss; it keeps repeated show or hide calls
     * from running twice.
     */
    public boolean mShown;

    /**
     * Each field comes from its own lookup for the given channel ordinal, so the title might come
     * from server info while the URL uses the fallback.
     */
    private ShareContent composeShareContent(int shareType) {
        String title;
        String content;
        String image_url;
        String url;

        title = getShareTitle(shareType);
        content = getShareContent(shareType);
        image_url = getShareImageUrl(shareType);
        url = getShareUrl(shareType);

        // Sina shows the content as its title and takes no separate content
        if (shareType == XShareType.SINA.ordinal()) {
            title = content;
            content = "";
        }
        ShareContent.Builder builder = new ShareContent.Builder();
        builder.setContent(content);
        builder.setTitle(title);
        builder.setUrl(url);
        builder.setImageUrl(image_url);
        return builder.build();
    }

    /**
     * The list order sets the grid order: private letter, WeChat, Moments, Sina, QQ, QZone. With
     * three columns these six items fill two rows.
     */
    private ArrayList<XBaseShareItem> createShareItems() {
        ArrayList<XBaseShareItem> xBaseShareItems = new ArrayList<>();

        ShareContent contentHuya = composeShareContent(XShareType.HUYA.ordinal());
        // The private-letter item takes the composed fields one by one rather than a ShareContent,
        // plus an icon and label from PersonalLetterShareConfig.
        CrashSafeListUtil.add(xBaseShareItems, new HuYaPersonalLetterShareItem(getActivity(), contentHuya.title, contentHuya.url, contentHuya.content, contentHuya.image_url, PersonalLetterShareConfig.shareIcon, PersonalLetterShareConfig.shareLabel));

        // The anonymous subclass makes the item build this module's WeixinShareAction from the
        // item's own context and content.
        CrashSafeListUtil.add(xBaseShareItems, new WeiXinBaseShareItem(getActivity(), composeShareContent(XShareType.WEIXIN.ordinal()), R.drawable.ic_share_weixin) {
            @Override
            public XShareAction createShareAction() {
                return new WeixinShareAction(mContext, mShareContent);
            }
        });

        // The Moments item is likewise bound to this module's PengYouQuanShareAction.
        CrashSafeListUtil.add(xBaseShareItems, new PengYouQuanBaseShareItem(getActivity(), composeShareContent(XShareType.PENYOUQUAN.ordinal()), R.drawable.ic_share_penyouquan) {
            @Override
            public XShareAction createShareAction() {
                return new PengYouQuanShareAction(mContext, mShareContent);
            }
        });

        CrashSafeListUtil.add(xBaseShareItems, new SinaBaseShareItem(getActivity(), composeShareContent(XShareType.SINA.ordinal()), R.drawable.ic_share_weibo));
        CrashSafeListUtil.add(xBaseShareItems, new QQBaseShareItem(getActivity(), composeShareContent(XShareType.QQ.ordinal()), R.drawable.ic_share_qq));
        CrashSafeListUtil.add(xBaseShareItems, new QQZoneBaseShareItem(getActivity(), composeShareContent(XShareType.QZONE.ordinal()), R.drawable.ic_share_zone));
        return xBaseShareItems;
    }

    /**
     * Any fragment already under TAG is removed with commitAllowingStateLoss, so the removal does
     * not throw after state has been saved. Other failures are only logged, and a new instance is
     * returned either way. The caller still has to call show.
     */
    public static VoiceChatShareDialogFragment getInstance(FragmentManager manager, boolean isNeedCloseEvent) {
        VoiceChatShareDialogFragment existed = (VoiceChatShareDialogFragment) manager.findFragmentByTag(TAG);
        if (existed != null) {
            try {
                manager.beginTransaction().remove(existed).commitAllowingStateLoss();
            } catch (Exception e) {
                L.error(TAG, e);
            }
        }
        VoiceChatShareDialogFragment instance = new VoiceChatShareDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_NEED_CLOSE_EVENT, isNeedCloseEvent);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Maps a channel to the label sent as the stats event parameter in onItemClick; any type not
     * listed gives an empty string.
     */
    private String getReportShareType(XShareType xShareType) {
        if (xShareType == XShareType.WEIXIN) {
            return "微信";
        } else if (xShareType == XShareType.PENYOUQUAN) {
            return "朋友圈";
        } else if (xShareType == XShareType.QQ) {
            return "QQ";
        } else if (xShareType == XShareType.SINA) {
            return "新浪";
        } else if (xShareType == XShareType.QZONE) {
            return "QQ空间";
        } else if (xShareType == XShareType.COPY) {
            return "更多";
        } else if (xShareType == XShareType.HUYA) {
            return "私信";
        } else {
            return "";
        }
    }

    /**
     * Uses the server sContent when it is present and non-empty. Otherwise the stored share
     * content is joined with a fixed platform suffix.
     */
    private String getShareContent(int xShareType) {
        LiveShareInfo shareInfo = getShareInfo(xShareType);
        if (shareInfo != null && !TextUtils.isEmpty(shareInfo.sContent)) {
            return shareInfo.sContent;
        } else {
            return ShareProperties.shareContent.get() + "来自#星河直播平台#中国领先的互动直播平台！";
        }
    }

    /**
     * When there is no server image, the private-letter channel gets an empty string and every
     * other channel gets the cached channel share image.
     */
    private String getShareImageUrl(int xShareType) {
        LiveShareInfo shareInfo = getShareInfo(xShareType);
        if (shareInfo != null && !TextUtils.isEmpty(shareInfo.sImageUrl)) {
            return shareInfo.sImageUrl;
        } else {
            if (xShareType == XShareType.HUYA.ordinal()) {
                return "";
            } else {
                return ChannelInfoCache.shareImageUrl.get();
            }
        }
    }

    /**
     * Each listed channel reads its own fixed integer key in the server share info map; any other
     * ordinal, or a missing entry, yields null, which the callers treat as "use defaults".
     */
    private LiveShareInfo getShareInfo(int type) {
        LiveShareInfo liveShareInfo = null;
        if (type == XShareType.PENYOUQUAN.ordinal()) {
            liveShareInfo = MapUtils2.get(ShareProperties.shareInfoMap, 1, null);
        } else if (type == XShareType.WEIXIN.ordinal()) {
            liveShareInfo = MapUtils2.get(ShareProperties.shareInfoMap, 2, null);
        } else if (type == XShareType.QQ.ordinal()) {
            liveShareInfo = MapUtils2.get(ShareProperties.shareInfoMap, 4, null);
        } else if (type == XShareType.SINA.ordinal()) {
            liveShareInfo = MapUtils2.get(ShareProperties.shareInfoMap, 3, null);
        } else if (type == XShareType.QZONE.ordinal()) {
            liveShareInfo = MapUtils2.get(ShareProperties.shareInfoMap, 5, null);
        } else if (type == XShareType.COPY.ordinal()) {
            liveShareInfo = MapUtils2.get(ShareProperties.shareInfoMap, 7, null);
        } else if (type == XShareType.HUYA.ordinal()) {
            liveShareInfo = MapUtils2.get(ShareProperties.shareInfoMap, 8, null);
        }
        return liveShareInfo;
    }

    /**
     * The fallback title is the current user's last live name with the last channel label in 【】 in
     * front, e.g. label "Music" and name "Night" give "【Music】Night". Without a label it is the
     * name alone.
     */
    private String getShareTitle(int xShareType) {
        LiveShareInfo shareInfo = getShareInfo(xShareType);
        if (shareInfo != null && !TextUtils.isEmpty(shareInfo.sTitle)) {
            return shareInfo.sTitle;
        } else {
            String name = ChannelInfoConfig.getLastLiveName(LoginApi.getUid());
            String categoryName = "";
            ChannelInfoConfig.LastChannelLabel lastChannelLabelData = ChannelInfoConfig.getLastChannelLabelData();
            if (lastChannelLabelData != null && lastChannelLabelData.getLabelName() != null) {
                categoryName = "【" + lastChannelLabelData.getLabelName() + "】";
            }
            return categoryName + name;
        }
    }

    /**
     * Only a missing info entry falls back to the default address; when an entry exists its
     * sAction is returned even if it is empty, unlike the other getters.
     */
    private String getShareUrl(int xShareType) {
        LiveShareInfo shareInfo = getShareInfo(xShareType);
        if (shareInfo == null) {
            return "http://www.share-home.example/";
        }
        return shareInfo.sAction;
    }

    /**
     * Runs from onViewCreated, because the view lookups need the inflated layout.
     */
    private void initViews() {
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_share_content);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        // Spacing is 24dp converted to pixels for the current screen density, applied across the
        // three columns.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(getActivity(), 24), false));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        BaseRecyclerAdapter<XBaseShareItem> adapter = new VoiceChatShareAdapter();
        adapter.setDatas(createShareItems());
        adapter.setOnItemClick(this);
        mRecyclerView.setAdapter(adapter);

        mTvCancel = (TextView) findViewById(R.id.tv_share_cancel);
        // Cancel goes through hide so the mShown guard applies.
        mTvCancel.setOnClickListener(v -> hide());
    }

    /**
     * dismissAllowingStateLoss lets this run from onPause or after state is saved without
     * throwing; mShown is cleared so show can work again.
     */
    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    public void hide() {
        // Clearing mShown before dismiss keeps a re-entrant hide from dismissing twice.
        if (isAdded() && mShown) {
            mShown = false;
            dismiss();
        }
    }

    public boolean isShow() {
        return mShown;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        // The dialog exists by this point, so its window can take the slide animation style.
        dialog.getWindow().getAttributes().windowAnimations = R.style.share_dialog_animation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is created, for it to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFullscreenAlpha);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.a_voice_chat_share_dialog_fragment, container, false);
        return contentView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen, for example when a share opens another app, closes the sheet unless
        // the fragment is hidden.
        if (!isHidden()) {
            dismiss();
        }

    }

    @Override
    public void onShareFailed(XBaseShareItem item, String msg) {
        // Reports the channel, content type and failure message to the APM code.
        ShareAPMCode.Code.reportFailed(item.getShareType().toString(), item.getContentType().toString(), msg);
    }

    @Override
    public void onShareSuccess(XBaseShareItem item) {
        // Marks the share as local on the React service when that service is registered.
        IReactService service = ServiceCenter.getInstance().getService(IReactService.class);
        if (service != null) {
            service.setLocalShare(true);
        }

        ShareAPMCode.Code.reportSuccess(item.getShareType().toString(), item.getContentType().toString());
        // The toast is posted one second later through the main handler and uses the application
        // context, so it still works after this fragment has been dismissed.
        ArkValue.gMainHandler.postDelayed(() -> {
            ToastUtil3.getInstance().showToast(ArkValue.gContext.getString(R.string.voice_chat_share_success));
        }, 1000);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full width, content height, bottom gravity and a transparent background make the
            // dialog sit as a sheet at the bottom of the screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    public void show(FragmentManager manager) {
        // The flag is set before super.show so that a second call made before the fragment is
        // attached is ignored.
        if (!isAdded() && !mShown) {
            mShown = true;
            super.show(manager, TAG);
        }
    }

    @Override
    public void onItemClick(XBaseShareItem xBaseShareItem, int position) {
        // The sheet is hidden before the share starts, whichever channel was picked.
        hide();
        XShareAction action = xBaseShareItem.createShareAction();
        if (action != null) {
            // The ShareSuccessAction branch depends on the clicked item being the private-letter
            // item, whose title, content, image and URL fill the MsgShareType.
            if (action instanceof ShareSuccessAction) {
                HuYaPersonalLetterShareItem paramItem = (HuYaPersonalLetterShareItem) xBaseShareItem;
                IIMNavigation navigation = ServiceCenter.getInstance().getService(IIMNavigation.class);
                L.info(TAG, "onItemClick jump url:" + paramItem.url);
                if (navigation != null && getActivity() != null) {
                    MsgShareType msgShareType = new MsgShareType();
                    msgShareType.sTitle = paramItem.shareTitle;
                    msgShareType.sBody = paramItem.content;
                    msgShareType.sPic = paramItem.imageUrl;
                    msgShareType.sJumpUrl = paramItem.url;

                    // Opens the contact picker with the activity's fragment manager; the stats
                    // event is sent only when both the navigation service and the activity are
                    // present.
                    navigation.imShareToContact(getActivity(), getActivity().getSupportFragmentManager(), msgShareType);
                    StatReporter2.event("Click/Makefriends/Share/Huyaletter", "点击/交友/分享/星河私信");
                }
            } else {
                // Other channels run their own action with this fragment as result listener, then
                // log a click event tagged with the channel label.
                action.doShareAction(xBaseShareItem, this);
                StatReporter2.event("Click/Makefriends/Share/To", "点击/交友/分享/分享渠道", getReportShareType(xBaseShareItem.getShareType()));
            }
        } else {
            // With no action nothing is shared, and the dialog has already been hidden.
            L.error(TAG, "xShareAction is null");
        }
    }
}
