/*
 * Fetches the weekly contribution rank for PitayaWeekContributionFragment and reports each outcome
 * back to it. Each query first checks the network. If the network is down, it tells the fragment
 * at once and sends nothing. Otherwise it asks the rank module service, and both the success and
 * the error callback are posted to the main thread before touching the fragment, whose handlers
 * change views.
 */
package com.duowan.kiwi.ranklist.pitaya;

import androidx.annotation.NonNull;

import com.duowan.HUYA.ACGetMasterContributeRankRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.ranklist.api.IRankModule;

import app.core.ServiceCenter2;

public class PitayaWeekPresenter
{

    public PitayaWeekContributionFragment fragment;

    public PitayaWeekPresenter(PitayaWeekContributionFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * Reports the missing network to the fragment before returning true, so callers only have to
     * stop.
     */
    public final boolean checkNetworkUnavailable()
    {
        if (!ArkUtils.networkAvailable())
        {
            fragment.onNetworkUnavailable();
            return true;
        }
        return false;
    }

    public void queryWeekRank(long yyId)
    {
        if (checkNetworkUnavailable())
        {
            return;
        }
        // The overall rank is the same service call as the skill query, with 0 as the skill id.
        ServiceCenter2.getService(IRankModule.class).queryWeekContributionRank(yyId, 0, new DataCallback<ACGetMasterContributeRankRsp>()
        {

            @Override
            public void onError(@NonNull CallbackError pError)
            {
                // The error details are dropped; the fragment receives a null message and shows
                // its empty state.
                ThreadUtils.runOnMainThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        fragment.onQueryError(null);
                    }
                });
            }


            @Override
            public void onResponse(final ACGetMasterContributeRankRsp rsp, Object extra)
            {
                ThreadUtils.runOnMainThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // The list is passed unchecked; onGetList handles null and empty by
                        // showing the empty state.
                        fragment.onGetList(rsp.vRankItem);
                    }
                });
            }

        });
    }

    public void querySkillWeekRank(long yyId, int skillId)
    {
        if (checkNetworkUnavailable())
        {
            return;
        }
        // Same flow as queryWeekRank, but it sends the given skillId instead of 0.
        ServiceCenter2.getService(IRankModule.class).queryWeekContributionRank(yyId, skillId, new DataCallback<ACGetMasterContributeRankRsp>()
        {

            @Override
            public void onError(@NonNull CallbackError pError)
            {
                ThreadUtils.runOnMainThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        fragment.onQueryError(null);
                    }
                });
            }


            @Override
            public void onResponse(final ACGetMasterContributeRankRsp rsp, Object extra)
            {
                ThreadUtils.runOnMainThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        fragment.onGetList(rsp.vRankItem);
                    }
                });
            }

        });
    }

}
