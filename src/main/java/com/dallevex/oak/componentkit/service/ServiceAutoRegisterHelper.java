/*
 * Builds two fixed lookup tables that pair a type's fully qualified name (the key) with the fully
 * qualified name of the class that backs it: one table of regular services and one of mock
 * services. Each getter fills its own public HashMap field through a run of hard-coded put calls
 * and returns that same map object, so the field and every returned map are one shared instance.
 * Keys are plain Strings compared with equals, so a key written more than once in a put run keeps
 * only the value of its last put. The two tables are filled independently, and neither getter
 * touches the other's map.
 */
package com.dallevex.oak.componentkit.service;

import java.util.HashMap;
import java.util.Map;

import app.core.ComponentService;

/**
 * Each instance starts with both maps empty; they hold entries only after the matching getter has
 * run at least once. Code that reads the public map fields directly, before calling the getters,
 * sees empty maps. Apart from the two maps, the only other state is a static flag that belongs to
 * the class rather than to any instance.
 */
public class ServiceAutoRegisterHelper implements IServiceAutoRegisterHelper {
    /**
     * Final fixes only the reference; the contents stay mutable through the public field and
     * through the map the getter returns, since both are this same object. It is filled only by
     * getAutoServicesMap. As a HashMap it keeps no insertion order, so iterating it does not
     * follow the order of the put calls below. It also does no locking of its own, so threads that
     * share one instance have to coordinate their calls to the getter and their reads of the map.
     */
    public final Map<String, String> serviceMap = new HashMap<>();
    /**
     * Kept apart from serviceMap, so one key can hold a different value here than it holds there;
     * for example, the paylive module key maps to PayLiveModule in serviceMap and to
     * PayLiveMockModule here. It is filled only by getAutoMockServicesMap, so it stays empty until
     * that method is called, whatever has been done to serviceMap. Like serviceMap, it is public,
     * final and mutable in place.
     */
    public final Map<String, String> mockServiceMap = new HashMap<>();

    /**
     * Static, so one value is shared by every instance in the same class loader, and it starts as
     * false. Being public and non-final, it can be reassigned from anywhere without going through
     * an instance of this class.
     */
    public static boolean isFastMode = false;

    /**
     * Does no work. Both maps are already created empty by their field initializers before this
     * body runs, so a new instance holds no entries until a getter is called.
     */
    public ServiceAutoRegisterHelper() {
    }

    /**
     * Each call puts the listed pairs into the same serviceMap again and returns that map. The
     * first call fills it. A later call writes the same values over the same keys, so the listed
     * keys end up with the same values as before. Entries a caller added under other keys stay in
     * the map, and listed entries a caller removed or changed are restored. Because no copy is
     * made, a caller's edit to the returned map is seen by every other holder of it until the next
     * call.
     */
    @Override
    public Map<String, String> getAutoServicesMap() {
        ///interface---implement
        serviceMap.put("com.duowan.kiwi.base.login.ui.ILoginUI", "com.duowan.kiwi.loginui.impl.LoginUI");
        // Each pair adds a new key or replaces an earlier value for the same key. HashMap.put
        // returns the value it replaced, and that return is ignored here, so a replacement happens
        // silently. For a key that appears only once, moving its put within this method does not
        // change the result. For a repeated key, the position decides which value survives.
        serviceMap.put("com.duowan.kiwi.download.IGameDownloadHelper", "com.duowan.kiwi.download.impl.GameDownloadHelper");
        // The key names a nested type with a dot before the inner name. Since matching is exact
        // String equality, a lookup must use this same dotted spelling to find the entry. The
        // value, HuyaLoginModule, also appears under the login module key and under one of the
        // repeated push-watcher puts further down. Values are not required to be unique; only keys
        // are.
        serviceMap.put("com.duowan.kiwi.base.login.udb.HuyaLoginProxy.Callback", "com.duowan.kiwi.base.login.module.HuyaLoginModule");
        serviceMap.put("com.duowan.base.report.tool.IReportEnterLiveRoomModule", "com.duowan.tool.ReportEnterLiveRoomModule");
        // RelationService is stored here under IRelation. It is also the value of one of the later
        // puts under the dispatcher key. Because that dispatcher put is later replaced, the
        // dispatcher key does not end with this value, and IRelation keeps RelationService through
        // the rest of the method.
        serviceMap.put("com.duowan.kiwi.im.api.IRelation", "com.duowan.kiwi.im.RelationService");
        serviceMap.put("com.duowan.kiwi.push.ITeenagerMoudleHelper", "com.duowan.kiwi.teenager.impl.TeenagerModuleHelper");
        serviceMap.put("com.duowan.kiwi.springboard.port.ISpringBoardLiveRoom", "com.duowan.kiwi.liveroom.SpringboardLiveRoomService");
        serviceMap.put("com.duowan.base.report.generalinterface.IReportModule", "com.duowan.report.ReportModule");
        serviceMap.put("com.duowan.kiwi.basesubscribe.api.ISubscribeListModule", "com.duowan.kiwi.basesubscribe.impl.module.SubscribeListListModule");
        // First put under the push-watcher key. Many later puts reuse this exact key. Each one
        // replaces the value before it: PresenterInfoModule, then RankModule,
        // VerificationCodeService, AccompanyOrderModule, AccompanyDispatchModule and so on, ending
        // with GamblingModule. The returned map therefore holds exactly one push-watcher entry,
        // GamblingModule. PresenterInfoModule remains in the map only through its own
        // presenter-info key.
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IPushWatcher", "com.duowan.kiwi.presenterinfo.impl.module.PresenterInfoModule");
        serviceMap.put("com.duowan.kiwi.teenager.api.ITeenagerComponent", "com.duowan.kiwi.teenager.impl.TeenagerComponent");
        serviceMap.put("com.duowan.kiwi.noble.api.INoblePetComponent", "com.duowan.kiwi.noble.impl.big.component.NoblePetComponent");
        serviceMap.put("com.duowan.kiwi.base.transmit.api.ITransmitService", "com.duowan.kiwi.base.transmit.TransmitService");
        serviceMap.put("com.duowan.kiwi.liveroom.style.ILiveRoomStyleModule", "com.duowan.kiwi.liveroom.style.LiveRoomStyleModule");
        serviceMap.put("com.duowan.kiwi.base.moment.api.IMomentModule", "com.duowan.kiwi.base.moment.PitayaMomentModule");
        serviceMap.put("com.duowan.kiwi.base.moment.api.IMomentInfoComponent", "com.duowan.kiwi.base.moment.MomentInfoComponent");
        serviceMap.put("com.duowan.kiwi.crashreport.ICrashProxy", "com.duowan.kiwi.crashreport.CrashProxyService");
        serviceMap.put("com.duowan.kiwi.meeting.api.IMeetingComponent", "com.duowan.kiwi.meeting.impl.MeetingComponent");
        serviceMap.put("com.duowan.kiwi.res.sync.IShadeResourceManager", "com.duowan.kiwi.res.sync.ShadeResourceManager");
        serviceMap.put("com.duowan.biz.wup.api.IFunctionTranspotModule", "com.duowan.biz.wup.FunctionTransportModule");
        // WatchTogetherVipModule also appears later as a push-watcher value and as a dispatcher
        // value. Both of those puts are replaced further on, so this key is the only one that
        // still holds WatchTogetherVipModule once the method returns.
        serviceMap.put("com.duowan.kiwi.biz.paylive.api.IWatchTogetherVipModule", "com.duowan.kiwi.biz.paylive.impl.WatchTogetherVipModule");
        serviceMap.put("com.duowan.kiwi.gotv.api.IGoTVComponent", "com.duowan.kiwi.gotv.impl.GoTVComponent");
        // LotteryModule is the value for two distinct keys, this one and the lottery module key.
        // Both entries survive, because each key is put only once. LotteryModule also appears
        // among the replaced push-watcher and dispatcher values.
        serviceMap.put("com.duowan.kiwi.livemodule.ILiveBizModule", "com.duowan.kiwi.lottery.impl.module.LotteryModule");
        serviceMap.put("com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModule", "com.duowan.kiwi.userinfo.base.impl.userexinfo.module.UserExInfoModule");
        serviceMap.put("com.duowan.kiwi.noble.api.INobleComponent", "com.duowan.kiwi.noble.impl.NobleComponent");
        serviceMap.put("com.dallevex.pitaya.accompany.api.IPitayaAccompany", "com.dallevex.pitaya.accompany.PitayaAccompany");
        serviceMap.put("com.duowan.biz.wup.api.IDynamicActiveModule", "com.duowan.biz.wup.DynamicActiveModule");
        serviceMap.put("com.duowan.kiwi.heartroom.api.IHeartRoomComponent", "com.duowan.kiwi.heartroom.impl.HeartRoomComponent");
        serviceMap.put("com.duowan.kiwi.basesubscribe.api.ISubscribeBaseUI", "com.duowan.kiwi.basesubscribe.impl.module.SubscribeBaseUI");
        serviceMap.put("com.duowan.kiwi.pay.api.IExchangeModule", "com.duowan.kiwi.pay.pay.ExchangeModule");
        serviceMap.put("com.duowan.kiwi.badge.IBadgeInfo", "com.duowan.kiwi.badge.BadgeModule");
        serviceMap.put("com.duowan.kiwi.IDownloadComponent", "com.duowan.kiwi.services.downloadservice.DownloadComponent");
        serviceMap.put("com.duowan.kiwi.liveinfo.api.IVideoStyleModule", "com.duowan.kiwi.liveinfo.module.VideoStyleModule");
        serviceMap.put("com.duowan.base.report.videoquality.IVideoQualityReport", "com.duowan.biz.report.monitor.collector.VideoQualityCollector");
        serviceMap.put("com.duowan.kiwi.oakweb.IOAKWebModule", "com.duowan.kiwi.oakweb.OAKWebModule");
        serviceMap.put("com.duowan.kiwi.liveroom.api.ILiveRoomModule", "com.duowan.kiwi.liveroom.LiveRoomModule");
        serviceMap.put("com.duowan.kiwi.videocontroller.data.IHYVideoDataModule", "com.duowan.kiwi.videocontroller.data.HYVideoDataModule");
        serviceMap.put("com.duowan.kiwi.livecommonbiz.api.IBannerModule", "com.duowan.kiwi.livecommonbiz.impl.newbanner.BannerModule");
        serviceMap.put("com.duowan.kiwi.status.api.ILiveStatusModule", "com.duowan.kiwi.status.impl.LiveStatusModule");
        serviceMap.put("com.duowan.kiwi.noble.api.INobleInfo", "com.duowan.kiwi.noble.impl.NobleModule");
        serviceMap.put("com.duowan.kiwi.liveroom.adapter.ILiveRoomSessionAdapter", "com.duowan.kiwi.livemedia.LiveRoomSessionAdapter");
        serviceMap.put("com.duowan.base.report.tool.IHuyaClickReportUtilModule", "com.duowan.tool.HuyaClickReportUtilModule");
        serviceMap.put("com.duowan.kiwi.teenager.api.ITeenagerModule", "com.duowan.kiwi.teenager.impl.TeenagerModule");
        serviceMap.put("com.duowan.kiwi.poke.api.IPokeModule", "com.duowan.kiwi.poke.impl.PokeModule");
        serviceMap.put("com.duowan.kiwi.lottery.api.ILotteryModule", "com.duowan.kiwi.lottery.impl.module.LotteryModule");
        // Replaces PresenterInfoModule, the value from the first push-watcher put. After this line
        // the key holds RankModule, but only until the next push-watcher put. RankModule stays in
        // the returned map under its own rank module key, which is put once further down.
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IPushWatcher", "com.duowan.kiwi.ranklist.module.RankModule");
        serviceMap.put("com.duowan.kiwi.baseliveroom.baseliving.linkvideo.ILinkVideoModule", "com.duowan.kiwi.baseliveroom.baseliving.linkvideo.LinkVideoModule");
        serviceMap.put("com.duowan.kiwi.videoview.barrage.IVideoBarrage", "com.duowan.kiwi.videoview.barrage.VideoBarrageService");
        serviceMap.put("com.duowan.kiwi.luckybag.api.ILuckyBagComponent", "com.duowan.kiwi.luckybag.impl.LuckyBagComponent");
        serviceMap.put("com.duowan.kiwi.base.share.biz.api.api.IShareModule", "com.duowan.kiwi.base.share.biz.module.ShareModule");
        serviceMap.put("com.duowan.kiwi.ranklist.api.IHYLiveRankListModule", "com.duowan.kiwi.ranklist.HYLiveRankListModule");
        serviceMap.put("com.duowan.kiwi.pay.api.IGlobalRechargePageHolder", "com.duowan.kiwi.pay.util.GlobalRechargePageHolder");
        serviceMap.put("com.duowan.pubscreen.api.IPubscreenComponent", "com.duowan.pubscreen.impl.PubscreenComponent");
        // First put under the dispatcher key, the dotted nested name ending in
        // ILiveInfoDispatcher. Like the push-watcher key, it is written many times below, and each
        // write replaces the last. The chain starts with GoTVShowModule, then LiveCommonModule,
        // RankModule, PubCacheModule and so on, and ends with PokeModule, the value left in the
        // returned map.
        serviceMap.put("com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher", "com.duowan.kiwi.gotv.impl.GoTVShowModule");
        // This value survives for one put only. The very next put uses the same push-watcher key
        // and replaces VerificationCodeService with AccompanyOrderModule. As a result,
        // VerificationCodeService is reachable in the returned map only through the
        // verification-code module key below, which names it directly.
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IPushWatcher", "com.duowan.kiwi.base.login.verification.VerificationCodeService");
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IPushWatcher", "com.duowan.kiwi.accompany.impl.order.AccompanyOrderModule");
        serviceMap.put("com.duowan.kiwi.tvscreen.api.ITVScreenComponent", "com.duowan.kiwi.tvscreen.impl.TVScreenComponent");
        serviceMap.put("com.duowan.kiwi.presenterinfo.api.IPresenterInfoModule", "com.duowan.kiwi.presenterinfo.impl.module.PresenterInfoModule");
        serviceMap.put("com.duowan.kiwi.ranklist.api.IRankInteractionComponent", "com.duowan.kiwi.ranklist.RankInteractionComponent");
        // AccompanyDispatchModule is placed under the push-watcher key here and under the
        // dispatcher key a little further down. Later puts replace both entries. The value
        // therefore survives only under its own accompany-dispatch key, which is put once.
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IPushWatcher", "com.duowan.kiwi.accompany.impl.AccompanyDispatchModule");
        serviceMap.put("com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher", "com.duowan.kiwi.livecommonbiz.impl.LiveCommonModule");
        serviceMap.put("com.duowan.base.report.tool.IReportDelayerModule", "com.duowan.tool.ReportDelayerModule");
        serviceMap.put("com.duowan.kiwi.crashreport.IArtificialCrashManager", "com.duowan.kiwi.crashreport.artificialcrash.ArtificialCrashManager");
        serviceMap.put("com.duowan.kiwi.treasurebox.api.ITreasureBoxModule", "com.duowan.kiwi.treasurebox.impl.TreasureBoxModule");
        serviceMap.put("com.duowan.kiwi.basesubscribe.api.ILiveSubscribeModule", "com.duowan.biz.subscribe.impl.module.LiveSubscribeModule");
        serviceMap.put("com.duowan.kiwi.huyamedia.api.protocol.IHuyaMedia", "com.duowan.kiwi.huyamedia.impl.service.HuyaMedia");
        serviceMap.put("com.dallevex.kiwi.hyext.delegate.api.IHyExtModule", "com.dallevex.kiwi.hyext.impl.HyExtCompatModule");
        serviceMap.put("com.duowan.kiwi.tipoff.api.ITipOffComponent", "com.duowan.kiwi.tipoff.impl.TipOffComponent");
        serviceMap.put("com.duowan.kiwi.redpacket.api.IRedPacketModule", "com.duowan.kiwi.redpacket.impl.RedPacketModule");
        serviceMap.put("com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher", "com.duowan.kiwi.ranklist.module.RankModule");
        serviceMap.put("com.duowan.kiwi.usercard.api.giftwall.IGiftWallComponent", "com.duowan.kiwi.usercard.impl.GiftWallComponent");
        serviceMap.put("com.duowan.kiwi.poke.api.IPokeComponent", "com.duowan.kiwi.poke.impl.PokeComponent");
        serviceMap.put("com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher", "com.duowan.kiwi.base.barrage.PubCacheModule");
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IPushWatcher", "com.duowan.kiwi.treasuremapv2.impl.module.TreasureMapModule");
        serviceMap.put("com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher", "com.duowan.kiwi.accompany.impl.AccompanyDispatchModule");
        serviceMap.put("com.duowan.kiwi.res.sync.IAvatarPendantManager", "com.duowan.kiwi.res.sync.AvatarPendantManager");
        serviceMap.put("com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher", "com.duowan.kiwi.inputbar.impl.InputBarModule");
        serviceMap.put("com.duowan.kiwi.push.IPushModule", "com.duowan.kiwi.push.PushModule");
        serviceMap.put("com.duowan.base.report.generalinterface.IMonitorCenter", "com.duowan.biz.report.monitor.MonitorCenter");
        serviceMap.put("com.duowan.kiwi.base.login.api.ILoginHelper", "com.duowan.kiwi.base.login.utils.LoginHelper");
        serviceMap.put("com.duowan.kiwi.gambling.api.IGamblingComponent", "com.duowan.kiwi.gambling.impl.GamblingComponent");
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IPushWatcher", "com.duowan.kiwi.lottery.impl.module.LotteryModule");
        serviceMap.put("com.duowan.kiwi.motorcade.api.IMotorcadeModule", "com.duowan.kiwi.motorcade.impl.MotorcadeModule");
        serviceMap.put("com.duowan.kiwi.usercard.api.IUserCardComponent", "com.duowan.kiwi.usercard.impl.UserCardComponent");
        serviceMap.put("com.duowan.kiwi.base.barrage.IPubReportModule", "com.duowan.kiwi.base.barrage.PubReportModule");
        serviceMap.put("com.duowan.kiwi.base.emoticon.api.IEmoticonComponent", "com.duowan.kiwi.base.emoticon.EmoticonComponent");
        serviceMap.put("com.duowan.kiwi.freeflow.api.IFreeFlowModule", "com.duowan.kiwi.freeflow.impl.FreeFlowModule");
        // TreasureBoxModule is the value for both this info key and the treasure-box module key,
        // so either key resolves to the same class name. Within this method the two entries are
        // independent strings, and changing one put does not change the other.
        serviceMap.put("com.duowan.kiwi.treasurebox.api.data.ITreasureBoxInfo", "com.duowan.kiwi.treasurebox.impl.TreasureBoxModule");
        // This key also appears in the mock map, paired there with PayLiveMockModule. Nothing here
        // picks one table over the other. Which class name a caller gets depends only on which
        // getter's map it reads.
        serviceMap.put("com.duowan.kiwi.biz.paylive.api.IPayLiveModule", "com.duowan.kiwi.biz.paylive.impl.PayLiveModule");
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IPushWatcher", "com.duowan.kiwi.biz.paylive.impl.WatchTogetherVipModule");
        serviceMap.put("com.duowan.kiwi.springboard.api.ISpringBoard", "com.duowan.kiwi.springboard.impl.SpringBoard");
        serviceMap.put("com.duowan.kiwi.tvscreen.impl.lebo.IleboSdkModule", "com.duowan.kiwi.tvscreen.impl.lebo.LeBoSdkModule");
        serviceMap.put("com.duowan.kiwi.base.share.biz.service.IKiwiShareInfoService", "com.duowan.kiwi.base.share.biz.service.KiwiShareInfoService");
        serviceMap.put("com.duowan.kiwi.tvscreen.api.ITVPlayingModule", "com.duowan.kiwi.tvscreen.impl.play.TVPlayingModule");
        serviceMap.put("com.duowan.kiwi.pay.port.ILiveInfoForPay", "com.duowan.kiwi.liveinfo.module.LiveInfoForPayModule");
        serviceMap.put("com.duowan.kiwi.miniapp.api.IMiniAppComponent", "com.duowan.kiwi.miniapp.impl.MiniAppComponent");
        serviceMap.put("com.duowan.biz.wup.api.ILiveLaunchModule", "com.duowan.biz.wup.LiveLaunchModule");
        serviceMap.put("com.duowan.kiwi.linkmic.api.IGameMultiPkModule", "com.duowan.kiwi.linkmic.impl.GameMultiPkModule");
        serviceMap.put("com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher", "com.duowan.kiwi.roomaudit.impl.service.RoomAuditService");
        serviceMap.put("com.duowan.kiwi.hyplayer.api.IHYPlayerComponent", "com.duowan.kiwi.hyplayer.impl.HYPlayerComponent");
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IHysignalDynamicModule", "com.dallevex.hysignal.biz.HysignalDynamicModule");
        serviceMap.put("com.duowan.kiwi.livecommonbiz.api.ILiveCommonComponent", "com.duowan.kiwi.livecommonbiz.impl.LiveCommonComponent");
        // This key also has an entry in the mock map, FloatingMockPreferences. The two tables
        // never merge, so this value and the mock value exist side by side, and each is reachable
        // only through its own map.
        serviceMap.put("com.duowan.kiwi.floatingvideo.api.IFloatingPreferences", "com.duowan.kiwi.floatingvideo.FloatingWrapperPreference");
        serviceMap.put("com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher", "com.duowan.kiwi.base.barrage.PubTextModule");
        serviceMap.put("com.duowan.base.report.livestatistic.IHuyaReportModule", "com.duowan.biz.report.hiido.HuyaReportModule");
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IPushWatcher", "com.duowan.kiwi.luckybag.impl.LuckyBagModule");
        serviceMap.put("com.duowan.kiwi.accompany.api.IAccompanyComponent", "com.duowan.kiwi.accompany.impl.AccompanyComponent");
        serviceMap.put("com.duowan.kiwi.accompany.api.IAccompanyExternalModule", "com.dallevex.pitaya.accompany.AccompanyPitayaModule");
        serviceMap.put("com.duowan.kiwi.liveroom.api.ILiveRoomActionHandlerModule", "com.duowan.kiwi.liveroom.LiveRoomActionHandlerModule");
        serviceMap.put("com.duowan.kiwi.redpacket.api.IRedPacketComponent", "com.duowan.kiwi.redpacket.impl.RedPacketComponent");
        serviceMap.put("com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher", "com.duowan.kiwi.linkmic.impl.GameMultiPkModule");
        serviceMap.put("com.duowan.kiwi.barragecount.api.IBarrageCountModule", "com.duowan.kiwi.barragecount.impl.BarrageCountModule");
        serviceMap.put("com.duowan.kiwi.base.emoticon.api.IEmoticonModule", "com.duowan.kiwi.base.emoticon.EmoticonModule");
        serviceMap.put("com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher", "com.duowan.kiwi.livecommonbiz.impl.GameLiveModule");
        serviceMap.put("com.duowan.kiwi.richnotice.api.IRichNoticeModule", "com.duowan.kiwi.richnotice.impl.RichNoticeModule");
        serviceMap.put("com.duowan.hybrid.webview.api.IWebViewModule", "com.duowan.hybrid.webview.WebViewModule");
        serviceMap.put("com.duowan.base.report.tool.IReportToolModule", "com.duowan.tool.ReportToolModule");
        serviceMap.put("com.duowan.kiwi.userinfo.base.api.userinfo.IBadgePropertiesModule", "com.duowan.kiwi.userinfo.base.impl.userexinfo.data.BadgeProperties");
        serviceMap.put("com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher", "com.duowan.kiwi.baseliveroom.baseliving.linkvideo.LinkVideoModule");
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IPushWatcher", "com.duowan.kiwi.inputbar.impl.InputBarModule");
        serviceMap.put("com.duowan.kiwi.tvscreen.api.TVScreenApi", "com.duowan.kiwi.tvscreen.impl.TVScreenExportModule");
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IPushWatcher", "com.duowan.kiwi.motorcade.impl.MotorcadeModule");
        serviceMap.put("com.duowan.kiwi.device.api.IDeviceInfoModule", "com.duowan.biz.report.hiido.DeviceInfoModule");
        serviceMap.put("com.duowan.kiwi.discovery.api.IDiscoveryComponent", "com.duowan.kiwi.discovery.impl.DiscoveryComponent");
        serviceMap.put("com.duowan.kiwi.feedback.api.ILiveComponentForFeedback", "com.duowan.kiwi.live.LiveComponentForFeedback");
        serviceMap.put("com.duowan.kiwi.lottery.api.ILotteryComponent", "com.duowan.kiwi.lottery.impl.LotteryComponent");
        serviceMap.put("com.duowan.kiwi.basesubscribe.api.ISubscribeActionModule", "com.duowan.kiwi.basesubscribe.impl.module.SubscribeActionModule");
        // Of the three puts that use AccompanyDispatchModule as the value, this is the only one
        // whose key is not written again later. The push-watcher and dispatcher entries that
        // carried the same value are overwritten. This entry is the one that keeps
        // AccompanyDispatchModule in the returned map.
        serviceMap.put("com.duowan.kiwi.accompany.api.IAccompanyDispatchModule", "com.duowan.kiwi.accompany.impl.AccompanyDispatchModule");
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IPushWatcher", "com.duowan.kiwi.livecommonbiz.impl.newbanner.BannerModule");
        serviceMap.put("com.duowan.kiwi.anchorlabel.api.IAnchorLabelComponent", "com.duowan.kiwi.anchorlabel.impl.AnchorLabelComponent");
        serviceMap.put("com.duowan.kiwi.base.moment.api.pitaya.IPitayaMoment", "com.dallevex.pitaya.moment.module.PitayaMoment");
        serviceMap.put("com.duowan.biz.dynamicconfig.api.IDynamicConfigModule", "com.duowan.biz.dynamicconfig.DynamicConfigModule");
        serviceMap.put("com.duowan.base.report.monitor.api.IApiStatManager", "com.duowan.biz.report.monitor.ApiStatManager");
        serviceMap.put("com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher", "com.duowan.biz.subscribe.impl.module.LiveSubscribeModule");
        serviceMap.put("com.duowan.kiwi.basesubscribe.api.ISubscribeComponent", "com.duowan.kiwi.basesubscribe.impl.SubscribeComponent");
        serviceMap.put("com.duowan.kiwi.springboard.api.ISPringBoardHelper", "com.dallevex.pitaya.SpringBoardHelper");
        serviceMap.put("com.duowan.kiwi.popuppipeline.api.IPopupPipelineModule", "com.duowan.kiwi.popuppipeline.impl.PopupPipelineModule");
        serviceMap.put("com.duowan.kiwi.base.resinfo.api.IResinfoModule", "com.duowan.kiwi.base.resinfo.module.ResinfoModule");
        serviceMap.put("com.duowan.kiwi.fm.module.api.IFMModule", "com.duowan.kiwi.fm.module.FMModule");
        serviceMap.put("com.duowan.hybrid.react.IReactModule", "com.duowan.kiwi.hybrid.common.biz.react.ReactModule");
        serviceMap.put("com.dallevex.pitaya.im.api.IImPitayaComponent", "com.dallevex.pitaya.im.impl.ImPitayaComponent");
        serviceMap.put("com.duowan.kiwi.treasurebox.api.ITreasureBoxComponent", "com.duowan.kiwi.treasurebox.impl.TreasureBoxComponent");
        serviceMap.put("com.duowan.kiwi.common.cache.lfu.IKiwiDiskCacheLFUService", "com.duowan.kiwi.common.cache.lfu.KiwiDiskCacheLFUService");
        serviceMap.put("com.duowan.kiwi.base.login.api.ILoginConfigModule", "com.duowan.kiwi.base.login.config.LoginConfigModule");
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IPushWatcher", "com.duowan.kiwi.userinfo.base.impl.userinfo.UserInfoModule");
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IPushWatcher", "com.duowan.kiwi.barragecount.impl.BarrageCountModule");
        serviceMap.put("com.duowan.kiwi.im.api.IImExternalModule", "com.dallevex.pitaya.im.impl.ImPitayaModule");
        serviceMap.put("com.duowan.kiwi.base.login.api.ILoginComponent", "com.duowan.kiwi.base.login.LoginComponent");
        serviceMap.put("com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher", "com.duowan.kiwi.biz.paylive.impl.WatchTogetherVipModule");
        serviceMap.put("com.duowan.kiwi.live.api.ILiveComponent", "com.duowan.kiwi.live.LiveComponent");
        // Restores a route to VerificationCodeService. That value was pushed out of the
        // push-watcher key almost at once by the next put. Here it sits under its own key, which
        // is not repeated, so it stays in the returned map.
        serviceMap.put("com.duowan.kiwi.base.login.verification.IVerificationCodeModule", "com.duowan.kiwi.base.login.verification.VerificationCodeService");
        serviceMap.put("com.duowan.kiwi.userinfo.base.api.userinfo.IHistoryUtilModule", "com.duowan.kiwi.userinfo.base.impl.userinfo.HistoryUtils");
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IPushWatcher", "com.duowan.kiwi.linkmic.impl.GameLinkMicModule");
        serviceMap.put("com.duowan.kiwi.userinfo.base.api.userinfo.IPortraitManagerToolModule", "com.duowan.kiwi.userinfo.base.impl.userinfo.PortraitManagerTool");
        serviceMap.put("com.duowan.kiwi.luckybag.api.ILuckyBagModule", "com.duowan.kiwi.luckybag.impl.LuckyBagModule");
        serviceMap.put("com.duowan.kiwi.common.cache.IKiwiDiskCacheService", "com.duowan.kiwi.common.cache.KiwiDiskCacheService");
        serviceMap.put("com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher", "com.duowan.kiwi.livecommonbiz.impl.newbanner.BannerModule");
        serviceMap.put("com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher", "com.duowan.kiwi.luckybag.impl.LuckyBagModule");
        serviceMap.put("com.duowan.kiwi.pay.api.IStartNoblePageHelper", "com.duowan.kiwi.base.StartNoblePageHelper");
        serviceMap.put("com.duowan.kiwi.pay.api.IChargeToolModule", "com.duowan.kiwi.pay.util.ChargeToolModule");
        serviceMap.put("com.duowan.kiwi.props.api.component.IPropsComponent", "com.duowan.kiwi.props.impl.PropsComponent");
        serviceMap.put("com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher", "com.duowan.kiwi.barragecount.impl.BarrageCountModule");
        serviceMap.put("com.duowan.kiwi.passage.api.IPassageComponent", "com.duowan.kiwi.passage.impl.PassageComponent");
        serviceMap.put("com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher", "com.duowan.kiwi.presenterinfo.impl.module.PresenterInfoModule");
        serviceMap.put("com.duowan.kiwi.INewDownloadComponent", "com.duowan.kiwi.services.NewDownloadComponent");
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IPushWatcher", "com.duowan.kiwi.livecommonbiz.impl.GameLiveModule");
        serviceMap.put("com.duowan.kiwi.base.share.api2.api.ISocialModule", "com.duowan.kiwi.base.share.impl2.SocialModule");
        serviceMap.put("com.duowan.kiwi.floatingvideo.api.IFloatingWindowMgr", "com.duowan.kiwi.floatingvideo.FloatingVideoWindowWrapperManager");
        serviceMap.put("com.duowan.kiwi.ILiveInfoHelper", "com.duowan.kiwi.liveinfo.LiveInfoModuleHelper");
        serviceMap.put("com.duowan.kiwi.tvscreen.impl.module.ITVModule", "com.duowan.kiwi.tvscreen.impl.module.TVModule");
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IPushWatcher", "com.duowan.kiwi.linkmic.impl.GameMultiPkModule");
        serviceMap.put("com.duowan.kiwi.accompany.api.IAccompanyMasterPageModule", "com.duowan.kiwi.accompany.impl.AccompanyMasterPageModule");
        serviceMap.put("com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher", "com.duowan.kiwi.userinfo.base.impl.userexinfo.module.GuardModule");
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IPushWatcher", "com.duowan.kiwi.baseliveroom.baseliving.linkvideo.LinkVideoModule");
        // This key is also filled in the mock map with PushReportMockHelper. The shared key lets
        // the same name string be looked up in either table, and each table answers with its own
        // class name.
        serviceMap.put("com.duowan.kiwi.push.IPushReportHelper", "com.duowan.kiwi.push.report.PushReportHelper");
        serviceMap.put("com.duowan.kiwi.ui.emoticonapi.IEmoticonModuleForUI", "com.duowan.kiwi.base.emoticon.EmoticonModuleForUI");
        serviceMap.put("com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher", "com.duowan.kiwi.livecommonbiz.impl.LiveCommonUI");
        serviceMap.put("com.duowan.base.uploadlog.api.IAutoAnalyzeLogModule", "com.duowan.biz.uploadlog.logautoanalyze.AutoAnalyzeLogModule");
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IPushWatcher", "com.duowan.kiwi.userinfo.base.impl.userexinfo.module.GuardModule");
        serviceMap.put("com.duowan.kiwi.linkmic.api.ILinkMicComponent", "com.duowan.kiwi.linkmic.impl.LinkMicComponent");
        serviceMap.put("com.duowan.ark.httpd.IHTTPDModule", "com.duowan.ark.httpd.HTTPDModule");
        serviceMap.put("com.duowan.kiwi.inputbar.api.IInputBarComponent", "com.duowan.kiwi.inputbar.impl.InputBaComponent");
        serviceMap.put("com.duowan.kiwi.liveplayback.api.ILivePlaybackModule", "com.duowan.kiwi.liveplayback.impl.LivePlaybackModule");
        serviceMap.put("com.duowan.kiwi.linkmic.api.IGameLinkMicModule", "com.duowan.kiwi.linkmic.impl.GameLinkMicModule");
        serviceMap.put("com.duowan.kiwi.pay.api.IGoldBeanOfflineModule", "com.duowan.kiwi.pay.util.GoldBeanOfflineModule");
        serviceMap.put("com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher", "com.duowan.kiwi.redpacket.impl.RedPacketModule");
        serviceMap.put("com.duowan.kiwi.motorcade.api.IMotorcadeComponent", "com.duowan.kiwi.motorcade.impl.MotorcadeComponent");
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IPushWatcher", "com.duowan.kiwi.redpacket.impl.RedPacketModule");
        serviceMap.put("com.duowan.kiwi.interaction.api.IInteractionFactory", "com.duowan.kiwi.interaction.impl.InteractionFragmentFactory");
        serviceMap.put("com.duowan.kiwi.ad.api.IHyAdLiveInfoModule", "com.duowan.kiwi.liveinfo.module.HyAdLiveInfoModule");
        serviceMap.put("com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher", "com.duowan.kiwi.treasurebox.impl.TreasureBoxModule");
        // RankModule was earlier the value of one push-watcher put and one dispatcher put, and
        // later puts replaced both. This single put under its own rank key is what keeps
        // RankModule in the returned map.
        serviceMap.put("com.duowan.kiwi.ranklist.api.IRankModule", "com.duowan.kiwi.ranklist.module.RankModule");
        serviceMap.put("com.duowan.kiwi.videoview.video.contract.IVideoViewDataModule", "com.duowan.kiwi.videoview.video.VideoViewDataModule");
        serviceMap.put("com.duowan.kiwi.badge.IMatchBadgeModule", "com.duowan.kiwi.badge.MatchBadgeModule");
        serviceMap.put("com.duowan.kiwi.tvscreen.api.TVScreen4LiveRoomApi", "com.duowan.kiwi.tvscreen.impl.TVScreenExport4LiveBaseModule");
        serviceMap.put("com.duowan.kiwi.channel.effect.api.IEffectComponent", "com.duowan.kiwi.channel.effect.impl.EffectComponent");
        serviceMap.put("com.duowan.kiwi.springboard.port.ISpringboardListActivity", "com.duowan.kiwi.listactivity.impl.SpringboardListActivityService");
        serviceMap.put("com.duowan.kiwi.springboard.port.ISpringboardCheckSection", "com.duowan.kiwi.springboard.impl.SpringboardCheckSection");
        serviceMap.put("com.duowan.kiwi.download.IGameCenterDownload", "com.duowan.kiwi.gamecenter.impl.GameCenterDownload");
        serviceMap.put("com.duowan.kiwi.base.homepage.api.IHomeHostBridge", "com.dallevex.pitaya.home.PitayaHomeHostBridgeModule");
        serviceMap.put("com.duowan.kiwi.gamecenter.api.IGameCenterModule", "com.duowan.kiwi.gamecenter.impl.GameCenterModule");
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IPushWatcher", "com.duowan.kiwi.interaction.impl.ComponentModule");
        serviceMap.put("com.duowan.kiwi.base.login.api.IAuthModule", "com.duowan.kiwi.base.login.module.HuyaAuthModule");
        serviceMap.put("com.duowan.kiwi.basesubscribe.api.ISubscribeBaseModule", "com.duowan.kiwi.basesubscribe.impl.module.SubscribeBaseModule");
        serviceMap.put("com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher", "com.duowan.biz.upgrade.NewUpgradeModule");
        serviceMap.put("com.duowan.kiwi.treasuremap.api.module.ITreasureMapModule", "com.duowan.kiwi.treasuremap.impl.module.TreasureMapModule");
        serviceMap.put("com.dallevex.base.dynamicres.api.IDynamicResModule", "com.dallevex.base.dynamicres.impl.DynamicResModule");
        serviceMap.put("com.duowan.kiwi.base.login.api.IQuickLoginModule", "com.duowan.kiwi.base.login.mobile.QuickLoginModule");
        serviceMap.put("com.dallevex.kiwi.loveletter.api.IIMLoveLetterModule", "com.duowan.kiwi.im.ImLoveLetterModule");
        serviceMap.put("com.dallevex.kiwi.loveletter.api.ILoveLetterComponent", "com.dallevex.kiwi.loveletter.impl.LoveLetterComponent");
        serviceMap.put("com.duowan.kiwi.tvscreen.api.ITVScreenModule", "com.duowan.kiwi.tvscreen.impl.TVScreenModule");
        // This key and the dispatcher key share the text up to "ILiveInfoModule", but HashMap
        // compares whole strings. They are two separate entries, and the many dispatcher puts
        // never replace this one.
        serviceMap.put("com.duowan.kiwi.liveinfo.api.ILiveInfoModule", "com.duowan.kiwi.liveinfo.module.LiveInfoModule");
        serviceMap.put("com.duowan.kiwi.ILaunchAppModule", "com.duowan.kiwi.services.downloadservice.AppLaunchManager");
        serviceMap.put("com.duowan.kiwi.pay.ui.IPayDialogHelper", "com.duowan.kiwi.base.PayDialogHelper");
        serviceMap.put("com.duowan.kiwi.base.barrage.IPubTextModule", "com.duowan.kiwi.base.barrage.PubTextModule");
        serviceMap.put("com.duowan.kiwi.videocontroller.data.IHyScreencastVideoInfoModule", "com.duowan.kiwi.videocontroller.data.HyScreencastVideoInfoModule");
        serviceMap.put("com.duowan.kiwi.base.login.api.IUDBLoginProxy", "com.duowan.kiwi.base.login.udb.UDBLoginProxy");
        serviceMap.put("com.duowan.kiwi.INobleHelper", "com.duowan.kiwi.noble.impl.NobelModuleHelper");
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IPushWatcher", "com.duowan.kiwi.badge.MatchBadgeModule");
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IPushWatcher", "com.duowan.kiwi.gamecenter.impl.gamedownload.GameDownloadModule");
        serviceMap.put("com.duowan.kiwi.channel.effect.api.IEffectModule", "com.duowan.kiwi.channel.effect.impl.EffectModule");
        serviceMap.put("com.duowan.kiwi.interaction.api.IInteractionComponent", "com.duowan.kiwi.interaction.impl.InteractionComponent");
        serviceMap.put("com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher", "com.duowan.kiwi.base.barrage.PubReportModule");
        serviceMap.put("com.duowan.kiwi.ranklist.api.IHYLiveRankListComponent", "com.duowan.kiwi.ranklist.HYLiveRankListComponent");
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IPushWatcher", "com.duowan.kiwi.treasurebox.impl.TreasureBoxModule");
        serviceMap.put("com.duowan.subscribe.api.ISubscribeUI", "com.duowan.biz.subscribe.impl.module.SubscribeUI");
        serviceMap.put("com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher", "com.duowan.kiwi.treasuremap.impl.module.TreasureMapModule");
        serviceMap.put("com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher", "com.duowan.kiwi.badge.BadgeModule");
        serviceMap.put("com.duowan.kiwi.userinfo.base.api.userinfo.IUserInfoComponent", "com.duowan.kiwi.userinfo.base.impl.userinfo.UserInfoComponent");
        serviceMap.put("com.duowan.hybrid.flutter.IFlutterModule", "com.duowan.kiwi.hybrid.common.biz.flutter.FlutterModule");
        serviceMap.put("com.duowan.kiwi.livefloatingvideo.api.IFloatingPermissionVideo", "com.duowan.kiwi.floatingvideo.FloatingVideoService");
        serviceMap.put("com.duowan.kiwi.tipoff.api.ITipOffModule", "com.duowan.kiwi.tipoff.impl.TipOffModule");
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IPushWatcher", "com.duowan.kiwi.base.barrage.PubReportModule");
        serviceMap.put("com.duowan.kiwi.redpacket.api.IRedPacketUI", "com.duowan.kiwi.redpacket.impl.RedPacketUI");
        serviceMap.put("com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher", "com.duowan.kiwi.badge.MatchBadgeModule");
        serviceMap.put("com.duowan.base.report.tool.IPageTimeReportHelper", "com.duowan.helper.homepage.PageTimeReportHelper");
        serviceMap.put("com.duowan.kiwi.my.api.pitaya.IPitayaMyComponent", "com.dallevex.pitaya.my.component.PitayaMyComponent");
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IPushWatcher", "com.duowan.kiwi.richnotice.impl.RichNoticeModule");
        serviceMap.put("com.duowan.kiwi.gambling.api.IGamblingModule", "com.duowan.kiwi.gambling.impl.GamblingModule");
        serviceMap.put("com.duowan.kiwi.base.auth.api.IAuthComponent", "com.duowan.kiwi.base.auth.AuthComponent");
        serviceMap.put("com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher", "com.duowan.kiwi.motorcade.impl.MotorcadeModule");
        serviceMap.put("com.duowan.kiwi.res.sync.IUniformResourceService", "com.duowan.kiwi.res.sync.UniformResourceService");
        serviceMap.put("com.duowan.kiwi.pay.api.IPayStrategyToolModule", "com.duowan.kiwi.pay.strategy.PayStrategyToolModule");
        serviceMap.put("com.duowan.kiwi.base.upload.api.IUploadModule", "com.duowan.kiwi.base.upload.impl.UploadModule");
        serviceMap.put("com.duowan.kiwi.base.login.api.ILoginModule", "com.duowan.kiwi.base.login.module.HuyaLoginModule");
        serviceMap.put("com.duowan.kiwi.res.sync.IUniformResourceSwitch", "com.duowan.kiwi.res.sync.UniformResourceSwitch");
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IPushWatcher", "com.duowan.kiwi.im.ImComponent");
        serviceMap.put("com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher", "com.duowan.kiwi.interaction.impl.ComponentModule");
        serviceMap.put("com.duowan.kiwi.search.api.ISearchDataModule", "com.dallevex.pitaya.search.SearchDataModule");
        serviceMap.put("com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher", "com.duowan.kiwi.lottery.impl.module.LotteryModule");
        serviceMap.put("com.duowan.kiwi.biz.paylive.api.IPayLiveComponent", "com.duowan.kiwi.biz.paylive.impl.PayLiveComponent");
        serviceMap.put("com.duowan.kiwi.userpet.api.IUserPetComponent", "com.duowan.kiwi.userpet.impl.UserPetComponent");
        serviceMap.put("com.duowan.kiwi.base.moment.api.IMomentAccompany", "com.duowan.kiwi.accompany.moment.MomentAccompany");
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IPushWatcher", "com.duowan.kiwi.badge.BadgeModule");
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IPushWatcher", "com.duowan.kiwi.treasuremap.impl.module.TreasureMapModule");
        serviceMap.put("com.duowan.kiwi.background.api.IBackgroundPlayModule", "com.duowan.kiwi.background.impl.BackgroundPlayModule");
        serviceMap.put("com.duowan.kiwi.player.ILivePlayerComponent", "com.duowan.kiwi.LivePlayerComponent");
        serviceMap.put("com.duowan.kiwi.personalize.api.IPersonalizeModule", "com.duowan.kiwi.personalize.PersonalizeModule");
        serviceMap.put("com.duowan.kiwi.gotv.api.IGoTVShowModule", "com.duowan.kiwi.gotv.impl.GoTVShowModule");
        serviceMap.put("com.duowan.base.report.tool.IRefReportHelper", "com.duowan.report.RefReportHelper");
        serviceMap.put("com.duowan.kiwi.interaction.api.IAdInInteractionModule", "com.duowan.kiwi.interaction.impl.AdInInteractionModule");
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IPushWatcher", "com.duowan.kiwi.pay.pay.ExchangeModule");
        serviceMap.put("com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher", "com.duowan.kiwi.noble.impl.NobleModule");
        serviceMap.put("com.duowan.kiwi.base.moment.api.IMomentInputBar", "com.duowan.kiwi.inputbar.impl.moment.MomentInputBar");
        serviceMap.put("com.duowan.kiwi.base.upload.impl.upload.UploadResponse", "com.duowan.kiwi.base.upload.impl.UploadModule");
        serviceMap.put("com.duowan.kiwi.floatingvideo.api.IFloatingHelper", "com.duowan.kiwi.floatingvideo.FloatingWrapperVideoHelper");
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IPushWatcher", "com.duowan.kiwi.base.barrage.PubTextModule");
        serviceMap.put("com.duowan.kiwi.passage.api.IPassageModule", "com.duowan.kiwi.passage.impl.PassageModule");
        serviceMap.put("com.duowan.kiwi.accompany.api.IAccompanyOrderModule", "com.duowan.kiwi.accompany.impl.order.AccompanyOrderModule");
        serviceMap.put("com.duowan.base.report.generalinterface.INewReportModule", "com.duowan.newreport.NewReportModule");
        serviceMap.put("com.duowan.kiwi.treasuremapv2.api.ITreasureMapComponent", "com.duowan.kiwi.treasuremapv2.impl.TreasureMapComponent");
        serviceMap.put("com.duowan.kiwi.base.share.biz.service.IKiwiShareReportService", "com.duowan.kiwi.base.share.biz.service.KiwiShareReportService");
        serviceMap.put("com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule", "com.duowan.kiwi.userinfo.base.impl.userinfo.UserInfoModule");
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IPushWatcher", "com.duowan.kiwi.roomaudit.impl.service.RoomAuditService");
        serviceMap.put("com.duowan.kiwi.floatingvideo.api.IFloatVideoMgr", "com.duowan.kiwi.floatingvideo.FloatingVideoWrapperManager");
        // RoomAuditService appears as a dispatcher value, as a push-watcher value and here. The
        // first two puts are later replaced under their repeated keys. This key is written only
        // once, so it is the entry that holds RoomAuditService when the method returns.
        serviceMap.put("com.duowan.kiwi.roomaudit.api.IRoomAudit", "com.duowan.kiwi.roomaudit.impl.service.RoomAuditService");
        serviceMap.put("com.duowan.kiwi.inputbar.api.IInputBarModule", "com.duowan.kiwi.inputbar.impl.InputBarModule");
        serviceMap.put("com.duowan.kiwi.userinfo.base.api.usererinfo.IGuardInfo", "com.duowan.kiwi.userinfo.base.impl.userexinfo.module.GuardModule");
        serviceMap.put("com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher", "com.duowan.kiwi.base.emoticon.EmoticonModule");
        serviceMap.put("com.duowan.kiwi.barrage.api.IXXBarrageModule", "com.duowan.kiwi.barrage.api.XXBarrageModule");
        serviceMap.put("com.duowan.kiwi.base.share.api2.api.IKiwiShareUI", "com.duowan.kiwi.base.share.impl2.KiwiShareUI");
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IPushWatcher", "com.duowan.kiwi.basesubscribe.impl.module.SubscribeBaseModule");
        serviceMap.put("com.duowan.kiwi.res.sync.IPropResourceManager", "com.duowan.kiwi.res.sync.PropResourceManager");
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IChannelMsgPusher", "com.dallevex.hysignal.biz.ChannelMsgPusher");
        serviceMap.put("com.duowan.kiwi.base.barrage.IPubCacheModule", "com.duowan.kiwi.base.barrage.PubCacheModule");
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IPushWatcher", "com.duowan.kiwi.noble.impl.NobleModule");
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IPushWatcher", "com.duowan.biz.wup.LiveLaunchModule");
        serviceMap.put("com.duowan.kiwi.player.IPlayerModule", "com.duowan.kiwi.player.PlayerModule");
        serviceMap.put("com.duowan.kiwi.base.barrage.IBarrageComponent", "com.duowan.kiwi.base.barrage.BarrageComponent");
        serviceMap.put("com.duowan.kiwi.im.api.IImComponent", "com.duowan.kiwi.im.ImComponent");
        serviceMap.put("com.duowan.kiwi.interaction.api.IComponentModule", "com.duowan.kiwi.interaction.impl.ComponentModule");
        serviceMap.put("com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher", "com.duowan.kiwi.treasuremapv2.impl.module.TreasureMapModule");
        serviceMap.put("com.duowan.kiwi.search.api.ISearchModule", "com.dallevex.pitaya.search.PitayaSearchModule");
        serviceMap.put("com.duowan.kiwi.channel.effect.impl.flowlight.utils.IGiftFlowResourceService", "com.duowan.kiwi.channel.effect.impl.flowlight.utils.GiftFlowResourceService");
        serviceMap.put("com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher", "com.dallevex.kiwi.hyext.impl.HyExtCompatModule");
        serviceMap.put("com.duowan.kiwi.base.location.api.ILocationModule", "com.duowan.kiwi.base.location.LocationModule");
        serviceMap.put("com.duowan.kiwi.live.api.voiceplay.IVoiceModule", "com.duowan.kiwi.live.multiline.module.voiceplay.VoiceModule");
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IPushWatcher", "com.duowan.kiwi.base.login.module.HuyaLoginModule");
        serviceMap.put("com.dallevex.pitaya.im.api.IImPitayaModule", "com.dallevex.pitaya.im.impl.ImPitayaModule");
        serviceMap.put("com.duowan.kiwi.presenterinfo.api.IPresenterInfoComponent", "com.duowan.kiwi.presenterinfo.impl.PresenterInfoComponent");
        serviceMap.put("com.duowan.kiwi.base.share.biz.api.IShareComponent", "com.duowan.kiwi.base.share.biz.ShareComponent");
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IPushWatcher", "com.duowan.kiwi.base.emoticon.EmoticonModule");
        serviceMap.put("com.duowan.base.uploadlog.api.IUploadLogModel", "com.duowan.biz.uploadlog.UploadLogModel");
        serviceMap.put("com.duowan.kiwi.livefloatingvideo.api.IFloatingVideoModule", "com.duowan.kiwi.floatingvideo.FloatingVideoModule");
        serviceMap.put("com.duowan.kiwi.liveinfo.api.ICloudSdkDynamicConfigModule", "com.duowan.kiwi.liveinfo.module.CloudSdkDynamicConfigModule");
        serviceMap.put("com.duowan.biz.ui.IUiBizModule", "com.duowan.biz.ui.module.UiBizModule");
        serviceMap.put("com.duowan.kiwi.basesubscribe.api.ISubscribeGuideModule", "com.duowan.kiwi.basesubscribe.impl.module.SubscribeGuideModule");
        serviceMap.put("com.duowan.kiwi.badge.IBadgeBridge", "com.duowan.kiwi.badge.BadgeBridge");
        serviceMap.put("com.duowan.kiwi.feedback.api.ILiveInfoForFeedback", "com.duowan.kiwi.liveinfo.module.LiveInfoModuleForFeedback");
        serviceMap.put("com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher", "com.duowan.kiwi.biz.paylive.impl.PayLiveModule");
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IPushWatcher", "com.duowan.kiwi.barrage.api.XXBarrageModule");
        serviceMap.put("com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher", "com.duowan.kiwi.gambling.impl.GamblingModule");
        serviceMap.put("com.duowan.kiwi.base.login.api.IYyProtoIniter", "com.duowan.kiwi.sdkproxy.yy.YyProtoIniter");
        serviceMap.put("com.duowan.kiwi.viplist.api.IVipListComponent", "com.duowan.kiwi.viplist.impl.VipListComponent");
        serviceMap.put("com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher", "com.duowan.kiwi.im.RelationService");
        serviceMap.put("com.duowan.kiwi.api.IDynamicResInterceptor", "com.duowan.kiwi.dynamicsoadapter.impl.DynamicResInterceptorWrapper");
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IPushWatcher", "com.duowan.kiwi.biz.paylive.impl.PayLiveModule");
        serviceMap.put("com.duowan.base.report.tool.IBigCardLivePreviewReport", "com.duowan.tool.BigCardLivePreviewReport");
        serviceMap.put("com.duowan.kiwi.gamecenter.api.IGameDownloadModule", "com.duowan.kiwi.gamecenter.impl.gamedownload.GameDownloadModule");
        serviceMap.put("com.duowan.kiwi.adsplash.api.IAdSplash", "com.duowan.kiwi.adsplash.AdSplashModule");
        serviceMap.put("com.duowan.kiwi.basesubscribe.api.calendar.ICalendarHelper", "com.duowan.kiwi.basesubscribe.impl.calendar.CalendarHelper");
        // Second-to-last push-watcher put. GoTVShowModule stays the key's value only until the
        // gambling put a few lines further on. GoTVShowModule remains reachable through its own
        // show-module key, which is not repeated.
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IPushWatcher", "com.duowan.kiwi.gotv.impl.GoTVShowModule");
        serviceMap.put("com.duowan.kiwi.feedback.api.IFeedbackModule", "com.duowan.kiwi.feedback.impl.FeedbackModule");
        serviceMap.put("com.duowan.kiwi.livecommonbiz.api.IGameLiveModule", "com.duowan.kiwi.livecommonbiz.impl.GameLiveModule");
        serviceMap.put("com.duowan.kiwi.treasuremap.api.ITreasureMapComponent", "com.duowan.kiwi.treasuremap.impl.TreasureMapComponent");
        serviceMap.put("com.duowan.biz.upgrade.api.INewUpgradeModule", "com.duowan.biz.upgrade.NewUpgradeModule");
        serviceMap.put("com.duowan.hal.IHal", "com.duowan.hal.HalImpl");
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IHysignalDynamicParamsModule", "com.dallevex.hysignal.biz.HysignalDynamicParamsModule");
        serviceMap.put("com.duowan.kiwi.tvscreen.api.ITVScreenFeedback", "com.duowan.kiwi.tvscreen.impl.TVScreenFeedback");
        serviceMap.put("com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher", "com.duowan.kiwi.barrage.api.XXBarrageModule");
        serviceMap.put("com.duowan.subscribe.api.ISubscribeModule", "com.duowan.biz.subscribe.impl.module.SubscribeModule");
        serviceMap.put("com.duowan.kiwi.badge.IBadgeComponent", "com.duowan.kiwi.badge.BadgeComponent");
        serviceMap.put("com.duowan.kiwi.base.login.api.IYYProtoSdkModule", "com.duowan.kiwi.sdkproxy.yy.YYProtoSdkModule");
        // Last put under the push-watcher key, so GamblingModule is the value the returned map
        // holds for it. Adding another push-watcher put after this one, or moving this put
        // earlier, would change that final value. No other key in the method depends on this one.
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IPushWatcher", "com.duowan.kiwi.gambling.impl.GamblingModule");
        serviceMap.put("com.duowan.kiwi.springboard.port.ISpringBoardMomentUI", "com.dallevex.pitaya.moment.module.SpringBoardMomentUI");
        // Last put under the dispatcher key, so PokeModule is the value left for it after every
        // earlier dispatcher value has been overwritten. A new dispatcher put placed after this
        // line would become the surviving value instead.
        serviceMap.put("com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher", "com.duowan.kiwi.poke.impl.PokeModule");
        serviceMap.put("com.duowan.kiwi.livecommonbiz.api.ILiveCommon", "com.duowan.kiwi.livecommonbiz.impl.LiveCommonModule");
        serviceMap.put("com.duowan.kiwi.livecommonbiz.api.ILiveCommonUI", "com.duowan.kiwi.livecommonbiz.impl.LiveCommonUI");
        serviceMap.put("com.duowan.kiwi.treasuremapv2.api.module.ITreasureMapModule", "com.duowan.kiwi.treasuremapv2.impl.module.TreasureMapModule");
        // The final block adds keys that appear nowhere else in this method, so each of these
        // entries survives as written. Their order among themselves does not affect the returned
        // map.
        serviceMap.put("com.dallevex.unity.userinfo.api.IUserInfoService", "com.dallevex.unity.userinfo.UserInfoService");
        serviceMap.put("com.dallevex.unity.virtual.api.IVirtualService", "com.dallevex.unity.virtual.VirtualService");
        serviceMap.put("com.dallevex.unity.pugc.api.IPugcService", "com.dallevex.unity.pugc.PugcService");
        serviceMap.put("com.dallevex.unity.diygift.api.IDIYGiftService", "com.dallevex.unity.diygift.DIYGiftService");
        serviceMap.put("com.dallevex.unity.diypet.api.IDIYPetService", "com.dallevex.unity.diypet.DIYPetService");

        // Returns the field itself, not a copy. The caller and this instance then share one map,
        // and any change a caller makes stays in place until a later call puts the listed pairs
        // back over it.
        return serviceMap;
    }

    /**
     * Uses the same fill-and-return pattern as getAutoServicesMap, but on mockServiceMap only.
     * Calling it neither reads nor fills serviceMap. No key is repeated within this put run, so
     * each put adds its own entry and their order does not change the result. Repeated calls put
     * the same pairs again over the same keys, leave any extra caller-added keys in place and
     * return the same map object.
     */
    @Override
    public Map<String, String> getAutoMockServicesMap() {
        // First mock pair. Several keys in this run also appear in serviceMap with a different
        // value, among them the paylive, teenager, background-play, floating and push-report keys.
        // Each table keeps its own value for them.
        mockServiceMap.put("com.duowan.kiwi.videopage.api.IVideoPageModule", "com.duowan.kiwi.videopage.api.VideoPageMockModule");
        mockServiceMap.put("com.duowan.kiwi.floatingvideo.api.IFloatingVideoComponent", "com.duowan.kiwi.floatingvideo.mock.FloatingVideoMockComponent");
        // The same key maps to PayLiveModule in serviceMap. Because the two maps are separate
        // objects, filling this one never overwrites the regular entry, and the reverse holds too.
        mockServiceMap.put("com.duowan.kiwi.biz.paylive.api.IPayLiveModule", "com.duowan.kiwi.biz.paylive.mock.PayLiveMockModule");
        mockServiceMap.put("com.duowan.kiwi.recorder.IRecorderComponent", "com.duowan.kiwi.recorder.mock.RecordMockComponent");
        // The teenager component key, and the teenager module key further down, are also present
        // in serviceMap with the non-mock class names. Both tables therefore answer for these
        // keys, each with its own value.
        mockServiceMap.put("com.duowan.kiwi.teenager.api.ITeenagerComponent", "com.duowan.kiwi.teenager.api.mock.TeenagerMockComponent");
        mockServiceMap.put("com.duowan.kiwi.gangup.api.IGangUpComponent", "com.duowan.kiwi.gangup.api.mock.GangUpMockComponent");
        mockServiceMap.put("com.duowan.kiwi.background.api.IBackgroundPlayModule", "com.duowan.kiwi.background.impl.mock.BackgroundPlayMockModule");
        mockServiceMap.put("com.duowan.kiwi.status.api.INewLiveStatusModule","com.duowan.kiwi.status.impl.NewLiveStatusModule");
        mockServiceMap.put("com.duowan.kiwi.floatingvideo.api.IFloatingPreferences", "com.duowan.kiwi.floatingvideo.mock.FloatingMockPreferences");
        mockServiceMap.put("com.duowan.kiwi.base.homepage.api.IHomepage","com.duowan.kiwi.base.homepage.api.MockHomePage");
        mockServiceMap.put("com.duowan.kiwi.pay.api.IStartNoblePageHelper","com.duowan.kiwi.pay.mock.StartNoblePageMockHelper");
        mockServiceMap.put("com.duowan.kiwi.gangup.api.IGangUpModule", "com.duowan.kiwi.gangup.mock.GangUpMockModule");
        mockServiceMap.put("com.duowan.kiwi.livead.api.ILiveAdComponent", "com.duowan.kiwi.livead.api.mock.LiveAdMockComponent");
        mockServiceMap.put("com.duowan.kiwi.ar.export.IArExport4BaseLivingRoomModule", "com.duowan.kiwi.ar.export.mock.Ar4BaseLivingRoomMockModule");
        mockServiceMap.put("com.duowan.kiwi.liveroom.adapter.ILiveRoomGangUpAdapter","com.duowan.kiwi.liveroom.adapter.LiveRoomGangUpMockAdapter");
        mockServiceMap.put("com.duowan.kiwi.teenager.api.ITeenagerModule", "com.duowan.kiwi.teenager.api.mock.TeenagerMockModule");
        mockServiceMap.put("com.duowan.kiwi.push.IPushReportHelper", "com.duowan.kiwi.push.mock.PushReportMockHelper");
        mockServiceMap.put("com.duowan.kiwi.floatingvideo.api.IFloatingHelper", "com.duowan.kiwi.floatingvideo.mock.FloatingMockHelper");
        mockServiceMap.put("com.duowan.kiwi.basesubscribe.api.ILiveSubscribeModule", "com.duowan.kiwi.basesubscribe.api.mock.LiveSubscribeMockModule");
        mockServiceMap.put("com.duowan.kiwi.livefloatingvideo.api.IFloatingVideoModule", "com.duowan.kiwi.livefloatingvideo.mock.FloatingVideoMockModule");
        // Same key as in serviceMap, where it maps to FloatingVideoWrapperManager. Here it maps to
        // FloatingVideoMockMgr. The floating window manager key a few lines below follows the same
        // pattern.
        mockServiceMap.put("com.duowan.kiwi.floatingvideo.api.IFloatVideoMgr","com.duowan.kiwi.floatingvideo.mock.FloatingVideoMockMgr");
        mockServiceMap.put("com.duowan.kiwi.scheduledtiming.api.IScheduleTimingComponent","com.duowan.kiwi.scheduledtiming.api.mock.ScheduleTimingMockComponent");
        mockServiceMap.put("com.duowan.kiwi.livead.api.adplugin.api.IPresenterAdModule","com.duowan.kiwi.livead.api.mock.MockPresenterAdModule");
        mockServiceMap.put("com.duowan.kiwi.ad.api.IHyAdModule","com.duowan.kiwi.ad.mock.HyAdMockModule");
        mockServiceMap.put("com.duowan.kiwi.floatingvideo.api.IFloatingWindowMgr","com.duowan.kiwi.floatingvideo.mock.FloatingMockWindowMgr");
        mockServiceMap.put("com.duowan.kiwi.listactivity.api.IAckFlowComponent","com.duowan.kiwi.listactivity.api.MockAckFlowComponent");
        mockServiceMap.put("com.duowan.kiwi.listactivity.api.IListActivityModule","com.duowan.kiwi.listactivity.api.MockListActivityModule");
        mockServiceMap.put("com.duowan.kiwi.matchcommunity.api.IMatchCommunity", "com.duowan.kiwi.matchcommunity.mock.MatchCommunityMockComponent");
        // Returns the mock field itself, as the regular getter does. Callers share one mutable map
        // with this instance and with each other, and a later call puts the listed pairs back over
        // any changes made to them.
        return mockServiceMap;
    }

    @Override
    public ComponentService getServiceByName(Class<?> classKey) {
        return null;
    }

    @Override
    public ComponentService getMockServiceByName(Class<?> classKey) {
        return null;
    }

}
