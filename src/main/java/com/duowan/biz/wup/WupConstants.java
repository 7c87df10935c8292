/*
 * Groups names per remote servant as nested interfaces. Each group extends WupConstants and holds
 * an inner FuncName-style interface, which has no members here. The only value is OnlineUI.url.
 * Like every interface field, it is implicitly public static final and is evaluated once, when
 * OnlineUI is initialized, from ArkValue.isTestEnv(). A change to the environment after that is
 * not seen. Interfaces nested in an interface are implicitly public and static, so every group is
 * reachable as WupConstants.Name.
 */
package com.duowan.biz.wup;

import com.duowan.ark.ArkValue;

public interface WupConstants {
    interface Launch extends WupConstants {
        interface FuncName {}
    }

    interface UpLoadPersonalityCover extends WupConstants {
        interface FuncName {}
    }

    /**
     * Names its inner group FunctionName, not FuncName, so code written against the common shape
     * must use that name here.
     */
    interface UnPack extends WupConstants {
        interface FunctionName {}
    }

    interface RevenueUi extends WupConstants {
        interface FuncName {}
    }

    interface MobileLive extends WupConstants {
        interface FuncName {}
    }

    interface OnlineUI extends WupConstants {
        /**
         * Chosen once at initialization: the test environment gets a plain http endpoint with an
         * explicit port, and every other environment gets an https one.
         */
        String url =  ArkValue.isTestEnv() ? "http://testwebsocket.liveapp.example:8084" : "https://online.liveapp.example";
        interface FuncName {}
    }

    interface GameLive extends WupConstants {
        interface FuncName {}

        /**
         * GameLive is the only group with a Params interface next to FuncName.
         */
        interface Params {}
    }

    interface VideoInfoUI extends WupConstants {
        interface FuncName {}
    }

    interface SequenceUI extends WupConstants {
        interface FuncName {}
    }

    interface HuyaVideoUI extends WupConstants {
        interface FuncName {}
    }

    interface ActivityUI extends WupConstants {
        interface FuncName {}
    }

    interface UserInfoUI extends WupConstants {
        interface FuncName {}
    }

    interface HuyaUserUI extends WupConstants {
        interface FuncName {}
    }

    interface PresenterAdUI extends WupConstants {
        interface FuncName {}
    }

    interface MidExtPayUI extends WupConstants {
        interface FuncName {}
    }

    interface ExtQueryUI extends WupConstants {
        interface FuncName {}
    }

    interface ExtAuthUI extends WupConstants {
        interface FuncName {}
    }

    interface ExtProxyRouteUI extends WupConstants {
        interface FuncName {}
    }

    interface ExtCapabilityUI extends WupConstants {
        interface FuncName {}
    }

    interface ExtInspectionUI extends WupConstants {
        interface FuncName {}
    }

    interface ExtCommonQueryUI extends WupConstants {
        interface FuncName {}
    }

    interface ExtCommonOperateUI extends WupConstants {
        interface FuncName {}
    }

    interface PayWebUI extends WupConstants {
        interface FuncName {}
    }

    interface GameDownloadUI extends WupConstants {
        interface FuncName {}
    }

    interface GameUI extends WupConstants {
        interface FuncName {}
    }

    interface GameCenterUI extends WupConstants {
        /**
         * Empty like the others despite its spread-out braces.
         */
        interface FuncName {

        }
    }

    interface HarmonyFusionSearchUI extends WupConstants {
        /**
         * Uses the spelling FunName, as AdExtUI does; references must match it exactly.
         */
        interface FunName {}
    }

    interface DynamicRes extends WupConstants {
        interface FuncName {}
    }

    interface DynamicSo extends WupConstants {
        interface FuncName {}
    }

    interface AccompanyUI extends WupConstants {
        interface FuncName {}
    }

    interface PresenterUi extends WupConstants {
        interface FuncName {}
    }

    interface VideoUi extends WupConstants {
        interface FuncName {}
    }

    interface MomentUi extends WupConstants {
        interface FuncName {}
    }

    interface VpRequest extends WupConstants {
        interface FuncName {}
    }

    interface Account extends WupConstants {
        interface FuncName {}
    }

    interface CommUi extends WupConstants {
        interface FuncName {}
    }

    interface Guard extends WupConstants {
        interface FuncName {}
    }
    interface Component extends WupConstants {
        interface FuncName {}
    }

    interface Props extends WupConstants {
        interface FuncName {}
    }

    interface Noble extends WupConstants {
        interface FuncName {}
    }

    interface LeafUI extends WupConstants {
        interface FuncName {}
    }

    interface UserGrowthUI extends WupConstants {
        interface FuncName {}
    }

    interface TeamMedalServant extends WupConstants{
        interface FuncName {}
    }

    interface Lottery extends WupConstants {
        interface FuncName {}
    }

    interface FMRoomUi extends WupConstants {
        interface FuncName {}
    }

    interface MobileUi extends WupConstants {
        interface FuncName {}
    }

    interface PayUI extends WupConstants {
        interface FuncName {}
    }

    interface HyUdbRechargeUI extends WupConstants {
        interface FuncName {}
    }

    interface HyUdbPaygetUI extends WupConstants {
        interface FuncName {}
    }

    interface GuestRank extends WupConstants {
        interface FuncName {}
    }

    interface MobileGameGangUp extends WupConstants {
        interface FuncName {}
    }

    interface UdbBanProxy extends WupConstants{
        interface FuncName {}
    }

    interface WebUi extends WupConstants {
        interface FuncName {}
    }

    interface AdExtUI extends WupConstants{
        interface FunName {}
    }

    interface WupUI extends WupConstants{
        interface FuncName {}
    }

    interface RecommendUI extends WupConstants {
        interface FuncName {}
    }

    interface TrialFans extends WupConstants {
        interface FuncName {}
    }

    interface CloudMixServer extends WupConstants {
        interface FuncName {}
    }

    interface TaoAction extends WupConstants {
        interface FuncName {}
    }

    interface HuyaLiveUI extends WupConstants {
        interface FuncName {}
    }

    interface GuildUi extends WupConstants {
        interface FuncName {}
    }

    /**
     * A new group follows the same shape: extend WupConstants and nest a FuncName interface.
     */
    interface WebActUI extends WupConstants {
        interface FuncName {}
    }
}
