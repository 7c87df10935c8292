/*
 * Hosts the atmosphere sound editor: a three-column float row of slots on top and the tab
 * container below it. init loads the float slots from the presenter first, then builds the sound
 * and effect tab lists marked against those slots, so items already in the row show selected.
 * Picking a tab item and deleting a slot both end in the private onReplaceFloat, which writes into
 * the float list and releases the replaced item in the tabs. saveFloatItems hands the edited float
 * list to the presenter to store.
 */
package com.duowan.live.music.atmosphere.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.auk.util.L;
import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.live.music.atmosphere.data.Atmosphere;

import java.util.List;

import org.json.JSONObject;

import app.core.CrashSafeListUtil;
import app.core.LiveConfigManager;
import app.core.StatReporter2;

/**
 * 气氛音效编辑
 */
public class AtmosphereEditContainer extends BaseViewContainer<AtmosphereEditPresenter> implements
        AtmosphereEditFloatAdapter.AtmosphereEditDeleteListener, AtmosphereEditAllContainer.ReplaceFloatListener {
    public final static String TAG = AtmosphereEditContainer.class.getSimpleName();
    public AtmosphereEditFloatAdapter mFloatAdapter;//悬浮的adapter
    public AtmosphereEditAllContainer mAllContainer;//tab

    public AtmosphereEditContainer(Context context) {
        super(context);
    }

    public AtmosphereEditContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AtmosphereEditContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public AtmosphereEditPresenter createPresenter() {
        return new AtmosphereEditPresenter();
    }

    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.atmosphere_edit_container, this);

        RecyclerView rvList = findViewById(R.id.rv_list_float);
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mFloatAdapter = new AtmosphereEditFloatAdapter(this);
        // The float data must be set before the tab lists are built below, because both
        // initSoundData and initEffectData read the float adapter's list.
        mFloatAdapter.setDatas(mBasePresenter.initFloatData());//悬浮的数据
        rvList.setAdapter(mFloatAdapter);

        mAllContainer = findViewById(R.id.container_all);
        mAllContainer.setListener(this);//tab上 替换悬浮的回调
        List<Atmosphere> soundTab = mBasePresenter.initSoundData(mFloatAdapter.getDataList());//tab数据
        List<Atmosphere> effectTab = mBasePresenter.initEffectData(mFloatAdapter.getDataList());//tab数据
        mAllContainer.initData(soundTab, effectTab);

        // The page-show report carries the live id; a failure while building the JSON is logged
        // and does not stop init.
        try {
            JSONObject jo = new  JSONObject();
            jo.put("gid", LiveConfigManager.getInstance().getLiveId());
            StatReporter2.event("sys/pageshow/sound-edit/live", "系统/页面展示/编辑氛围音效/开播中", "", jo.toString());
        } catch (Exception e) {
            L.error(TAG, e.getMessage());
        }
    }

    public void saveFloatItems() {
        if (mBasePresenter != null) {
            mBasePresenter.saveFloat(mFloatAdapter.getDataList());
        }
    }

    /**
     * A deleted slot is filled with an empty placeholder instead of being removed, so the row
     * keeps its slot count.
     */
    @Override
    public void onRemoveFloat(int position, Atmosphere data) {
        onReplaceFloat(position, Atmosphere.createEmptyData());
    }

    @Override
    public void onReplaceFloat(Atmosphere data) {
        // The target slot comes from getNewFloatPosition: the selected slot, or else an empty one.
        onReplaceFloat(mFloatAdapter.getNewFloatPosition(), data);
    }

    /**
     * A negative position is ignored. Otherwise the new item is marked float and stored in the
     * slot, and an old item that is not a placeholder is unmarked in the tabs. For example, with
     * slot 1 holding sound A and B picked, A becomes pickable again and B fills slot 1.
     */
    private void onReplaceFloat(int pos, Atmosphere newData) {
        if (pos < 0) {
            return;
        }
        newData.setFloat(true);
        Atmosphere oldData = CrashSafeListUtil.set(mFloatAdapter.getDataList(), pos, newData);//替换悬浮的数据
        if (!oldData.isEmptyData()) {
            mAllContainer.unSelectedItem(oldData);
        }
        mFloatAdapter.notifyDataSetChanged();
    }

    public void setDark(boolean isDark){
        mAllContainer.setDark(isDark);
        mFloatAdapter.setDark(isDark);
    }
}
