// Stand-in for the QQ open SDK's com.tencent.tauth.IUiListener (not served): the result callback of
// a QQ login or share.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
