/*
 * Drives a fixed eight-seat grid for a voice chat room, binding each seat's MeetingSeat to avatar,
 * name, charm count, noble badge, hat, mute mark and speaking wave views. The adapter always holds
 * eight MicSeatData entries: the constructor fills empty seats, and setDatas truncates or pads
 * incoming lists before swapping them in and notifying the grid. SeatViewHolder.setData reads the
 * adapter's meeting mode through its callback, so setMeetingStatMode must be called before the
 * rebind that should reflect it. Charm values are shortened by formatBeckoningValue, and noble
 * badges come from the seat's mpContext map.
 */
package com.duowan.live.voicechat.living;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.HUYA.MeetingSeat;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.duowan.live.common.widget.WaveView;
import com.duowan.live.voicechat.bean.MicSeatData;
import com.dallevex.liveconfig.api.LiveProperties;

import java.util.ArrayList;

import app.core.CrashSafeListUtil;
import app.core.ImageLoader2;
import app.core.MapUtils2;
import app.core.ParseUtil2;
import app.core.SafeArrays;
import app.core.TextUtil;

public class MicSeatAdapter extends BaseRecyclerAdapter<MicSeatData> {

    public static final String TAG = "MicSeatAdapter";

    /**
     * Compared against MeetingSeat.iLocked; only IS_SEAT_HAS_LOCKED is checked in binding, so any
     * other value is treated as unlocked.
     */
    public final static int IS_SEAT_HAS_FREE = 0;
    public final static int IS_SEAT_HAS_LOCKED = 1;
    /**
     * Both the grid size and getItemCount come from this, so the grid shows eight cells even if
     * mDataSource holds fewer.
     */
    public final static int MAX_SEAT_COUNT = 8;

    public final static int DEFAULT_FEMALE_COLOR = Color.parseColor("#FFA5F0");
    public final static int DEFAULT_MALE_COLOR = Color.parseColor("#96CAFF");
    public final static int DEFAULT_BOSS_COLOR = Color.parseColor("#FFD700");
    // 会议模式 0-默认模式; 1-大屏模式
    public int mMeetingStatMode = 0;// 会议模式

    /**
     * Starts with eight empty seats so the grid can bind before any server data arrives.
     */
    public MicSeatAdapter() {
        mDataSource = new ArrayList<MicSeatData>(MAX_SEAT_COUNT);
        for (int i = 0; i < MAX_SEAT_COUNT; i++) {
            CrashSafeListUtil.add(mDataSource, newMicSeatData(i));
        }

    }

    /**
     * Seat positions are 1-based, so list index 0 becomes iPos 1 and index 7 becomes iPos 8.
     */
    private MicSeatData newMicSeatData(int position) {
        MeetingSeat meetingSeat = new MeetingSeat();
        meetingSeat.iPos = position + 1; //座位索引
        MicSeatData micSeatData = new MicSeatData(meetingSeat);
        return micSeatData;
    }


    public int getMeetingStatMode() {
        return mMeetingStatMode;
    }

    /**
     * Checks the caller's hinted position first and only falls back to a full scan when that seat
     * does not hold lUid. Example: hint 2 with the user at index 5 scans and returns 5; returns -1
     * when no seat matches or there is no data.
     */
    public int getUpdateItemPositionByUid(int position, long lUid) {
        if (mDataSource == null) {
            return -1;
        }

        int itemSize = mDataSource.size();
        if (position >= 0 && position < itemSize) {
            MeetingSeat micSeat = CrashSafeListUtil.get(mDataSource, position, null).getMicSeat();
            if (micSeat != null && micSeat.lUid == lUid) {
                return position;
            }
        }

        for (int i = 0; i < itemSize; i++) {
            MeetingSeat micSeat = CrashSafeListUtil.get(mDataSource, i, null).getMicSeat();
            if (micSeat != null && micSeat.lUid == lUid) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public ItemViewHolder getViewHolder(View parent, int viewType) {
        return new SeatViewHolder(parent, viewType, this);
    }

    @Override
    public int getItemCount() {
        return MAX_SEAT_COUNT;
    }

    @Override
    public int getLayoutResource(int viewType) {
        return 2131494453;
    }

    /**
     * Relies on ArrayList.equals, so the result depends on MicSeatData.equals comparing entries in
     * order.
     */
    public boolean isSameList(ArrayList<MicSeatData> micSeatDatas) {
        if (micSeatDatas == null) {
            return false;
        }
        return micSeatDatas.equals(mDataSource);
    }

    /**
     * Normalises the list to eight seats: more than eight keeps the first eight in a new list,
     * while one to seven appends empty seats to the passed list itself. Example: size 3 adds seats
     * with iPos 4 to 8. An empty list is not padded and replaces the contents as is.
     */
    public void setDatas(ArrayList<MicSeatData> micSeatDatas) {
        if (micSeatDatas == null) {
            L.info(TAG, "mic seat set data data is null");
            return;
        } else {
            int size = micSeatDatas.size();
            if (size > MAX_SEAT_COUNT) {// 超出的麦位截掉，不足的补空麦位
                ArrayList<MicSeatData> subData = new ArrayList<MicSeatData>(MAX_SEAT_COUNT);
                for (int i = 0; i < MAX_SEAT_COUNT; i++) {
                    CrashSafeListUtil.add(subData, CrashSafeListUtil.get(micSeatDatas, i, null));
                }
                micSeatDatas = subData;

            } else if (size > 0 && size < MAX_SEAT_COUNT) {
                for (int i = size; i < MAX_SEAT_COUNT; i++) {
                    CrashSafeListUtil.add(micSeatDatas, newMicSeatData(i));
                }
            }
        }
        CrashSafeListUtil.clear(mDataSource);
        CrashSafeListUtil.addAll(mDataSource, micSeatDatas, false);
        // The notified range is the normalised list's size, normally eight.
        notifyItemRangeChanged(0, micSeatDatas.size());
    }

    /**
     * Does not notify; the new mode shows only when seats are next bound.
     */
    public void setMeetingStatMode(int meetingStatMode) {
        mMeetingStatMode = meetingStatMode;
    }

    public static class SeatViewHolder extends ItemViewHolder<MicSeatData, MicSeatAdapter> {
        public CircleImageView mUserAvatar;
        public TextView mTvBeckoning;
        public TextView mTvUserName;

        public FrameLayout mFlMute;
        public FrameLayout mFlDefault;
        public ImageView mIvDefault;
        public RelativeLayout mFlBeckoning;
        public ImageView mUserLevel;
        public ImageView mIvHat;

        public ImageView mIvBgBoss;// 大屏模式图标
        public ImageView mIvBossSofa;// 老大位置的沙发

        /**
         * Seven badge resources indexed by noble level minus one, so level 1 maps to the first
         * entry and level 7 to the last.
         */
        public int[] mBadgeResId = {2131233794, 2131233797, 2131233796,
                2131233793, 2131233795, 2131233792, 2131233791};

        public WaveView mAnimationView;


        public SeatViewHolder(View view, int viewType, MicSeatAdapter callback) {
            super(view, viewType, callback);
        }

        @Override
        public void initView(View view) {
            mUserAvatar = findItemView(view, R.id.seats_user_avatar);
            mTvBeckoning = findItemView(view, R.id.seats_beckoning_count);
            mTvUserName = findItemView(view, R.id.seats_beckoning_name);

            mUserLevel = findItemView(view, R.id.iv_user_level);
            mFlMute = findItemView(view, R.id.fl_mute);
            mFlDefault = findItemView(view, R.id.fl_default);
            mIvDefault = findItemView(view, R.id.iv_default);
            mFlBeckoning = findItemView(view, R.id.rl_beckoning);
            mAnimationView = findItemView(view, R.id.seats_user_avatar_animation);
            mIvHat = findItemView(view, R.id.iv_hat);
            mIvBgBoss = findItemView(R.id.iv_bg_boss);
            mIvBossSofa = findItemView(R.id.iv_boss_sofa);
        }

        @Override
        public void setData(final MicSeatData data, final int index) {
            MeetingSeat micSeat = data.getMicSeat();
            if (micSeat == null) {
                return;
            }
            MicSeatAdapter adapter = getCallback();
            boolean isBossMode = false;
            if (adapter != null && adapter.getMeetingStatMode() == 1 && micSeat.iSeatType == 1) {
                isBossMode = true;
            }

            // A uid of zero means nobody is on the seat.
            boolean isSeatHasUser = micSeat.lUid != 0;
            // A locked seat hides all user views whether or not a uid is present, and shows the
            // boss label or a seat number built from index + 1.
            if (micSeat.iLocked == IS_SEAT_HAS_LOCKED) {
                mUserAvatar.setVisibility(View.GONE);
                mFlMute.setVisibility(View.GONE);
                mFlBeckoning.setVisibility(View.GONE);
                mAnimationView.setVisibility(View.GONE);
                mTvUserName.setText(isBossMode ? ArkValue.gContext.getResources().getString(2131823895) : String.format(ArkValue.gContext.getResources().getString(2131823896), index + 1));
                mUserLevel.setVisibility(View.GONE);
                mIvHat.setVisibility(View.GONE);
                mFlDefault.setVisibility(isBossMode ? View.GONE : View.VISIBLE);
                mIvDefault.setImageResource(2131234630);
                mIvBgBoss.setVisibility(isBossMode ? View.VISIBLE : View.GONE);
                mIvBossSofa.setVisibility(isBossMode ? View.VISIBLE : View.GONE);
                mIvBossSofa.setImageResource(2131234630);
            } else {
                mFlDefault.setVisibility(isSeatHasUser ? View.GONE : View.VISIBLE);
                mUserAvatar.setVisibility(isSeatHasUser ? View.VISIBLE : View.GONE);
                mFlBeckoning.setVisibility(isSeatHasUser ? View.VISIBLE : View.GONE);
                // Either flag marks the seat as muted, and a muted user never gets the speaking
                // wave.
                boolean isMute = (micSeat.iMute == 1 || micSeat.iSilence == 1);
                mFlMute.setVisibility(isMute ? View.VISIBLE : View.GONE);
                mIvBgBoss.setVisibility(isBossMode ? View.VISIBLE : View.GONE);
                if (isSeatHasUser) {
                    mIvBossSofa.setVisibility(View.GONE);
                    setBeckoningValue(micSeat);
                    // Nicknames are cut to five characters before display.
                    String userName = TextUtil.ellipsize(micSeat.sNick, 5);
                    mTvUserName.setText(userName);
                    String userAvatarUrl = micSeat.sAvatarUrl;
                    if (TextUtils.isEmpty(userAvatarUrl)) {
                        // The fallback avatar depends on which main module is running.
                        if ("VoiceChatSdk".equals(LiveProperties.mainModuleName.get())) {
                            mUserAvatar.setImageResource(2131234321);
                        } else {
                            mUserAvatar.setImageResource(2131233945);
                        }
                    } else {
                        ImageLoader2.loadImage(mUserAvatar, userAvatarUrl);
                    }

                    String seatHat = micSeat.sSeatUrl;
                    if (!TextUtils.isEmpty(seatHat)) {
                        mIvHat.setVisibility(View.VISIBLE);
                        ImageLoader2.displayImage(mIvHat.getContext(), mIvHat, seatHat, 0);
                    } else {
                        mIvHat.setVisibility(View.GONE);
                    }

                    if (isBossMode) {
                        mUserAvatar.setBorderColor(DEFAULT_BOSS_COLOR);
                    } else {
                        // Gender 0 selects the female colour; any other value selects the male
                        // colour.
                        mUserAvatar.setBorderColor(micSeat.iGender == 0 ? DEFAULT_FEMALE_COLOR : DEFAULT_MALE_COLOR);
                    }
                    int nobleLevel = getNobleLevel(micSeat);
                    if (nobleLevel > 0) {
                        int resId = getLevelResId(nobleLevel);
                        if (resId != 0) {
                            mUserLevel.setImageResource(resId);
                            mUserLevel.setVisibility(View.VISIBLE);
                        } else {
                            mUserLevel.setVisibility(View.GONE);
                        }
                    } else {
                        mUserLevel.setVisibility(View.GONE);
                    }


                    // The wave runs only for an unmuted seat whose data reports speaking;
                    // otherwise it is stopped so a recycled view does not keep animating.
                    if (isMute) {
                        mAnimationView.stop();
                    } else if (data.isSpeaking()) {
                        if (isBossMode) {
                            mAnimationView.setColor(DEFAULT_BOSS_COLOR);
                        } else {
                            mAnimationView.setColor(micSeat.iGender == 0 ? DEFAULT_FEMALE_COLOR : DEFAULT_MALE_COLOR);
                        }
                        mAnimationView.start();
                    } else {
                        mAnimationView.stop();
                    }
                } else {
                    // Empty, unlocked seat: all user views are hidden and the placeholder or boss
                    // sofa is shown instead.
                    mIvHat.setVisibility(View.GONE);
                    mAnimationView.setVisibility(View.GONE);
                    mAnimationView.stop();
                    mUserAvatar.setVisibility(View.GONE);
                    mFlMute.setVisibility(View.GONE);
                    mFlBeckoning.setVisibility(View.GONE);
                    mUserLevel.setVisibility(View.GONE);
                    mIvDefault.setImageResource(2131234628);

                    mIvBossSofa.setVisibility(isBossMode ? View.VISIBLE : View.GONE);
                    mIvBossSofa.setImageResource(2131234616);

                    mTvUserName.setText(isBossMode ? ArkValue.gContext.getResources().getString(2131823895) : String.format(ArkValue.gContext.getResources().getString(2131823896), index + 1));
                    mFlDefault.setVisibility(isBossMode ? View.GONE : View.VISIBLE);
                }
            }
        }

        // 数值较大时以w(万)为单位显示
        public static String formatBeckoningValue(long value) {
            // Positive values of 100000 or more use two decimals below one million and one above.
            // Examples: 123456 becomes 1234 after division, giving "12.34w"; 1234567 becomes 1234,
            // giving "123.4w". Values up to 99999 print as is.
            String formatValue;
            if (value > 0) {
                if (value < 100000) {
                    formatValue = String.valueOf(value);
                } else if (value < 1000000) {
                    value = value / 100;
                    int integer = (int) (value / 100);
                    int d1 = (int) (value % 100 / 10);
                    int d2 = (int) (value % 10);
                    String d = "." + String.valueOf(d1) + String.valueOf(d2);
                    formatValue = String.format("%d%sw", integer, d);
                } else {
                    value = value / 1000;
                    int integer = (int) (value / 10);
                    int d1 = (int) (value % 10);
                    String d = "." + String.valueOf(d1);
                    formatValue = String.format("%d%sw", integer, d);
                }
            } else {
                // Negative values use different cut-offs: down to -9999 print as is, then two
                // decimals, then one, then none. Integer division truncates toward zero, so -12345
                // gives -123, integer -1, rest 23 and "-1.23w"; -123456 gives "-12.3w"; -2345678
                // gives "-234w".
                if (value > -10000) {
                    formatValue = String.valueOf(value);
                } else if (value > -100000) {
                    value = value / 100;
                    int integer = (int) (value / 100);
                    int rest = (int) (Math.abs(value) % 100);
                    int d1 = rest / 10;
                    int d2 = rest % 10;
                    String d = "." + String.valueOf(d1) + String.valueOf(d2);
                    formatValue = String.format("%d%sw", integer, d);
                } else if (value > -1000000) {
                    value = value / 100;
                    int integer = (int) (value / 100);
                    int d = (int) (Math.abs(value) % 100 / 10);
                    formatValue = String.format("%d.%dw", integer, d);
                } else {
                    value = value / 10000;
                    int integer = (int) (value);
                    formatValue = String.format("%dw", integer);
                }
            }
            return formatValue;
        }

        /**
         * Turns a 1-based level into a badge id; 0 means no badge, for example level 8 or above.
         */
        private int getLevelResId(int level) {
            level = level - 1;
            if (level >= 0 && level < mBadgeResId.length) {
                return SafeArrays.getInt(mBadgeResId, level, 0);
            }
            return 0;
        }

        /**
         * Reads noble_level from the seat context map, but noble_super_god equal to 1 overrides it
         * with 7, the last badge. A parse exception yields 0, which hides the badge.
         */
        private int getNobleLevel(MeetingSeat micSeat) {
            if (micSeat == null) {
                return 0;
            }
            int nobleLevel = 0;
            if (MapUtils2.containsKey(micSeat.mpContext, "noble_level", false)) {
                try {
                    nobleLevel = ParseUtil2.parseInt(MapUtils2.get(micSeat.mpContext, "noble_level", ""), 0);
                } catch (Exception e) {
                    nobleLevel = 0;
                }
            }
            if (MapUtils2.containsKey(micSeat.mpContext, "noble_super_god", false)) {
                try {
                    if (ParseUtil2.parseInt(MapUtils2.get(micSeat.mpContext, "noble_super_god", ""), 0) == 1) {
                        return 7;
                    }
                } catch (Exception e) {
                    return 0;
                }
            }
            return nobleLevel;
        }

        /**
         * When parsing throws, the raw sCharm text is shown unformatted.
         */
        private void setBeckoningValue(MeetingSeat micSeat) {
            if (micSeat == null) {
                return;
            }

            String beckoningStr = micSeat.sCharm;
            try {
                long beckoingInt = ParseUtil2.parseLong(beckoningStr, 0);
                beckoningStr = formatBeckoningValue(beckoingInt);
            } catch (Exception e) {
                L.info(TAG, "ClassCast error when setting beckoning");
            }
            mTvBeckoning.setText(beckoningStr);
            int length = beckoningStr.length();
            // Strings longer than six characters, such as "12345.6w" from 123456789, drop to 8sp
            // so they fit the badge; "123.4w" stays at 10sp.
            if (length > 6) {
                mTvBeckoning.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
            } else {
                mTvBeckoning.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            }
        }
    }
}
