package com.dallevex.mtp.hyns;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 支持 NSCall&lt;T&gt; 和 Observable&lt;T&gt; 两种返回类型；
 * Observable 发出解码后的数据，出错时发出具体原因（DataException）
 */
public class NSDefaultCallAdapterFactory implements NSCallAdapterFactory {

    @Override
    public Object adapt(Type returnType, final NSCall<?> call) {
        Type raw = returnType instanceof ParameterizedType ? ((ParameterizedType) returnType).getRawType() : returnType;
        if (raw == NSCall.class) {
            return call;
        }
        if (raw == Observable.class) {
            return toObservable(call);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T> Observable<T> toObservable(final NSCall<T> call) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(final ObservableEmitter<T> emitter) {
                call.enqueue(new NSCallback<T>() {
                    @Override
                    public void onResponse(NSResponse<T> response) {
                        if (response.getData() != null) {
                            emitter.onNext(response.getData());
                        }
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(NSException e) {
                        emitter.onError(e.getCause() != null ? e.getCause() : e);
                    }

                    @Override
                    public void onCancelled() {
                        emitter.onComplete();
                    }
                });
            }
        });
    }
}
