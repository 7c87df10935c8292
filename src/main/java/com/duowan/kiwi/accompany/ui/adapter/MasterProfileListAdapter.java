/*
 * Binds a list of accompany master profiles into a RecyclerView. Masters sitting on a seat whose
 * iSeatTypeV2 is 2 get a reception-style row, and everyone else gets a normal row. setData
 * supplies three collections together: profiles, meeting seats, and reception evaluation summaries
 * keyed by uid. The binding methods look up each master's seat and summary by uid from these. Each
 * bound row gets a fresh ProfileCallback holding the master's uid; it handles order, IM and avatar
 * clicks and reports clicks with parameters from getReportParams. Reception rows also wire a
 * rating entry that asks the server for a rating panel and opens it when a rating is allowed.
 */
package com.duowan.kiwi.accompany.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.AccompanyMasterProfile;
import com.duowan.HUYA.AccompanyMasterSkillDetail;
import com.duowan.HUYA.AccompanyMasterSkillProfile;
import com.duowan.HUYA.AccompanySkillProfile;
import com.duowan.HUYA.GetReceptionRatingPanelReq;
import com.duowan.HUYA.GetReceptionRatingPanelRsp;
import com.duowan.HUYA.MeetingSeat;
import com.duowan.HUYA.ReceptionEvaluateSummary;
import com.duowan.HUYA.UserBase;
import com.duowan.HUYA.UserId;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.accompany.api.AccompanyEvent;
import com.duowan.kiwi.accompany.api.view.MasterLevelViewExtKt;
import com.duowan.kiwi.accompany.impl.order.CommonActionProxy;
import com.duowan.kiwi.accompany.ui.holder.CommonViewHolder;
import com.duowan.kiwi.accompany.ui.order.evaluate.ui.EvaluationPopupWindow;
import com.duowan.kiwi.accompany.ui.widget.NewMasterProfileHeaderView;
import com.duowan.kiwi.accompany.ui.widget.NewMasterProfileView;
import com.duowan.kiwi.accompany.ui.widget.OnProfileCallback;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.ui.widget.view.MasterLevelView;
import com.duowan.system.AppConstant;
import com.google.gson.JsonObject;
import com.dallevex.mtp.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.core.ParseUtil2;
import app.core.ListUtils;
import app.core.MapUtils2;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

public class MasterProfileListAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; SPECIAL is the reception-style row.
     */
    public static final int SPECIAL = 0;
    public static final int NORMAL = 1;
    public final Activity mActivity;
    /**
     * Starts as an immutable empty list so getItemCount is 0 before setData is called; setData
     * replaces it with the filtered profile list.
     */
    @NonNull
    public List<AccompanyMasterProfile> mProfiles = Collections.emptyList();
    /**
     * Seats are matched to profiles by lUid and held by reference exactly as passed to setData.
     */
    @NonNull
    public List<MeetingSeat> meetingSeats = Collections.emptyList();
    /**
     * Keyed by master uid and read only when binding SPECIAL rows.
     */
    @NonNull
    public Map<Long, ReceptionEvaluateSummary> mReceptionEvaluateSummaryMap = Collections.emptyMap();

    public MasterProfileListAdapter(Activity activity) {
        mActivity = activity;
    }

    /**
     * Drops null entries and entries whose tUserBase is null by removing them through the iterator
     * ListUtils gives for the list, then returns that same list object. Binding relies on this,
     * because the SPECIAL path and setupReceptionItem read profile.tUserBase.lUid without a null
     * check.
     */
    private List<AccompanyMasterProfile> filterData(List<AccompanyMasterProfile> list) {
        for (Iterator<AccompanyMasterProfile> it = ListUtils.iterator(list); it.hasNext(); ) {
            AccompanyMasterProfile item = it.next();
            if (item == null || item.tUserBase == null) {
                it.remove();
            }
        }
        return list;
    }

    /**
     * Linear scan returning the first seat whose lUid equals uid, so with duplicate uids the
     * earliest seat wins; a null list or no match gives null.
     */
    @Nullable
    public static MeetingSeat findMeetingSeat(List<MeetingSeat> seatList, long uid) {
        if (seatList != null) {
            for (MeetingSeat meetingSeat : seatList) {
                if (meetingSeat.lUid == uid) {
                    return meetingSeat;
                }
            }
        }
        return null;
    }

    @Override
    @NonNull
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Unknown view types fall back to the same layout as NORMAL.
        if (viewType == SPECIAL) {
            return new CommonViewHolder(ViewInflater.inflate(parent.getContext(), R.layout.ac_normal_single_master_profile_layout, parent, false));
        } else if (viewType == NORMAL) {
            return new CommonViewHolder(ViewInflater.inflate(parent.getContext(), R.layout.ac_special_single_master_profile_layout, parent, false));
        }
        return new CommonViewHolder(ViewInflater.inflate(parent.getContext(), R.layout.ac_special_single_master_profile_layout, parent, false));
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // An out-of-range position or a null entry leaves the holder as it was.
        AccompanyMasterProfile profile = ListUtils.get(mProfiles, position, null);
        if (profile == null) {
            return;
        }
        switch (viewType) {
            case SPECIAL:
                // tUserBase is non-null here because setData filtered out profiles without it.
                long uid = profile.tUserBase.lUid;
                ReceptionEvaluateSummary summary = MapUtils2.get(mReceptionEvaluateSummaryMap, uid, null);
                // A SPECIAL row with no summary for its uid is bound with an empty summary, so a
                // recycled holder never keeps the previous master's content.
                setupReceptionItem(holder, profile, summary != null ? summary : new ReceptionEvaluateSummary());
                break;
            case NORMAL:
                setupNormalItem(holder, profile);
                break;
            }
    }

    @Override
    public int getItemCount() {
        return mProfiles.size();
    }

    /**
     * Binds a normal row: profile, a click callback tied to this master's uid, the seat label and
     * the level badge. Every branch of the seat logic calls setSeatName, so a reused view never
     * keeps a previous master's seat label.
     */
    private void setupNormalItem(@NonNull CommonViewHolder holder, AccompanyMasterProfile profile) {
        NewMasterProfileView itemView = (NewMasterProfileView) holder.itemView;
        itemView.initViews();
        long masterUid = profile.tUserBase != null ? profile.tUserBase.lUid : -1;
        itemView.setProfile(profile);
        itemView.setOnProfileCallback(new ProfileCallback(masterUid));
        MeetingSeat seat = findMeetingSeat(meetingSeats, masterUid);
        if (seat != null) {
            String name = seat.sName;
            if (!StringUtils.isNullOrEmpty(name)) {
                // The seat label comes from the first run of digits in the seat name. For a name
                // like "Seat 3" the match is "3", which is parsed to 3 and formatted with
                // live_seat_index_text, with seat.iPos given to the parser as the fallback value.
                // A name with no digits is shown as is, and an empty name uses iPos directly.
                Matcher matcher = Pattern.compile("\\d+").matcher(name);
                if (matcher.find()) {
                    int seatName = ParseUtil2.parseInt(matcher.group(0), seat.iPos);
                    itemView.setSeatName(BaseApp.gContext.getString(R.string.live_seat_index_text, seatName));
                } else {
                    itemView.setSeatName(name);
                }
            } else {
                itemView.setSeatName(BaseApp.gContext.getString(R.string.live_seat_index_text, seat.iPos));
            }
        } else {
            // Masters not on any seat get no seat label.
            itemView.setSeatName(null);
        }

        MasterLevelView mMasterLevelView = (MasterLevelView) holder.get(R.id.master_level);
        // setMasterLevelX needs a FragmentManager supplier, so the level badge is only set up when
        // the host activity is a FragmentActivity.
        if (mActivity instanceof FragmentActivity) {
            MasterLevelViewExtKt.setMasterLevelX(mMasterLevelView, ((FragmentActivity) mActivity)::getSupportFragmentManager,
                    profile.tLevel);
        }

    }

    /**
     * 识别接待
     * @param holder view持有者
     * @param profile 主播信息
     * @param receptionSummary 接待信息
     */
    private void setupReceptionItem(@NonNull CommonViewHolder holder, AccompanyMasterProfile profile, ReceptionEvaluateSummary receptionSummary) {
        NewMasterProfileHeaderView itemView = (NewMasterProfileHeaderView) holder.itemView;
        itemView.initViews();
        long masterUid = profile.tUserBase.lUid;
        itemView.setProfile(profile, receptionSummary);
        itemView.setOnProfileCallback(new ProfileCallback(masterUid));
        // The listener is reassigned on every bind and captures this row's masterUid, so a
        // recycled holder always acts on the master it currently shows.
        holder.get(R.id.ac_reception_comment_entry).setOnClickListener(v -> {
            // A false result from loginAlert ends the click here.
            if (!ServiceCenter2.getService(ISPringBoardHelper.class).loginAlert(mActivity, R.string.bs_login)) {
                return;
            }
            // Users can't rate themselves; comparing with the logged-in uid stops the click before
            // any request is sent.
            if (masterUid == ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()) {
                ToastUtil.showToastResId(R.string.no_ratings_for_yourself);
                return;
            }
            long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
            // The request pairs the viewer's uid (tId) with the master being rated (lWaiterUid).
            GetReceptionRatingPanelReq request = new GetReceptionRatingPanelReq();
            UserId userId = new UserId();
            userId.lUid = uid;
            request.tId = userId;
            request.lWaiterUid = masterUid;
            String title = "ReceptionCommentPresenter";
            KLog.verbose("fetchTagsMap req:" + request);
            CommonActionProxy.INSTANCE.acGetReceptionEvaluateTags(request, new DataCallback<GetReceptionRatingPanelRsp>() {
                @Override
                public void onError(@NonNull CallbackError e) {
                    KLog.verbose("GetReceptionRatingPanelRsp error:" + e);
                }

                @Override
                public void onResponse(GetReceptionRatingPanelRsp response, Object extra) {
                    // The response is handled on the main thread because it may start an activity
                    // or show a toast.
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only iHasRateChance == 1 opens the rating panel, passing the whole
                            // response as a Parcelable extra along with the master uid and the
                            // title tag. Any other value shows the server's sMsg, a null response
                            // does nothing, and errors are only logged.
                            if (response != null && response.iHasRateChance == 1) {
                                mActivity.startActivity(new Intent(mActivity, EvaluationPopupWindow.class)
                                        .putExtra("evaluate_type", title)
                                        .putExtra("waiter_uid", masterUid)
                                        .putExtra("rating_panel_rsp", (Parcelable) response));
                            } else if (response != null) {
                                ToastUtil.showToast(response.sMsg);
                            }
                        }
                    });
                }
            });

        });

        MasterLevelView mMasterLevelView = (MasterLevelView) holder.get(R.id.master_level);
        if (mActivity instanceof FragmentActivity) {
            MasterLevelViewExtKt.setMasterLevelX(mMasterLevelView, ((FragmentActivity) mActivity)::getSupportFragmentManager,
                    profile.tLevel);
        }
    }

    /**
     * 坐在类型为2的麦位上的主播使用接待样式，其余使用普通样式
     * @param position 位置
     * @return 条目类型
     */
    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public int getItemViewType(int position) {
        AccompanyMasterProfile mAccompanyMasterProfile = ListUtils.get(mProfiles, position, null);
        if (mAccompanyMasterProfile!=null && mAccompanyMasterProfile.tUserBase!=null){
            MeetingSeat seat = findMeetingSeat(meetingSeats, mAccompanyMasterProfile.tUserBase.lUid);
            if (seat!=null&&seat.iSeatTypeV2==2) {
                return SPECIAL;
            }
        }
        // Out-of-range positions, profiles without tUserBase and masters without a seat all fall
        // back to NORMAL.
        return NORMAL;
    }

    /**
     * Replaces all three data sources together and redraws the whole list. Profiles are filtered
     * first so binding can rely on tUserBase being present. The seat list and summary map are
     * stored as given, so later changes to them show only after the next notify.
     */
    public void setData(@NonNull List<AccompanyMasterProfile> list, @NonNull List<MeetingSeat> meetingSeats, @NonNull Map<Long, ReceptionEvaluateSummary> receptionEvaluateSummaryMap) {
        mProfiles = filterData(list);
        this.meetingSeats = meetingSeats;
        mReceptionEvaluateSummaryMap = receptionEvaluateSummaryMap;
        notifyDataSetChanged();
    }

    /**
     * Created for each bound row and holding that row's master uid; the order and IM actions run
     * the login check first, while the avatar click does not.
     */
    public class ProfileCallback implements OnProfileCallback {
        public long uid;

        public ProfileCallback(long uid) {
            this.uid = uid;
        }

        @Override
        @SuppressLint("AvoidExMethodDefaultNull")
        public void onClickOrder(AccompanyMasterProfile profile) {
            if (!ServiceCenter2.getService(ISPringBoardHelper.class).loginAlert(mActivity, R.string.bs_login)) {
                return;
            }
            if (uid == ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()) {
                ToastUtil.showToastResId(R.string.no_order_for_self);
                return;
            }
            // skillId stays -1 unless the first skill has a tStat, in which case its iSkillId is
            // used; a first skill whose tStat.iSkillId is 12 makes the event carry 12.
            int skillId = -1;
            List<AccompanyMasterSkillDetail> vSkill = profile.vSkill;
            if (vSkill != null && !vSkill.isEmpty()) {
                AccompanyMasterSkillDetail mAccompanyMasterSkillDetail = ListUtils.get(vSkill, 0, null);
                if (mAccompanyMasterSkillDetail != null) {
                    AccompanySkillProfile mTBase = mAccompanyMasterSkillDetail.tBase;
                    AccompanyMasterSkillProfile mTStat = mAccompanyMasterSkillDetail.tStat;
                    if (mTStat != null) {
                        skillId = mTStat.iSkillId;
                    }
                }
            }
            // The click is reported, with parameters from getReportParams, before the order event
            // is sent.
            ServiceCenter2.getService(IReportModule.class).event("usr/click/orderpanel-makeorder/jiaoyouroom", getReportParams(uid));
            AppConstant.getPitaya();
            // The order event carries the master uid, the skill id, 308 or 0 depending on
            // AppConstant.getPitaya(), the current presenter uid as a string, and a literal 1.
            ArkUtils.send(new AccompanyEvent.AccompanyOrderToPayClicked(uid, skillId,
                    AppConstant.getPitaya() ? 308 : 0, String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()), 1));
        }

        @Override
        public void onImMessageClick() {
            if (!ServiceCenter2.getService(ISPringBoardHelper.class).loginAlert(mActivity, R.string.bs_login)) {
                return;
            }
            // Opens the IM message list for this master, then reports the click.
            RouterHelper.startIMMessageList(mActivity, uid);
            ServiceCenter2.getService(IReportModule.class).event("usr/click/orderpanel-message/jiaoyouroom", getReportParams(uid));

        }

        @Override
        public void onAvatarClick(AccompanyMasterProfile profile) {
            // Avatar clicks need no login and do nothing when the profile has no sClickMTJump.
            if (profile != null && !TextUtils.isEmpty(profile.sClickMTJump)) {
                ServiceCenter2.getService(ISpringBoard.class).iStart(mActivity, profile.sClickMTJump);
            }
        }
    }

    /**
     * Builds the click-report JSON: the target master uid, the viewer's uid, the master's
     * position, a fixed live type, and the current time formatted with the default locale and time
     * zone.
     */
    private JsonObject getReportParams(long uid) {
        JsonObject map = new JsonObject();
        Date currentDate = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String date = simpleDateFormat.format(currentDate);
        long ownerId = ServiceCenter2.getService(ILoginModule.class).getUid();
        // wheat is "presenter" when the master is the room's presenter. It is the seat position as
        // text when the master sits on a type-2 seat, so iPos 4 gives "4". Otherwise, including
        // masters on other seat types, it is "audience".
        String wheat = "audience";
        if (uid == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
            wheat = "presenter";
        } else {
            MeetingSeat meetingSeat = findMeetingSeat(meetingSeats, uid);
            if (meetingSeat != null && meetingSeat.iSeatTypeV2 == 2) {
                wheat = String.valueOf(meetingSeat.iPos);
            }
        }
        map.addProperty("dashen_uid", uid);
        map.addProperty("uid", ownerId);
        map.addProperty("wheat", wheat);
        map.addProperty("live_type", "peiwan");
        map.addProperty("time", date);
        return map;
    }
}
