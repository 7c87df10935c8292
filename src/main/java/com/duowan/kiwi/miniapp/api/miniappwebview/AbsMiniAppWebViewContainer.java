/*
 * Abstract subclass of BaseFragment that declares no members of its own.
 */
package com.duowan.kiwi.miniapp.api.miniappwebview;

import com.dallevex.oak.miniapp.container.internal.BaseFragment;

public abstract class AbsMiniAppWebViewContainer extends BaseFragment {
}
