package com.dallevex.mtp.hyns;

public interface NSCallback<T> {

    void onResponse(NSResponse<T> response);

    void onError(NSException e);

    void onCancelled();
}
