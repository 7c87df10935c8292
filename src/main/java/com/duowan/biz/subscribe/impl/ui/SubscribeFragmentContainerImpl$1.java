package com.duowan.biz.subscribe.impl.ui;

import com.duowan.ark.bind.ViewBinder;
import com.duowan.biz.subscribe.impl.module.SubscribeUI;

import app.core.SubscribeTabContainer;

/**
 * Binder that refreshes a SubscribeTabContainer's UI whenever the bound SubscribeUI integer
 * changes. It calls the static refreshUi with the container passed in at construction.
 */
public class SubscribeFragmentContainerImpl$1 extends ViewBinder<SubscribeUI, Integer> {
  public final SubscribeTabContainer container;

  public SubscribeFragmentContainerImpl$1(SubscribeTabContainer container) {
    this.container = container;
  }

  @Override
  public boolean bindView(SubscribeUI viewModel, Integer newValue) {
    SubscribeTabContainer.refreshUi(container);
    return false;
  }
}
