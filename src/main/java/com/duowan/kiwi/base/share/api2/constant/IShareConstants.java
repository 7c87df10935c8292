/*
 * Exposes one default share text, loaded from an app string resource.
 */
package com.duowan.kiwi.base.share.api2.constant;

import com.duowan.ark.app.BaseApp;

public interface IShareConstants {
    final String SHARE_DEFAULT_TEXT = BaseApp.gContext.getString(2131825802);
}
