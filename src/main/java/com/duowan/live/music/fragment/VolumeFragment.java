/*
 * A dialog fragment that shows audio controls for a live stream: music, voice and tone sliders, a
 * sound-effect list, an ear-monitor switch and a reset button. Its layout and which sections
 * appear depend on screen orientation and on isFromMusicPanel, so setFromMusicPanel must be called
 * before the dialog is shown. User input goes from the slider, list and switch callbacks into
 * VolumePresenter. The presenter's LiveData values come back through the observers set up in
 * observeData and update the views. The mShown flag tracks visibility across show, hide, dismiss
 * and the lifecycle callbacks, and stat events are sent on show, on monitor toggles and on user
 * slider moves.
 */
package com.duowan.live.music.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.util.L;
import com.duowan.live.R;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.music.adapter.SoundEffectAdapter;
import com.duowan.live.music.entity.SoundEffectBean;
import com.duowan.live.music.presenter.VolumePresenter;
import com.duowan.live.music.widget.HiddenTextSeekBar;
import com.dallevex.live.ui.BaseSupportDialogFragment;
import com.dallevex.mtp.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

import app.core.EarReturnConfig;
import app.core.LiveConfigManager;
import app.core.StatReporter2;
import app.core.ToastUtil3;
import app.core.VolumePanelVisibleEvent;
import app.core.WindowUtil;

/**
 * Acts as the listener for its own sliders, sound-effect items, clicks and the monitor switch, so
 * every UI callback goes through the methods of this class.
 */
public class VolumeFragment extends BaseSupportDialogFragment implements HiddenTextSeekBar.SeekBarProgressListener, BaseRecyclerAdapter.OnItemClick<SoundEffectBean>, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Used both to add the fragment in show and to find it again in getInstance.
     */
    public static final String TAG = "VolumeFragment";

    public TextView mTvMusicVol;
    public TextView mTvToneVol;
    public TextView mTvSoundVol;

    public HiddenTextSeekBar mSbMusicVol;
    public HiddenTextSeekBar mSbSoundVol;
    public HiddenTextSeekBar mSbTone;
    public RecyclerView mRvSoundEffect;
    public Switch mCbMonitor;
    public TextView mTvReset;
    public TextView mTvMonitor;

    public SoundEffectAdapter mAdapter;
    public VolumePresenter mPresenter;

    /**
     * True from a successful show call until dismiss, hide or onDismiss clears it; it stops show
     * from adding the fragment twice.
     */
    public boolean mShown = false;
    public boolean mReportMusic;
    public boolean mReportSound;
    public boolean isFromMusicPanel = false;

    /**
     * Returns the instance already registered under TAG if there is one, otherwise a new
     * unattached fragment, so repeated calls while the panel is added give the same object.
     */
    public static VolumeFragment getInstance(FragmentManager fragmentManager) {
        VolumeFragment volumeFragment = (VolumeFragment) fragmentManager.findFragmentByTag(TAG);
        return volumeFragment == null ? new VolumeFragment() : volumeFragment;
    }

    /**
     * Reads orientation from the current resource configuration, so each call reflects the
     * orientation at that moment.
     */
    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            if (isLandscape()) {
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT; only the music-panel variant gets a
                // fixed 407 dp width.
                int width = -2;
                if (isFromMusicPanel) {
                    width = DensityUtil.dip2px(getActivity(), 407.0f);
                }
                dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setGravity(Gravity.RIGHT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowUtil.configure(dialog.getWindow(), false);
            } else {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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
    public void onClick(View v) {

        if (v.getId() == R.id.cb_monitor) {
            //开关
            ToastUtil3.showToast(mCbMonitor.isChecked() ? R.string.lv_ear_monitor_on : R.string.lv_ear_monitor_off);
            try {
                JSONObject json = new JSONObject();
                // H or V marks landscape or portrait from the resource configuration; src tells
                // whether the panel was opened from the music panel or elsewhere.
                json.put("rotate", isLandscape() ? "H" : "V");
                json.put("gid", LiveConfigManager.getInstance().getLiveId());
                json.put("action", mCbMonitor.isChecked() ? "on" : "off");
                json.put("src", isFromMusicPanel ? "music" : "tuner");

                StatReporter2.event("usr/click/audio-monitor/live", "用户/点击/监听开关/开播中", "", json.toString());
            } catch (Exception e) {
                L.error(e.getMessage());
            }
        } else if (v.getId() == R.id.tv_reset) {
            //重置
            if (mPresenter != null)
                mPresenter.resetAudioSettings();
        }
    }

    /**
     * Observers use this fragment as lifecycle owner, so LiveData delivers values only once it is
     * started, after onViewCreated has bound the views. Slider and tone observers are registered
     * only for the music-panel variant, whose layout shows those rows.
     */
    private void observeData() {
        if (mPresenter != null) {
            if (isFromMusicPanel) {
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
                        // While not recording, the voice slider and label are forced to 0 whatever
                        // value the presenter holds.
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
                        mTvToneVol.setText(String.valueOf(integer));
                    }
                });
            }
            mPresenter.getHeadSetStatus().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean headSetConnected) {
                    // The monitor switch and its label appear only when a headset is connected and
                    // EarReturnConfig.enabled is set; otherwise both are GONE.
                    if (headSetConnected && EarReturnConfig.enabled.get()) {
                        mCbMonitor.setVisibility(View.VISIBLE);
                        mTvMonitor.setVisibility(View.VISIBLE);
                    } else {
                        mCbMonitor.setVisibility(View.GONE);
                        mTvMonitor.setVisibility(View.GONE);
                    }
                }
            });
            mPresenter.getSoundEffectData().observe(this, new Observer<ArrayList<SoundEffectBean>>() {
                @Override
                public void onChanged(@Nullable ArrayList<SoundEffectBean> data) {
                    // Replaces the whole effect list and redraws every row, so each emission must
                    // carry the complete list.
                    mAdapter.setDatas(data);
                    mAdapter.notifyDataSetChanged();
                }
            });
            mPresenter.getMonitorStatus().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean checked) {
                    mCbMonitor.setChecked(checked);
                }
            });
        }
    }

    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
        mShown = false;
        ArkUtils.send(new VolumePanelVisibleEvent(false));
    }

    public void hide() {
        // Does nothing unless the fragment is added and marked shown, so calling it on a closed
        // panel does not send a second visibility event.
        if (isAdded() && mShown) {
            mShown = false;
            dismiss();
        }
    }

    public boolean isShow() {
        return mShown;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams param = window.getAttributes();
        // Picks the enter and exit animation by orientation, matching the right-edge or bottom
        // placement set in onStart.
        param.windowAnimations = isLandscape() ? R.style.FadeRightLandscapeAnimation : R.style.FadeBottomAnimation;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // observeData is called here so observers are registered once per fragment instance rather
        // than on every view creation.
        setStyle(STYLE_NORMAL, R.style.VolumePanelTheme);
        observeData();
    }

    @Override
    public void onCreatePresenter() {
        mPresenter = new VolumePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Separate layouts for landscape and portrait; onViewCreated expects the same view ids in
        // both.
        View view = inflater.inflate(isLandscape() ? R.layout.volume_dialog_layout_land : R.layout.volume_dialog_layout, container, false);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        mShown = false;
        if (mPresenter != null) {
            mPresenter.requestRefresh();
        }
    }


    public void setFromMusicPanel(boolean fromMusicPanel) {
        isFromMusicPanel = fromMusicPanel;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the panel when the host pauses, unless the fragment is hidden.
        if (!isHidden()) {
            dismiss();
        }
    }

    @Override
    public void onProgress(HiddenTextSeekBar seekBar, int progress, boolean fromUser) {
        if (mPresenter == null)
            return;
        String info = "";
        if (seekBar == mSbSoundVol) {
            mPresenter.onVolumeChanged("key_sound_vol", progress, fromUser);
            info = "voice";
        } else if (seekBar == mSbMusicVol) {
            mPresenter.onVolumeChanged("key_music_vol", progress, fromUser);
            info = "music";
        } else if (seekBar == mSbTone) {
            mPresenter.onVolumeChanged("key_tone_vol", progress, fromUser);
            info = "tone";
        }
        // Only user drags are reported; all three sliders share one event name and differ in the
        // action field, which stays empty for an unknown slider.
        if (fromUser) {
            try {
                JSONObject json = new JSONObject();
                // Orientation here comes from LiveConfigManager, not from the resource
                // configuration.
                json.put("rotate", LiveConfigManager.getInstance().isLandscape() ? "H" : "V");
                json.put("gid", LiveConfigManager.getInstance().getLiveId());
                json.put("action", info);

                StatReporter2.event("usr/click/tone-change/live", "用户/点击/音调调节/开播中", "", json.toString());
            } catch (Exception e) {
                L.error(e.getMessage());
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCbMonitor = view.findViewById(R.id.cb_monitor);
        mCbMonitor.setOnCheckedChangeListener(this);
        mCbMonitor.setOnClickListener(this);

        mTvMusicVol = view.findViewById(R.id.tv_music_vol);
        mTvSoundVol = view.findViewById(R.id.tv_sound_vol);
        mTvToneVol = view.findViewById(R.id.tv_tone);
        mTvMonitor = view.findViewById(R.id.tv_voice_monitor);
        mTvReset = view.findViewById(R.id.tv_reset);
        mTvReset.setOnClickListener(this);

        mSbMusicVol = view.findViewById(R.id.sb_music);
        mSbSoundVol = view.findViewById(R.id.sb_sound);

        // Music and voice sliders run from 0 to 100.
        mSbMusicVol.setMax(100);
        mSbMusicVol.setProgressListener(this);
        mSbSoundVol.setMax(100);
        mSbSoundVol.setProgressListener(this);

        mSbTone = view.findViewById(R.id.sb_tone);
        mSbTone.setProgressListener(this);
        // The tone slider is centred on zero: 12 steps up and 12 down, 25 positions in all.
        mSbTone.setMax(12);
        mSbTone.setMin(-12);
        mRvSoundEffect = view.findViewById(R.id.rv_sound_effect);

        mAdapter = new SoundEffectAdapter();
        mAdapter.setOnItemClick(this);
        mAdapter.setIsLiner(true);
        mRvSoundEffect.setAdapter(mAdapter);
        LinearLayout musicLayout = view.findViewById(R.id.rl_music);
        LinearLayout soundLayout = view.findViewById(R.id.rl_sound);
        LinearLayout toneLayout = view.findViewById(R.id.rl_tone);
        // Only the music-panel variant shows the three slider rows and the reset button; otherwise
        // the panel holds only effects and the monitor switch.
        if (isFromMusicPanel) {
            toneLayout.setVisibility(View.VISIBLE);
            soundLayout.setVisibility(View.VISIBLE);
            musicLayout.setVisibility(View.VISIBLE);
            mTvReset.setVisibility(View.VISIBLE);
        } else {
            toneLayout.setVisibility(View.GONE);
            soundLayout.setVisibility(View.GONE);
            musicLayout.setVisibility(View.GONE);
            mTvReset.setVisibility(View.GONE);
        }
        // Example: opened from elsewhere in landscape gives a vertical 3-column grid; every other
        // case, including the music panel in landscape, gives one horizontal row.
        if (!isFromMusicPanel && isLandscape()) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
            mRvSoundEffect.setLayoutManager(gridLayoutManager);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
            mRvSoundEffect.setLayoutManager(linearLayoutManager);
        }
    }

    @Override
    public void onItemClick(SoundEffectBean data, int position) {
        if (mPresenter != null) {
            mPresenter.selectSoundEffect(data);
        }
    }

    public void show(FragmentManager fragmentManager) {
        // The page-show stat event is sent on every call, even when the panel is already added and
        // nothing new is shown.
        try {
            JSONObject json = new JSONObject();
            json.put("rotate", LiveConfigManager.getInstance().isLandscape() ? "H" : "V");
            json.put("gid", LiveConfigManager.getInstance().getLiveId());
            json.put("src", isFromMusicPanel ? "music" : "tuner");
            StatReporter2.event("sys/pageshow/tuner/live", "系统/页面展示/音效面板/开播中", "", json.toString());
        } catch (Exception e) {
            L.error(e.getMessage());
        }
        // mShown is set before the transaction is committed, so a second call made before the
        // fragment is attached still sees it as shown and returns.
        if (!isAdded() && !mShown) {
            mShown = true;
            super.show(fragmentManager, TAG);
        }
    }
}
