/*
 * Opens a moment's detail for the "moment" action and its backup "realmoment". It parses the
 * moment id, type, scroll flag, immersion flag, source and scene from the parameters. Under
 * AppConstant.getPitaya(), moments that isVideo accepts go to the video page, which receives the
 * whole incoming bundle; every other moment goes to a complex page. Otherwise a switch on the
 * moment type picks one of four targets: the home immersion route, the video feed, the complex
 * moment UI or the match community page. Any other type gets an "unsupported, please upgrade"
 * toast.
 */
package com.duowan.kiwi.action;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.duowan.HYAction.Moment;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.moment.api.IMomentInfoComponent;
import com.duowan.kiwi.common.constants.VideoJumpParam;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.floatingvideo.data.ReportInfoData;
import com.duowan.kiwi.springboard.api.ActionParamUtils;
import com.duowan.system.AppConstant;
import com.dallevex.mtp.utils.DecimalUtils;
import com.draviria.krouter.KRBuilder;
import com.draviria.krouter.annotation.RouterAction;

import java.util.Locale;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.KRouterCore;
import app.core.ServiceCenter2;

@RouterAction(desc = "动态详情", hyAction = "moment", backupHyAction = "realmoment")
public class ToMomentAction implements ActionHandler {
    public static final String TAG = "ToMoment";

    public static final String KEY_MOMENT_ID = new Moment().momentid;

    public static final String KEY_MOMENT_TYPE = new Moment().momenttype;
    /**
     * These keys are literal strings, not fields of Moment.
     */
    public static final String KEY_MOMENT_TO_TOP = "shouldscrolltocomment";
    public static final String KEY_MOMENT_SOURCE = "source";
    public static final String KEY_MOMENT_IS_IMMERSION = "isimmersion";
    public static final String KEY_ATTACH_TYPE = new Moment().attachtype;
    public static final String KEY_MOMENT_SCENE = "scene";
    /**
     * These values are compared with the parsed isimmersion parameter. Only 1 can trigger the
     * immersion route.
     */
    public static final int VALUE_MOMENT_IMMERSION = 1;
    public static final int VALUE_MOMENT_NOT_IMMERSION = 0;

    /**
     * Returns the context itself when it is an Activity, otherwise whatever ArkValue reports as
     * the current active activity.
     */
    private Activity getActivity(Context context) {
        if (context instanceof Activity)
            return (Activity) context;
        else {
            return ArkValue.getCurrentActiveActivity();
        }
    }

    @Override
    public void doAction(Context context, ActionParams actionParams) {
        KLog.info(TAG, "uri: %s", actionParams.getUri());

        long momId = DecimalUtils.safelyParseLong(ActionParamUtils.getNotNullString(actionParams, KEY_MOMENT_ID), 0);
        // The moment type falls back to 1, so a missing type is handled as a video moment on both
        // branches.
        int momentType = DecimalUtils.safelyParseInt(ActionParamUtils.getNotNullString(actionParams, KEY_MOMENT_TYPE), 1);
        int shouldScrollToComment = DecimalUtils.safelyParseInt(ActionParamUtils.getNotNullString(actionParams, KEY_MOMENT_TO_TOP), 0);
        int isImmersion = DecimalUtils.safelyParseInt(ActionParamUtils.getNotNullString(actionParams, KEY_MOMENT_IS_IMMERSION), VALUE_MOMENT_NOT_IMMERSION);
        String source = ActionParamUtils.getNotNullString(actionParams, KEY_MOMENT_SOURCE);
        int scene = DecimalUtils.safelyParseInt(ActionParamUtils.getNotNullString(actionParams, KEY_MOMENT_SCENE), 0);
        ReportInfoData reportInfoData = new ReportInfoData();
        reportInfoData.setScene(scene);

        if(AppConstant.getPitaya()) {
            int momentAttachType = DecimalUtils.safelyParseInt(ActionParamUtils.getNotNullString(actionParams, KEY_ATTACH_TYPE), 0);
            // The source becomes "push" when the router flagged the request as coming from a push,
            // otherwise the raw "src" parameter.
            String pushFrom = actionParams.getBoolean("krouter_from_push_boolean_key", false) ? "push" : actionParams.getString("src");
            // For example, type 3 with attach type 1 counts as video and opens the video page,
            // while type 3 with attach type 0 opens the complex page.
            if (isVideo(momentType, momentAttachType)) {
                Bundle animation = actionParams.getBundle().getBundle("transitanimation");
                KRBuilder builder = KRouterCore.builderFromString("videoPitaya/VideoPage");
                // All incoming parameters are copied onto the builder first, then mom_id and src
                // are set on top of them.
                builder.appendBundle(actionParams.getBundle());
                builder.withLong("mom_id", momId)
                        .withString("src", pushFrom)
                        .withOptionsCompat(animation)
                        .start(context);
            }else {
                KRouterCore.builderFromString("pitayamoment/complex")
                        .withLong("moment_id", momId)
                        .start(context);
            }
        }else {
            switch (momentType) {
                case 1:
                    // Both conditions must hold: the dynamic config flag
                    // "OpenVideoByHomeImmersion" must be on, and isimmersion must be 1. With
                    // isimmersion 0 or absent, the video feed opens instead.
                    if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("OpenVideoByHomeImmersion", false) && isImmersion == VALUE_MOMENT_IMMERSION) {
                        // The id and source are put into the immersion route URL with %s, so the
                        // source string is inserted into it as given.
                        KRouterCore.builderFromString(String.format("https://m.video.example?hyaction=homeimmersion&current_id=%s&source=%s", momId, source))
                                .start(context);
                    } else {
                        VideoJumpParam.VideoJumpParamBuilder builder = new VideoJumpParam.VideoJumpParamBuilder();
                        builder.setMomId(momId);
                        builder.setContentToTop(shouldScrollToComment);
                        VideoJumpParam param = builder.build();
                        // The video feed opens with the application context BaseApp.gContext, not
                        // the passed context.
                        RouterHelper.toVideoFeedDetail(BaseApp.gContext, param);
                    }
                    break;
                case 3:
                    // Complex moments need an Activity, so getActivity falls back to the active
                    // activity when the context is not one.
                    ServiceCenter2.getService(IMomentInfoComponent.class).getIMomentUI().showComplexMoment(getActivity(context), momId, false, 0, reportInfoData);
                    break;
                case 4:
                    KLog.info("ToMomentAction", "doAction _E_MIXED_MOMENT  momentId: " + momId + " scene: " + scene);
                    // The match community page takes every value as a string, so the section id is
                    // fixed at "0" and the ids are converted with String.valueOf.
                    KRouterCore.builderFromString("matchcommunity/detail").
                            withString("section_id", "0").
                            withString("moment_id", String.valueOf(momId)).
                            withString("scene", String.valueOf(scene)).
                            start(context);

                    break;
                // Any other type, for example 2, shows a toast and logs an error. Nothing is
                // opened.
                default:
                    ToastUtil.showToast(String.format(Locale.CHINA, "暂不支持的动态类型:%d，请升级App", momentType));
                    KLog.error(TAG, "暂不支持的momenttype: %d", momentType);
                    break;
            }
        }
    }

    /**
     * Returns true for moment type 1. Type 3 counts as video only when its attach type is 1. Every
     * other type returns false.
     */
    public static boolean isVideo(int momentType, int momentAttachType){
        if(momentType == 1){
            return true;
        }else if(momentType == 3){
            return momentAttachType == 1;
        }else {
            return false;
        }
    }
}
