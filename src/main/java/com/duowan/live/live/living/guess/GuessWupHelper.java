/*
 * Sends the three server requests of the guessing game and turns each outcome into a GuessCallback
 * event posted with ArkUtils.call. Each method builds its request from the current user id and
 * login uid. It calls the matching IGuessWup method obtained from NS, composes it with
 * SchedulerUtils.io() and subscribes with a WupObserver. Errors are reported as well, as a null
 * question or a false stop result.
 */
package com.duowan.live.live.living.guess;

import com.duowan.HUYA.BeginCharadesReq;
import com.duowan.HUYA.CharadesQuestionInfo;
import com.duowan.HUYA.GetNextQuestionReq;
import com.duowan.HUYA.StopCharadesReq;
import com.duowan.ark.ArkUtils;
import com.duowan.auk.util.L;
import com.duowan.live.live.living.guess.wup.IGuessWup;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.rxutils.SchedulerUtils;
import com.dallevex.mtp.hyns.NS;

public class GuessWupHelper{

    /**
     * Requests the question after partNum and posts the response, or null on error, as a
     * GuessCallback.NextQuestion.
     */
    public static void requestNextQuestion(int partNum) {
        final String TAG = "GuessPresenter";
        final GetNextQuestionReq request = new GetNextQuestionReq();
        request.tId = UserApi.getUserId();
        // Both the channel and the subchannel fields take the login uid.
        request.lChannelId = LoginApi.getUid();
        request.lSubchannel = LoginApi.getUid();
        request.iPart = partNum;
        L.info(TAG, "[getNextQuestion] req=%s", request.toString());
        NS.get(IGuessWup.class).getNextQuestion(request)
            .compose(SchedulerUtils.< CharadesQuestionInfo >io())
            .subscribe(new WupObserver< CharadesQuestionInfo >() {
                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    ArkUtils.call(new GuessCallback.NextQuestion(null));
                    L.info(TAG, "[getNextQuestion]->[onError] error:%s", t);
                }

                @Override
                public void onNext(CharadesQuestionInfo response) {
                    L.info(TAG, "[getNextQuestion]->[onResponse] response=%s", response);
                    ArkUtils.call(new GuessCallback.NextQuestion(response == null ? null : response));
                }
            });
    }

    /**
     * Starts a guessing round and posts its first question, or null on error, as a
     * GuessCallback.StartGuess.
     */
    public static void beginCharades2() {
        final String TAG = "GuessPresenter";
        final BeginCharadesReq request = new BeginCharadesReq();
        request.tId = UserApi.getUserId();
        request.lChannelId = LoginApi.getUid();
        request.lSubchannel = LoginApi.getUid();
        L.info(TAG, "[startGuess] req=%s", request.toString());
        NS.get(IGuessWup.class).beginCharades(request)
            .compose(SchedulerUtils.< CharadesQuestionInfo >io())
            .subscribe(new WupObserver < CharadesQuestionInfo>() {
                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    ArkUtils.call(new GuessCallback.StartGuess(null));
                    L.info(TAG, "[startGuess]->[onError] error:%s", t);
                }

                @Override
                public void onNext(CharadesQuestionInfo response) {
                    L.info(TAG, "[startGuess]->[onResponse] response=%s", response);
                    ArkUtils.call(new GuessCallback.StartGuess(response == null ? null : response));
                }
            });
    }

    /**
     * Ignores the response body: any delivered response posts StopGuess(true), and an error posts
     * false.
     */
    public static void stopCharades2() {
        final String TAG = "GuessPresenter";
        final StopCharadesReq request = new StopCharadesReq();
        request.tId = UserApi.getUserId();
        request.lChannelId = LoginApi.getUid();
        request.lSubchannel = LoginApi.getUid();
        L.info(TAG, "[stopGuess] req=%s", request.toString());
        NS.get(IGuessWup.class).stopCharades(request)
            .compose(SchedulerUtils.< Object >io())
            .subscribe(new WupObserver< Object >() {
                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    ArkUtils.call(new GuessCallback.StopGuess(false));
                    L.info(TAG, "[stopGuess]->[onError] error:%s", t);
                }

                @Override
                public void onNext(Object response) {
                    L.info(TAG, "[stopGuess]->[onResponse] result=%d", 1);
                    ArkUtils.call(new GuessCallback.StopGuess(true));
                }
            });
    }

}
