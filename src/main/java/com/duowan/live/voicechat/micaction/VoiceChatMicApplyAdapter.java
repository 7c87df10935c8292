/*
 * Binds a list of mic-seat applicants to rows that show a 1-based index, the nickname, the avatar
 * with its noble level, and accept and reject buttons. setDatas refills the adapter's own
 * mDataSource and caps it at MAX_COUNT entries. Row button clicks reach a MicApplyActionListener
 * held only through a WeakReference, so once that listener is collected the clicks do nothing.
 */
package com.duowan.live.voicechat.micaction;

import android.view.View;
import android.widget.TextView;

import com.duowan.HUYA.ApplyUser;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.duowan.live.common.viphead.NobleAvatarView;
import com.dallevex.liveconfig.api.LiveProperties;
import com.dallevex.mtp.utils.FP;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.core.CrashSafeListUtil;
import app.core.ImageLoader2;
import app.core.MapUtils2;
import app.core.ParseUtil2;

/**
 * 上麦申请的adapter
 */
public class VoiceChatMicApplyAdapter extends BaseRecyclerAdapter<ApplyUser> {
    public interface MicApplyActionListener {
        void acceptApply(ApplyUser applyUser);

        void rejectApply(ApplyUser applyUser);
    }

    /**
     * Weak, so the adapter does not keep its host alive; each click reads it again and does
     * nothing if it has been cleared.
     */
    public WeakReference<MicApplyActionListener> mListener;

    public VoiceChatMicApplyAdapter(MicApplyActionListener callback) {
        mListener = new WeakReference<MicApplyActionListener>(callback);
    }

    @Override
    public ItemViewHolder getViewHolder(View itemView, int position) {
        return new VoiceChatMicViewHolder(itemView, position, this);
    }

    public static final int MAX_COUNT = 250;

    /**
     * Null or empty input clears the rows. A longer list is cut to its first MAX_COUNT entries
     * before the adapter's list is cleared and refilled. Example: 300 applicants leaves entries 0
     * to 249.
     */
    @Override
    public void setDatas(List<ApplyUser> data) {
        if (FP.empty(data)) {
            CrashSafeListUtil.clear(mDataSource);
            notifyDataSetChanged();
            return;
        }
        if (data.size() > MAX_COUNT) {
            data = CrashSafeListUtil.subListCopy(data, 0, MAX_COUNT, new ArrayList<ApplyUser>());
        }
        CrashSafeListUtil.clear(mDataSource);
        CrashSafeListUtil.addAll(mDataSource, data, false);
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutResource(int viewType) {
        return R.layout.vc_item_player_apply_layout;
    }

    public static class VoiceChatMicViewHolder extends ItemViewHolder<ApplyUser, VoiceChatMicApplyAdapter> {

        public TextView mTvIndex, mTvUserName, mTvAccept, mTvReject;
        public NobleAvatarView mUserAvatar;

        public VoiceChatMicViewHolder(View itemView, int position, VoiceChatMicApplyAdapter adapter) {
            super(itemView, position, adapter);
        }

        @Override
        public void initView(View view) {
            mTvIndex = findItemView(itemView, R.id.tv_index);
            mTvUserName = findItemView(itemView, R.id.tv_uer_name);
            mTvAccept = findItemView(itemView, R.id.tv_accept);
            mTvReject = findItemView(itemView, R.id.tv_reject);
            mUserAvatar = findItemView(itemView, R.id.avatar);
        }

        @Override
        public void setData(final ApplyUser user, int position) {
            // position is zero-based, so the first row shows "1".
            mTvIndex.setText(String.valueOf(position + 1));
            mTvUserName.setText(user.sNick);
            if (FP.empty(user.sAvatarUrl)) {
                if ("VoiceChatSdk".equals(LiveProperties.mainModuleName.get())) {
                    mUserAvatar.getAvatarImageView().setImageResource(R.drawable.vc_head_test);
                } else {
                    mUserAvatar.getAvatarImageView().setImageResource(R.drawable.vc_icon_default_head);
                }
            } else {
                ImageLoader2.displayImage(mUserAvatar.getAvatarImageView(), user.sAvatarUrl);
            }
            mUserAvatar.setNobleLevel(getNobleLevel(user));
            // Both listeners are set again on every bind and capture this row's user, so a
            // recycled holder acts on the user it now shows.
            mTvAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MicApplyActionListener listener = getCallback().mListener.get();
                    if (listener != null) {
                        listener.acceptApply(user);
                    }
                }
            });

            mTvReject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MicApplyActionListener listener = getCallback().mListener.get();
                    if (listener != null) {
                        listener.rejectApply(user);
                    }
                }
            });
        }

        /**
         * Reads "noble_level" from mpContext as an int, defaulting to 0. A "noble_super_god" value
         * of 1 overrides it with 7. Examples: "4" with "1" gives 7, and "4" with "0" gives 4. An
         * exception in the second block resets the result to 0, even when the first block found a
         * level.
         */
        private int getNobleLevel(ApplyUser user) {
            if (user == null) {
                return 0;
            }
            int nobleLevel = 0;
            if (MapUtils2.containsKey(user.mpContext, "noble_level", false)) {
                try {
                    nobleLevel = ParseUtil2.parseInt(MapUtils2.get(user.mpContext, "noble_level", ""), 0);
                } catch (Exception e) {
                    nobleLevel = 0;
                }
            }

            if (MapUtils2.containsKey(user.mpContext, "noble_super_god", false)) {
                try {
                    if (ParseUtil2.parseInt(MapUtils2.get(user.mpContext, "noble_super_god", ""), 0) == 1) {
                        nobleLevel = 7;
                    }
                } catch (Exception e) {
                    nobleLevel = 0;
                }
            }
            return nobleLevel;
        }

    }
}
