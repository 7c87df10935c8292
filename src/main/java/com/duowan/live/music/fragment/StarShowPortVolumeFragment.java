/*
 * Shows a portrait bottom dialog for live audio settings: music volume, voice volume, tone, a
 * horizontal sound-effect list and an ear-monitor switch. VolumePresenter owns the values.
 * observeData binds the presenter's LiveData to the widgets, and seek bar, switch, list and reset
 * input is passed back to the presenter. isFromMusicPanel must be set before the view is created;
 * it decides whether the volume, tone and reset rows appear, and sets the "src" stat field. mShown
 * guards show and hide, and each dismissal asks the presenter to refresh.
 */
package com.duowan.live.music.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.auk.util.L;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.music.adapter.SoundEffectAdapter;
import com.duowan.live.music.entity.SoundEffectBean;
import com.duowan.live.music.presenter.VolumePresenter;
import com.duowan.live.music.widget.HiddenTextSeekBar;
import com.dallevex.live.ui.BaseSupportDialogFragment;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

import app.core.EarReturnConfig;
import app.core.LiveConfigManager;
import app.core.StatReporter2;
import app.core.ToastUtil3;

public class StarShowPortVolumeFragment extends BaseSupportDialogFragment implements CompoundButton.OnCheckedChangeListener,
        HiddenTextSeekBar.SeekBarProgressListener, BaseRecyclerAdapter.OnItemClick<SoundEffectBean>, View.OnClickListener {
    public static final String TAG = "StarShowPortVolumeFragment";

    public TextView mTvMusicVol;
    public TextView mTvSoundVol;
    public TextView mTvToneVol;

    public LinearLayout mLlMusicVol;
    public LinearLayout mLlSoundVol;
    public LinearLayout mLlToneVol;

    public TextView mTvMonitor;
    public TextView mTvReset;

    public HiddenTextSeekBar mSbMusicVol;
    public HiddenTextSeekBar mSbSoundVol;
    public HiddenTextSeekBar mSbTone;

    public RecyclerView mRvSoundEffect;
    public SoundEffectAdapter mAdapter;

    public Switch mCbMonitor;

    public boolean mShown = false;

    public VolumePresenter mPresenter;

    /**
     * Read in onViewCreated and in the stat payloads, so setFromMusicPanel has to be called before
     * the dialog's view is built.
     */
    public boolean isFromMusicPanel = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_star_show_sound_preserve, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.hyDialogNoBackground);
        // Binds the presenter's data to the widgets for this fragment's lifecycle; nothing is
        // bound if mPresenter is still null at this point.
        observeData();
    }

    @Override
    public void onCreatePresenter() {
        mPresenter = new VolumePresenter(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.anim_style_portrait;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The switch has two listeners. The checked-change listener forwards every state change,
        // including programmatic ones from the monitor observer, to the presenter. The click
        // listener handles only user taps, showing a toast and reporting stats.
        mCbMonitor = view.findViewById(R.id.cb_monitor);
        mCbMonitor.setOnCheckedChangeListener(this);
        mCbMonitor.setOnClickListener(this);
        mTvMusicVol = view.findViewById(R.id.tv_music_volume);
        mTvSoundVol = view.findViewById(R.id.tv_sound_volume);
        mTvToneVol = view.findViewById(R.id.tv_tone_volume);

        mLlMusicVol = view.findViewById(R.id.ll_music_volume);
        mLlSoundVol = view.findViewById(R.id.ll_sound_volume);
        mLlToneVol = view.findViewById(R.id.ll_tone_volume);

        mTvMonitor = view.findViewById(R.id.tv_ear_monitor);
        mTvReset = view.findViewById(R.id.tv_reset);
        mTvReset.setOnClickListener(this);

        mSbMusicVol = view.findViewById(R.id.seek_bar_m);
        mSbSoundVol = view.findViewById(R.id.seek_bar_v);
        mSbTone = view.findViewById(R.id.seek_bar_t);

        // Volumes range from 0 to 100 and tone from -12 to 12, matching the keys passed in
        // onProgress.
        mSbMusicVol.setMax(100);
        mSbMusicVol.setProgressListener(this);
        mSbSoundVol.setMax(100);
        mSbSoundVol.setProgressListener(this);
        mSbTone.setProgressListener(this);
        mSbTone.setMax(12);
        mSbTone.setMin(-12);
        mRvSoundEffect = view.findViewById(R.id.rv_effect_anim_land);
        mAdapter = new SoundEffectAdapter();
        mAdapter.setOnItemClick(this);
        mAdapter.setIsLiner(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvSoundEffect.setLayoutManager(layoutManager);
        mRvSoundEffect.setAdapter(mAdapter);

        // Only the music-panel entry shows the volume, tone and reset controls; otherwise just the
        // effects and the monitor switch remain.
        if(isFromMusicPanel){
            mLlToneVol.setVisibility(View.VISIBLE);
            mLlSoundVol.setVisibility(View.VISIBLE);
            mLlMusicVol.setVisibility(View.VISIBLE);
            mTvReset.setVisibility(View.VISIBLE);
        }else {
            mLlToneVol.setVisibility(View.GONE);
            mLlSoundVol.setVisibility(View.GONE);
            mLlMusicVol.setVisibility(View.GONE);
            mTvReset.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clears mShown even when the dialog closes without going through hide, then asks the
        // presenter to refresh.
        mShown = false;
        if (mPresenter != null)
            mPresenter.requestRefresh();
    }

    @Override
    public void dismiss() {
        // dismissAllowingStateLoss avoids the exception plain dismiss throws after state is saved.
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the dialog whenever the host pauses, unless the fragment is hidden.
        if (!isHidden()) {
            dismiss();
        }

    }

    /**
     * Reuses the instance already registered under TAG, so the caller's setFromMusicPanel applies
     * to that same object.
     */
    public static StarShowPortVolumeFragment getInstance(FragmentManager fragmentManager) {
        StarShowPortVolumeFragment fragment = (StarShowPortVolumeFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new StarShowPortVolumeFragment();
        }
        return fragment;
    }

    /**
     * The page-show stat is sent on every call, even when the dialog is already open; the dialog
     * itself is shown only if it is not yet added and not marked shown.
     */
    public void show(FragmentManager manager) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Rotation is fixed to "V" because this panel is the portrait variant; onProgress asks
            // LiveConfigManager instead.
            jsonObject.put("rotate", "V");
            jsonObject.put("gid", LiveConfigManager.getInstance().getLiveId());
            jsonObject.put("src", isFromMusicPanel?"music":"tuner");
            StatReporter2.event("sys/pageshow/tuner/live", "\u7cfb\u7edf/\u9875\u9762\u5c55\u793a/\u97f3\u6548\u9762\u677f/\u5f00\u64ad\u4e2d", "", jsonObject.toString());
        }catch (Exception e){
            L.error(e.getMessage());
        }



        if (!isAdded() && !mShown) {
            mShown = true;
            super.show(manager, TAG);
        }
    }

    public boolean isShow() {
        return mShown;
    }

    public void hide() {
        if (isAdded()) {
            if (mShown) {
                mShown = false;
                dismiss();
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (mPresenter != null) {
            mPresenter.setMonitorEnabled(isChecked);
        }
    }

    @Override
    public void onProgress(HiddenTextSeekBar seekBar, int progress, boolean fromUser) {
        if (mPresenter == null) {
            return;
        }
        String action = "";
        if (seekBar == mSbSoundVol) {
            mPresenter.onVolumeChanged("key_sound_vol", progress, fromUser);
            action = "voice";
        } else if (seekBar == mSbMusicVol) {
            mPresenter.onVolumeChanged("key_music_vol", progress, fromUser);
            action = "music";
        } else if (seekBar == mSbTone) {
            mPresenter.onVolumeChanged("key_tone_vol", progress, fromUser);
            action = "tone";
        }

        if (fromUser) {
            try {

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("rotate", LiveConfigManager.getInstance().isLandscape() ? "H" : "V");
                jsonObject.put("gid", LiveConfigManager.getInstance().getLiveId());
                jsonObject.put("action", action);
                StatReporter2.event("usr/click/tone-change/live", "\u7528\u6237/\u70b9\u51fb/\u97f3\u8c03\u8c03\u8282/\u5f00\u64ad\u4e2d", "", jsonObject.toString());
            } catch (Exception e) {
                L.error(e.getMessage());
            }

        }
    }

    /**
     * Observers push presenter values into the widgets; they fire while the fragment is at least
     * started, after onViewCreated has assigned the views.
     */
    private void observeData() {
        if (mPresenter != null) {
            mPresenter.getMusicVol().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(@Nullable Integer integer) {
                    mSbMusicVol.setProgress(integer);
                    mTvMusicVol.setText(String.format(Locale.CHINA, "%d", integer));
                }
            });
            mPresenter.getSoundVol().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(@Nullable Integer integer) {
                    // When not recording, the voice slider and label show 0, but the presenter's
                    // stored value stays unchanged.
                    if (LiveConfigManager.getInstance().isRecording()) {
                        mSbSoundVol.setProgress(integer);
                        mTvSoundVol.setText(String.format(Locale.CHINA, "%d", integer));
                    } else {
                        mSbSoundVol.setProgress(0);
                        mTvSoundVol.setText(String.format(Locale.CHINA, "%d", 0));
                    }
                }
            });
            mPresenter.getToneVol().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(@Nullable Integer integer) {
                    mSbTone.setProgress(integer);
                    // String.valueOf keeps the sign of negative tones, for example "-5"; the
                    // volumes use %d with Locale.CHINA so the digits do not depend on the device
                    // locale.
                    mTvToneVol.setText(String.valueOf(integer));
                }
            });
            mPresenter.getSoundEffectData().observe(this, new Observer<ArrayList<SoundEffectBean>>() {
                @Override
                public void onChanged(@Nullable ArrayList<SoundEffectBean> soundEffectBeans) {
                    // The effect list is replaced as a whole and fully redrawn on each update.
                    mAdapter.setDatas(soundEffectBeans);
                    mAdapter.notifyDataSetChanged();
                }
            });
            mPresenter.getHeadSetStatus().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean aBoolean) {
                    // The monitor switch and its label appear only when the headset status is true
                    // and the monitor config flag is enabled.
                    if (aBoolean && EarReturnConfig.monitorEnabled.get()) {
                        mCbMonitor.setVisibility(View.VISIBLE);
                        mTvMonitor.setVisibility(View.VISIBLE);
                    } else {
                        mCbMonitor.setVisibility(View.GONE);
                        mTvMonitor.setVisibility(View.GONE);
                    }
                }
            });
            mPresenter.getMonitorStatus().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean aBoolean) {
                    // setChecked triggers onCheckedChanged, which sends the same value back to the
                    // presenter through setMonitorEnabled.
                    mCbMonitor.setChecked(aBoolean);
                }
            });
        }
    }

    @Override
    public void onItemClick(SoundEffectBean bean, int position) {
        // Selecting an effect only informs the presenter; the highlight changes when the presenter
        // publishes new effect data.
        if (mPresenter != null)
            mPresenter.selectSoundEffect(bean);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The reset button is visible only from the music panel, so this branch runs only in that
        // mode.
        if (id == R.id.tv_reset) {
            if (mPresenter != null) {
                mPresenter.resetAudioSettings();
            }
        } else if (id == R.id.cb_monitor) {
            // A CompoundButton toggles before its click listener runs, so isChecked already holds
            // the new state for both the toast and the stat.
            ToastUtil3.show(mCbMonitor.isChecked() ? R.string.monitor_on_toast : R.string.monitor_off_toast);

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("rotate", "V");
                jsonObject.put("gid", LiveConfigManager.getInstance().getLiveId());
                jsonObject.put("action", mCbMonitor.isChecked()?"on":"off");
                jsonObject.put("src", isFromMusicPanel?"music":"tuner");
                StatReporter2.event("usr/click/audio-monitor/live", "\u7528\u6237/\u70b9\u51fb/\u76d1\u542c\u5f00\u5173/\u5f00\u64ad\u4e2d", "", jsonObject.toString());
            } catch (Exception e) {
                L.error(e.getMessage());
            }
        }
    }

    /**
     * Call this before show so onViewCreated and the stat payloads see the intended source.
     */
    public void setFromMusicPanel(boolean fromMusicPanel) {
        isFromMusicPanel = fromMusicPanel;
    }
}
