/*
 * Maps the pause interface onto StatisticsPauseState's static calls: pause to startReport, resume
 * to stopReport, isPaused to isActive and tryResume to expireIfTimedOut. No state is kept here, so
 * all pause state is read from and written to StatisticsPauseState.
 */
package com.duowan.tool;

import com.duowan.base.report.tool.IReportDelayerModule;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.StatisticsPauseState;

/**
 * Implementation of IReportDelayerModule that wraps
 * StatisticsPauseState.
 */
@Service
public class ReportDelayerModule extends AbsXService implements IReportDelayerModule {

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void pause() {
        StatisticsPauseState.startReport();
    }

    public void resume() {
        StatisticsPauseState.stopReport();
    }

    public boolean isPaused() {
        return StatisticsPauseState.isActive();
    }

    public void tryResume() {
        StatisticsPauseState.expireIfTimedOut();
    }

    public void setSdkPaused(boolean paused) {
        StatisticsPauseState.setDisabled(paused);
    }
}
