/*
 * Shows a selectable list of live channel types (games) and reports the list, its loading and
 * clicks to a host through `Listener`. At setup it fills the list from a per-uid cache. `refresh`
 * fetches a fresh list over the network, or defers the fetch until the view is attached. Each
 * successful reply is cached and passed to `initList`, which rebuilds `mChannelTypes` and rebinds
 * the adapter. `setCurrentType` later flips the checked flags on that same list, and
 * `ChannelTypeGeneralViewType` draws each entry from those flags.
 */
package com.duowan.live.channelsetting;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.HUYA.UserId;
import com.duowan.HUYA.ZhuShouGameNameInfo;
import com.duowan.HUYA.ZhuShouLiveingGameListReq;
import com.duowan.HUYA.ZhuShouLiveingGameListRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.auk.util.L;
import com.duowan.live.channelsetting.entities.ChannelType;
import com.duowan.live.common.generallistcenter.GeneralAdapter;
import com.duowan.live.common.generallistcenter.GeneralClickEvent;
import com.duowan.live.common.generallistcenter.GeneralViewModel;
import com.duowan.live.common.widget.CommonListBlock;
import com.duowan.networkmars.wup.WupHelper;
import com.dallevex.component.login.LoginProperties;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.login.api.TokenInfo;
import com.dallevex.live.channelinfo.impl.wup.IChannelInfoWup;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import app.core.ChannelTypeUtils;
import app.core.CrashSafeListUtil;
import app.core.GeneralClickHandler;
import app.core.GeneralItem;
import app.core.NetworkDispatcher;
import app.core.StatReporter2;

public class ChannelTypeList extends CommonListBlock {

    public static final String TAG = "ChannelTypeList";

    /**
     * Shared list, rebuilt in place by initList, handed to the listener and the view model, and
     * mutated by setCurrentType; holders of the reference see every later change.
     */
    public List<ChannelType> mChannelTypes = new ArrayList<>();
    /**
     * Set by refresh while detached and consumed by onAttachedToWindow, so at most one deferred
     * fetch runs per attach.
     */
    public boolean mNeedRefreshData = false;
    public Listener mListener;

    public ChannelTypeList(Context context) {
        super(context);
        setupList();
    }

    public ChannelTypeList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupList();
    }

    /**
     * Shared setup for both constructors: registers with ArkUtils, wires the empty-state retry and
     * shows cached data at once, without waiting for the network.
     */
    public final void setupList() {
        // The layout editor cannot reach ArkUtils, login or the cache, so preview stops here.
        if (isInEditMode()) {
            return;
        }

        // Paired with the unregister in onDetachedFromWindow.
        ArkUtils.register(this);

        setEmptyAction(new EmtpyBtnAction() {
            @Override
            public void onEmptyBtnClick() {
                refresh();
            }

        });
        //先用本地缓存的列表
        ArrayList<ZhuShouGameNameInfo> localGameName = ChannelInfoConfig.getGameListCache(LoginApi.getUid());
        // The cache is keyed by the current uid; if it is empty the list stays blank until a fetch
        // succeeds.
        if (!FP.empty(localGameName)) {
            L.info(TAG, "initList from cache");
            initList(localGameName);
        }
    }

    public List<ChannelType> getChannelTypes(){
        return mChannelTypes;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clears the flag before fetching, so a second attach does not repeat the request.
        if (mNeedRefreshData) {
            mNeedRefreshData = false;
            getGameNameInfo();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        ArkUtils.unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * A fetch only starts while attached, because the subscription is bound to this view through
     * RxLife.
     */
    public void refresh() {
        boolean isAttached = isAttachedToWindow();
        if (!isAttached) {
            mNeedRefreshData = true;
        } else {
            getGameNameInfo();
        }
    }

    /**
     * Only an entry whose id matches and that allows checking stays checked; all others are
     * cleared. For a label game, a match is also cleared when its action type differs from the
     * stored last label type. So if two entries share the id and the stored label type is 2, only
     * the one with action type 2 ends up checked.
     */
    public void setCurrentType(int gameId) {
        for (ChannelType ct : mChannelTypes) {
            if (ct.getiGameId() == gameId && ct.isAllowCheck()) {
                ct.setIsChecked(true);
                if (ChannelTypeUtils.isLabelGame(gameId)) {
                    ChannelInfoConfig.LastChannelLabel lastChannelLabel = ChannelInfoConfig.getLastChannelLabelData();
                    // With no stored label data the id match alone decides.
                    if (lastChannelLabel != null) {
                        if (lastChannelLabel.getLabelType() != ct.getIActionType()) {
                            ct.setIsChecked(false);
                        }
                    }
                }
            } else {
                ct.setIsChecked(false);
            }
        }
        // Redraws the rows so the selected icons follow the new flags.
        notifyDataSetChange();
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Builds the user identity from login state, the dispatcher guid and the UA, then requests the
     * game list.
     */
    private void getGameNameInfo() {
        UserId userId = new UserId();
        userId.lUid = LoginProperties.uid.get();
        userId.sGuid = NetworkDispatcher.getInstance().getGuid();
        userId.sHuYaUA = WupHelper.getHuYaUA();

        TokenInfo defaultToken = LoginApi.getDefaultToken();
        // The request is still sent with an empty token and token type 0.
        if (defaultToken == null) {
            L.error(TAG, "getUserId ResGetTicket == null...");
            userId.sToken = "";
            userId.iTokenType = 0;
        } else {
            userId.sToken = defaultToken.getToken();
            userId.iTokenType = defaultToken.getTokenType();
        }

        ZhuShouLiveingGameListReq zhuShouLiveingGameListReq = new ZhuShouLiveingGameListReq();
        zhuShouLiveingGameListReq.tId = userId;
        // A null MD5 is sent with the request.
        zhuShouLiveingGameListReq.sMd5 = null;

        // The request runs on the io scheduler and its result arrives on the main thread, so
        // initList touches views on the UI thread.
        NS.get(IChannelInfoWup.class).getZhuShouLiveingGameList(zhuShouLiveingGameListReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(RxLife.as(this)).subscribe(new WupObserver<ZhuShouLiveingGameListRsp>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                L.error(TAG, "getZhuShouLiveingGameList error %s", e.toString());
                // A null response makes handleGameListResponse return at once, so on failure the
                // cached or previous list stays on screen.
                handleGameListResponse(null);
            }

            @Override
            public void onNext(ZhuShouLiveingGameListRsp response) {
                if (response == null) {
                    L.warn(TAG, "getZhuShouLiveingGameList response=null");
                    return;
                }
                handleGameListResponse(response);
            }
        });
    }

    /**
     * The cache is written before initList, so the next setup shows this reply. A missing reply or
     * game vector changes nothing.
     */
    public final void handleGameListResponse(ZhuShouLiveingGameListRsp response) {
        if (response == null || response.vGameInfo == null) {
            return;
        }
        ChannelInfoConfig.setGameListCache(LoginApi.getUid(), response.vGameInfo);
        L.info(TAG, "initList from getGameNameInfo");
        initList(response.vGameInfo);
    }

    /**
     * Rebuilds the list from scratch and installs a new adapter on every call, whether the data
     * comes from the cache or the network.
     */
    private void initList(ArrayList<ZhuShouGameNameInfo> gameNameInfos) {
        L.info(TAG, "initList,size=%d", gameNameInfos.size());

        CrashSafeListUtil.clear(mChannelTypes);
        for (ZhuShouGameNameInfo itemInfo : gameNameInfos) {
            if (itemInfo == null) {
                L.warn(TAG, "get live game name resp info null");
                continue;
            }
            // Label games and make-friends games are forced to screen type 1 before conversion,
            // and the mutated info objects are the same ones cached by handleGameListResponse.
            if (ChannelTypeUtils.isLabelGame(itemInfo.iGameId)) {
                itemInfo.iScreenType = 1;
            }

            if (ChannelTypeUtils.isMakeFriendsGame(itemInfo.iGameId)) {
                itemInfo.iScreenType = 1;
            }
            ChannelType channelType = ChannelType.channelTypeConvert(itemInfo);

            // The listener is asked once per converted entry; excluded entries never reach
            // mChannelTypes.
            if (mListener != null && mListener.shouldExclude(channelType)) {
                continue;
            }

            CrashSafeListUtil.add(mChannelTypes, channelType);
        }

        // Gets the live list, not a copy.
        if (mListener != null) {
            mListener.onGetChannelTypeList(mChannelTypes);
        }

        setAdapter(new GeneralAdapter<>(getContext(), ChannelTypeGeneralViewType.class, R.layout
                .yr_channelsetting_channel_type_item));

        // After filtering, an empty list shows the empty view, whose button calls refresh.
        if (!FP.empty(mChannelTypes)) {
            updateViewAndDatas(new GeneralViewModel<>(mChannelTypes));
        } else {
            showEmpty();
        }

        L.info(TAG, "initList,finish");
        if (mListener != null) {
            mListener.onFinish();
        }


        // Installed again on each rebuild; the stat event fires only for make-friends games.
        setGeneralClick(new GeneralClickHandler() {
            @Override
            public void onGeneralClick(View view, GeneralClickEvent.GeneralData generalData) {
                super.onGeneralClick(view, generalData);

                ChannelType channelType = (ChannelType) generalData.data;
                if (channelType != null) {
                    if (ChannelTypeUtils.isMakeFriendsGame(channelType.getiGameId())) {
                        StatReporter2.event("Click/Makefriends/Live", "选择交友品类开播");
                    }
                }

                // The listener is still called when the data is null, and its boolean result is
                // ignored.
                if (mListener != null) {
                    mListener.onChannelTypeClick(channelType);
                }
            }
        });
    }

    /**
     * Binds one ChannelType to a row and attaches click data to it.
     */
    public static class ChannelTypeGeneralViewType extends GeneralItem {
        public ChannelType gameNameInfo;

        public ChannelTypeGeneralViewType(int gType, boolean hasHeader, int spanSize, int spanColumnIndex,
                Object viewData) {
            super(gType, hasHeader, spanSize, spanColumnIndex, viewData);
        }

        @Override
        public void setViewData(View convertView, List<GeneralItem> datas) {
            // Rows whose data is not a ChannelType are hidden instead of drawn.
            if (mViewData != null && mViewData instanceof ChannelType) {
                gameNameInfo = (ChannelType) mViewData;

                TextView tvName = convertView.findViewById(R.id.tv_name);
                tvName.setText(Html.fromHtml("<font size='15' color='#333333'>" + gameNameInfo.getsChineseName() +
                        "</font>"));
                int drawableId = 0;
                // Tips 1 and 2 add a hot or new badge on the right; any other value passes 0,
                // which clears the drawable.
                if (gameNameInfo.getITips() == 1) {
                    drawableId = R.drawable.yr_channel_tab_hot;
                } else if (gameNameInfo.getITips() == 2) {
                    drawableId = R.drawable.yr_channel_tab_new;
                }
                tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);


                TextView tvDesc = convertView.findViewById(R.id.tv_desc);

                if (StringUtils.isNullOrEmpty(gameNameInfo.getSGameDesc())) {
                    tvDesc.setVisibility(GONE);
                } else {
                    tvDesc.setVisibility(VISIBLE);
                    tvDesc.setText(gameNameInfo.getSGameDesc());

                }

                ImageView imageView = convertView.findViewById(R.id.iv_selected);
                // INVISIBLE keeps the icon's space, so rows line up whether checked or not.
                imageView.setVisibility(gameNameInfo.isChecked() ? VISIBLE : View.INVISIBLE);

                TextView tvLive = convertView.findViewById(R.id.tv_vip_live);
                // The label shows only for entries that cannot be checked.
                tvLive.setVisibility(!gameNameInfo.isAllowCheck() ? VISIBLE : GONE);

                // The tag carries this item and its ChannelType, which onGeneralClick reads back
                // as generalData.data.
                convertView.setTag(new GeneralClickEvent.GeneralData(this, gameNameInfo));
                convertView.setOnClickListener(mClickEvent);
            } else {
                convertView.setVisibility(GONE);
            }
        }
    }

    /**
     * Host callbacks: shouldExclude during each rebuild, onGetChannelTypeList and onFinish after
     * it, onChannelTypeClick on row taps.
     */
    public interface Listener {
        void onFinish();

        boolean shouldExclude(ChannelType channelType);

        boolean onChannelTypeClick(ChannelType channelType);

        void onGetChannelTypeList(List<ChannelType> channelTypes);
    }
}
