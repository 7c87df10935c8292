/*
 * A service that hands out the pub-screen decoration helpers. The creator, UI adapter and span
 * factory getters build a new object on each call, while the span parser is built on first request
 * and reused after that. Start and stop do nothing.
 */
package com.duowan.pubscreen.impl;

import com.duowan.pubscreen.api.IDecorationCreator;
import com.duowan.pubscreen.api.IDecorationUI;
import com.duowan.pubscreen.api.IPubscreenComponent;
import com.duowan.pubscreen.api.ISpanDecorationCreator;
import com.duowan.pubscreen.api.ISpanDecorationParser;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.DecorationCreatorImpl;
import app.core.DecorationUiAdapter;
import app.core.SpanDecorationFactory;
import app.core.SpanDecorationParser;

@Service
public class PubscreenComponent extends AbsXService implements IPubscreenComponent {


  public ISpanDecorationParser mSpanParser;

  @Override
  public void onStart() {
  }

  @Override
  public void onStop() {
  }

  @Override
  public IDecorationCreator getDecorationCreator() {
    // A fresh instance per call, so callers never share one.
    return new DecorationCreatorImpl();
  }

  @Override
  public IDecorationUI getDecorationUI() {
    return new DecorationUiAdapter();
  }

  @Override
  public ISpanDecorationCreator getSpanDecorationCreator() {
    return new SpanDecorationFactory();
  }

  @Override
  public ISpanDecorationParser getSpanParser() {
    // Created on first call and kept in the field for later calls.
    if (mSpanParser == null) {
      mSpanParser = new SpanDecorationParser();
    }
    return mSpanParser;
  }
}
