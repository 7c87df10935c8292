/*
 * Declares the three remote calls of the draw-and-guess game on the mobileui servant: begin, fetch
 * the next question, and stop. Each returns an Observable; the servant and function names live
 * only in the WupFunc annotations.
 */
package com.duowan.live.live.living.guess.wup;

import com.duowan.HUYA.BeginCharadesReq;
import com.duowan.HUYA.CharadesQuestionInfo;
import com.duowan.HUYA.GetNextQuestionReq;
import com.duowan.HUYA.StopCharadesReq;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

@NSApi(value = WupProtocol.class)
public interface IGuessWup {


    @WupFunc(servant = "mobileui", value = "beginCharades")
    Observable<CharadesQuestionInfo> beginCharades(BeginCharadesReq req);


    @WupFunc(servant = "mobileui", value = "getNextQuestion")
    Observable<CharadesQuestionInfo> getNextQuestion(GetNextQuestionReq req);


    @WupFunc(servant = "mobileui", value = "stopCharades")
    Observable<Object> stopCharades(StopCharadesReq req);

}
