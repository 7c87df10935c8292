/*
 * Acts as the accompany feature's service entry point. On start it launches the order module on a
 * background thread, and on request it shows the master level dialog. Modules are fetched from
 * ServiceCenter2 on every call, while the dispatch UI, order UI and the two factories are created
 * on first request and cached in public fields.
 */
package com.duowan.kiwi.accompany.impl;

import androidx.fragment.app.FragmentManager;

import com.duowan.HUYA.MasterLevelBase;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.accompany.api.IAccompanyAudioPlayer;
import com.duowan.kiwi.accompany.api.IAccompanyComponent;
import com.duowan.kiwi.accompany.api.IAccompanyDispatchModule;
import com.duowan.kiwi.accompany.api.IAccompanyDispatchUI;
import com.duowan.kiwi.accompany.api.IAccompanyMasterPageModule;
import com.duowan.kiwi.accompany.api.IAccompanyOrderModule;
import com.duowan.kiwi.accompany.api.IAccompanyOrderUI;
import com.duowan.kiwi.accompany.api.ICommentFactory;
import com.duowan.kiwi.accompany.api.IMasterSkillFactory;
import com.duowan.kiwi.accompany.player.AccompanyAudioPlayer;
import com.duowan.kiwi.accompany.ui.components.CommentFactory;
import com.duowan.kiwi.accompany.ui.components.MasterSkillFactory;
import com.duowan.kiwi.accompany.ui.widget.MasterLevelDialogFragment;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.AccompanyDispatchImpl;
import app.core.ServiceCenter2;

@Service
public class AccompanyComponent extends AbsXService implements IAccompanyComponent {
    /**
     * Filled by getOrderUI on first use; because the field is public, a value assigned from
     * outside is what getOrderUI returns afterwards.
     */
    public IAccompanyOrderUI mAccompanyOrderUI;
    //用于获取师傅技能UI的工厂类
    public MasterSkillFactory mMasterSkillFactory;
    //陪玩大厅评论组件相关
    public CommentFactory mCommentFactory;
    public IAccompanyDispatchUI mDispatchUI;

    @Override
    public void onStart() {
        // onStart returns without waiting for the order module to start, so it may not have
        // started yet when a caller first asks for it.
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                ServiceCenter2.startService(IAccompanyOrderModule.class);
            }
        });
    }

    @Override
    public void onStop() {
    }

    @Override
    public void showMasterLevelDialog(FragmentManager manager, long lMasterUid, int iLevel, boolean iLightUp) {
        // Each call builds a new dialog and a fresh MasterLevelBase from the three values, then
        // shows it through the given manager.
        MasterLevelDialogFragment dialogFragment = new MasterLevelDialogFragment();
        MasterLevelBase masterLevelBase = new MasterLevelBase();
        masterLevelBase.lMasterUid = lMasterUid;
        masterLevelBase.iLevel = iLevel;
        // The flag is stored as an int, so true becomes 1 and false becomes 0.
        masterLevelBase.iLightUp = iLightUp?1:0;
        dialogFragment.show(manager,masterLevelBase);
    }

    @Override
    public void showMasterLevelDialog(FragmentManager manager, MasterLevelBase masterLevel) {
        MasterLevelDialogFragment dialogFragment = new MasterLevelDialogFragment();
        // The caller's MasterLevelBase goes to the dialog as it is, with no copy made here.
        dialogFragment.show(manager,masterLevel);
    }

    @Override
    public IAccompanyOrderModule getOrderModule() {
        // The service is looked up again on every call instead of being cached.
        return ServiceCenter2.getService(IAccompanyOrderModule.class);

    }
    @Override
    public IAccompanyAudioPlayer createAudioPlayer() {
        // A new player is built on every call, so each caller gets its own instance.
        return new AccompanyAudioPlayer();
    }

    @Override
    public IAccompanyMasterPageModule getMasterPageModule() {
        return ServiceCenter2.getService(IAccompanyMasterPageModule.class);
    }

    @Override
    public IAccompanyDispatchUI getDispatchUI() {
        // The first call creates the object and every later call returns that same cached
        // instance.
        if (mDispatchUI == null) {
            mDispatchUI = new AccompanyDispatchImpl();
        }
        return mDispatchUI;
    }

    @Override
    public IAccompanyDispatchModule getDispatchModule() {
        return ServiceCenter2.getService(IAccompanyDispatchModule.class);
    }

    @Override
    public IAccompanyOrderUI getOrderUI() {
        if(mAccompanyOrderUI == null){
            mAccompanyOrderUI = new AccompanyOrderUI();
        }
        return mAccompanyOrderUI;
    }

    @Override
    public IMasterSkillFactory getIMasterSkillFactory() {
        if (mMasterSkillFactory == null) {
            mMasterSkillFactory = new MasterSkillFactory();
        }
        return mMasterSkillFactory;
    }

    @Override
    public ICommentFactory getICommentFactory() {
        if (mCommentFactory == null) {
            mCommentFactory = new CommentFactory();
        }
        return mCommentFactory;
    }

}
