/*
 * Main-thread callback that tells the presenter's view a load failed.
 */
package com.dallevex.giftlist.income;

final class RefreshFailTask implements Runnable {
    private final IncomeStreamPresenter parent;

    RefreshFailTask(final IncomeStreamPresenter parent) {
        this.parent = parent;
    }


    @Override
    public void run() {
        IncomeStreamPresenter.getView(parent).refreshFail();
    }
}
