/*
 * Supplies the game-mode entries of the music effect dialog: voice change, sound effect and add
 * music. getInstance reuses a fragment already registered under TAG, logging an error and
 * returning it without replacing its listener; otherwise it creates one carrying the given
 * listener. initAdapter fills the adapter with the three items. It routes each click to the
 * matching GameMusicListener method, keyed by the icon resource the item was built with.
 */
package com.duowan.live.music.fragment;

import androidx.fragment.app.FragmentManager;

import com.duowan.auk.util.L;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.dallevex.ciku.reddot.RedDotManager;
import com.dallevex.ciku.reddot.dao.RedDotData;
import com.dallevex.liveconfig.api.LiveProperties;

import java.util.ArrayList;

import ryxq.MusicEffectItem;
import ryxq.SafeListUtils;

public class GameMusicEffectDialogFragment extends MusicEffectDialogFragment {
    public static final String TAG = GameMusicEffectDialogFragment.class.getSimpleName();
    public GameMusicListener mListener;

    public static GameMusicEffectDialogFragment getInstance(FragmentManager fragmentManager, GameMusicListener listener) {
        GameMusicEffectDialogFragment fragmentDialog = (GameMusicEffectDialogFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragmentDialog == null) {
            fragmentDialog = new GameMusicEffectDialogFragment();
            fragmentDialog.setListener(listener);
        } else {
            L.error(TAG, "getInstance: ");
        }
        return fragmentDialog;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public void initAdapter(MusicEffectAdapter adapter) {
        ArrayList<MusicEffectItem> list = new ArrayList<>();
        MusicEffectItem changeAudioBeanMian = new MusicEffectItem(2131234135, 2131823026);
        // The voice change item is selected and given the alternate title only when
        // LiveProperties.changeAudio is exactly 0.
        changeAudioBeanMian.setSelected(LiveProperties.changeAudio.get().floatValue() == 0.0F);
        changeAudioBeanMian.setTitleRes(LiveProperties.changeAudio.get().floatValue() == 0.0F ? 2131823027 : 2131823026);
        changeAudioBeanMian.setRedDotType(33);
        SafeListUtils.add(list, changeAudioBeanMian);
        MusicEffectItem soundEffectBean = new MusicEffectItem(2131233573, 2131822996);
        soundEffectBean.setRedDotType(32);
        SafeListUtils.add(list, soundEffectBean);
        SafeListUtils.add(list, new MusicEffectItem(2131233914, 2131823585));
        adapter.setDatas(list);
        adapter.setOnItemClick(new BaseRecyclerAdapter.OnItemClick<MusicEffectItem>() {
            @Override
            public void onItemClick(MusicEffectItem data, int position) {
                // Without a listener a click does nothing at all, not even dismissing the dialog.
                if (mListener == null) {
                    return;
                }
                dismissAllowingStateLoss();
                // A click consumes the item's red dot, with click as the vanish condition; items
                // whose red dot type is 0 skip this.
                if (data.getRedDotType() != 0) {
                    RedDotManager.getInstance().consumeRedDot(data.getRedDotType(), RedDotData.VANISH_COND_CLICK);
                }
                // These icon ids must stay equal to the ones passed to the MusicEffectItem
                // constructors above. Otherwise the click matches no branch and only dismisses the
                // dialog.
                if (data.getIconRes() == 2131233914) {
                    mListener.onAddMusicClick();
                } else if (data.getIconRes() == 2131233573) {
                    mListener.onSoundEffectClick();
                } else if (data.getIconRes() == 2131234135) {
                    mListener.onVoiceChangeClick();
                }
            }
        });
    }

    public void setListener(GameMusicListener listener) {
        mListener = listener;
    }

    public interface GameMusicListener {
        /**
         * 添加歌曲点击回调
         */
        void onAddMusicClick();

        /**
         * 音效调节点击回调
         */
        void onSoundEffectClick();

        /**
         * 变声点击回调
         */
        void onVoiceChangeClick();
    }
}
