/*
 * Supplies an app key, an app id and a computed app signature.
 */
package com.duowan.kiwi.base.login.api;

public interface IUdbNetHelper {

    String getAppKey();

    String getAppId();

    String calculateAppSign();
}
