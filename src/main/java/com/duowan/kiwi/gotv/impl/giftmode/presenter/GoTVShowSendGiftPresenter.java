/*
 * Connects the send-gift view to the on-TV module's participant value and UI data while the
 * component is resumed. onResume registers two ViewBinders through bindValue, and onPause removes
 * them through unbindValue, so callbacks reach the view only between those two lifecycle calls.
 * Each binder passes the new value to the view unchanged, as onParticChanged or onUiThemeChanged.
 */
package com.duowan.kiwi.gotv.impl.giftmode.presenter;

import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.gotv.api.IGoTVComponent;
import com.duowan.kiwi.gotv.impl.giftmode.view.IGoTVShowSendGiftView;

import java.util.HashMap;

import app.core.BaseLifeCycleComponent;
import app.core.ServiceCenter2;

public class GoTVShowSendGiftPresenter extends BaseLifeCycleComponent {
  /**
   * The binders read this through getView when each callback fires, so replacing it sends later
   * callbacks to the new view.
   */
  public IGoTVShowSendGiftView view;

  public GoTVShowSendGiftPresenter(IGoTVShowSendGiftView view) {
    this.view = view;
  }

  public static IGoTVShowSendGiftView getView(GoTVShowSendGiftPresenter presenter) {
    return presenter.view;
  }

  public final void bindValue() {
    ServiceCenter2.getService(IGoTVComponent.class).getModule().bindPartic(this, new ViewBinder<GoTVShowSendGiftPresenter, Integer>() {
      @Override
      public boolean bindView(GoTVShowSendGiftPresenter viewModel, Integer currentPartic) {
        GoTVShowSendGiftPresenter.getView(GoTVShowSendGiftPresenter.this).onParticChanged(currentPartic);
        return false;
      }
    });
    ServiceCenter2.getService(IGoTVComponent.class).getModule().bindUIData(this, new ViewBinder<GoTVShowSendGiftPresenter, HashMap<String, String>>() {
      @Override
      public boolean bindView(GoTVShowSendGiftPresenter viewModel, HashMap<String, String> uidata) {
        GoTVShowSendGiftPresenter.getView(GoTVShowSendGiftPresenter.this).onUiThemeChanged(uidata);
        return false;
      }
    });
  }

  /**
   * Removes both bindings that bindValue added, each keyed by this presenter, in the reverse order
   * of binding; it pairs with bindValue to stop view updates.
   */
  public final void unbindValue() {
    ServiceCenter2.getService(IGoTVComponent.class).getModule().unbindUIData(this);
    ServiceCenter2.getService(IGoTVComponent.class).getModule().unbindPartic(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    bindValue();
  }

  @Override
  public void onPause() {
    super.onPause();
    unbindValue();
  }
}
