/*
 * Builds the feedback and customer-service endpoints. Most getters join a fixed path onto the
 * robot or customer host of the shared FaqHost, so changing that host redirects all of them at
 * once. The feedback and VIP getters instead choose between fixed test and production addresses,
 * depending on whether the app runs in the test environment.
 */
package app.core;

import com.duowan.ark.ArkValue;
import com.duowan.kiwi.feedback.impl.config.FaqHost;

/**
 * 反馈相关的 url
 */
public class FeedbackUrls {

    /**
     * Starts as FaqHost.New. It is read on every call rather than cached, so a setHost call
     * affects every later host-based URL.
     */
    public static FaqHost host = FaqHost.New;

    public static String getSelfHelpListUrl() {
        return host.robotHost + "/gmCenter/selfHelp/listQuestions.do";
    }

    /**
     * The environment is checked on each call, so the result follows the current ArkValue test
     * flag and not a value fixed when the class loaded.
     */
    public static String getFeedbackUrl() {
        boolean isTest = ArkValue.isTestEnv();
        if (isTest) {
            return "https://support-test.example/s/app/ur/index.html#/feedback?product=HYAPP&typeId=6";
        } else {
            return "https://support.example/s/app/ur/index.html#/feedback?product=HYAPP&typeId=6";
        }
    }

    public static String getIssueDetailUrl() {
        return host.customerHost + "/app/user/issue/detail.do";
    }

    public static String getHotQuestionsUrl() {
        // The query fixes the type id and a page size of 5, so at most five hot questions are
        // asked for.
        return host.robotHost + "/gmCenter/webService/listHotQuestion.do?typeId=23503&pageSize=5";
    }

    /**
     * This ignores the configured FaqHost and picks only by test or production environment.
     */
    public static String getVipCheckUrl() {
        if (ArkValue.isTestEnv())
            return "https://webim-test.example/webim/user/isVIPUser";
        else
            return "https://webim.example/webim/user/isVIPUser";
    }

    /**
     * The web chat page of the VIP customer service, on the same web IM host as the VIP check.
     */
    public static String getVipServiceUrl() {
        if (ArkValue.isTestEnv())
            return "https://webim-test.example/webim/user/chat";
        else
            return "https://webim.example/webim/user/chat";
    }

    public static String getTypesUrl() {
        return host.robotHost + "/gmCenter/selfHelp/listTypes.do?gameTypeId=23503";
    }

    public static String getSupplyUrl() {
        return host.customerHost + "/app/user/issue/supply.do";
    }

    public static String getAddIssueUrl() {
        return host.customerHost + "/app/user/issue/add.do";
    }

    public static String getIssueListUrl() {
        return host.customerHost + "/app/user/issue/list.do";
    }

    public static String getSubTypesUrl() {
        return host.customerHost + "/app/user/issue/getSubTypes.do";
    }

    /**
     * Replaces the shared host for every caller. There is no synchronization.
     */
    public static void setHost(FaqHost host) {
        FeedbackUrls.host = host;
    }
}
