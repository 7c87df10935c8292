/*
 * Runs on the main thread after a moment share-info request fails. If a callback was given, it
 * completes with the service's default video share parameters.
 */
package com.duowan.kiwi.base.share.biz.service;

public class CommonShareInfoErrorTask implements Runnable{
    private final CommonShareInfoFunction function;

    public CommonShareInfoErrorTask(CommonShareInfoFunction function){
        this.function = function;
    }

    @Override
    public void run() {
        if (function.callback != null) {
            function.callback.onComplete(function.service.getDefaultShareParams4Video(function.type));
        }
    }
}
