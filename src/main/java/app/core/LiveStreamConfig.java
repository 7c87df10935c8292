/*
 * Holds the player's stream settings and decides whether a given presenter, line and bitrate may
 * use FLV HD, p2p or xp2p. The constructor seeds the bitrate, buffer, decoder and codec fields
 * from the static defaults, and setters then overwrite single fields or allow-lists.
 * isFlvHdAllowed and isP2pAllowed match ids against those lists. canSupportXp2p draws a random
 * result per presenter and caches it, and shouldUseP2p combines the p2p switch with the network
 * state. resolveP2pEnable keeps the p2p switch in step with persisted config and the login
 * session.
 */
package app.core;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.live.p2p.P2PMonitor;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.sdk.newapi.HYSDK;
import com.dallevex.sdk.newapi.IUserLoginSession;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class LiveStreamConfig {
    /**
     * Bit flags tested against featureFlags; FLAG_DEFAULT (1) marks the seamless line switch.
     */
    public static int FLAG_DEFAULT = 1;
    /**
     * The FLV HD, record and p2p bits are distinct powers of two, so they combine in featureFlags;
     * for example, 5 sets the default bit and the FLV HD bit.
     */
    public static int FLAG_FLV_HD = 4;
    public static int FLAG_RECORD = 8;
    public static int FLAG_SUPPORT_P2P = 2;
    public static boolean defaultFlacEnable;
    /**
     * The constructor copies these statics, so changing them affects only instances built
     * afterwards.
     */
    public static int defaultLatencyMs = 240;
    public static int defaultMaxBitrate = 100000;
    public static boolean defaultRecreateDecoder;
    public static int defaultStreamBuffer = 4000;
    public static boolean defaultH265Enable;
    public boolean hyLineEnable;
    public int compatibleBitrate;
    public int currentRatio;
    public boolean dynamicH265Support;
    public int featureFlags;
    public List<Long> flvHdPresenters;
    public List<Integer> flvHdLines;
    public List<Integer> flvHdBitrates;
    /**
     * Stays null until setDomainMatcher is called, and the getter returns the stored map itself.
     */
    public Map<String, String> domainMatcher;

    public boolean flacEnable;

    public boolean h265Enable;
    public boolean flvHdEnabled;

    public List<Integer> hyLineList;
    public int latencyMode;
    public List<String> p2pProtocols;
    public List<Long> p2pPresenters;
    public List<Integer> p2pLines;
    public List<Integer> p2pBitrates;
    /**
     * p2p总开关
     **/
    public boolean p2pEnabled;
    public boolean decoderLowDelayMode;
    public int p2pLevel;
    /**
     * Each map is keyed by line id as a decimal string and holds a threshold that is compared
     * against a draw from 1 to 100. The list is copy-on-write, so the loop in canSupportXp2p
     * iterates a snapshot while setXp2pConfig appends.
     */
    public final List<Map<String,Integer>> xp2pConfigs;
    public boolean recreateDecoder;

    public int streamBuffer;
    public int streamType;
    /**
     * key 为主播 id  value  为是否已做过 xp2p 随机
     **/
    public final Map<Long, Boolean> p2pRandomCache = new ConcurrentHashMap();
    /**
     * key 为主播 id  value  为 记录状态中 是否走P2P通道
     **/
    public final Map<Long, Boolean> recordUseXp2p = new ConcurrentHashMap();
    public int supportMaxBitrate;
    public List<Integer> streamUseHttps;
    /**
     * Keyed by line id as a string and read by getStreamRetryHttps.
     */
    public Map<String, Integer> streamRetryHttpsCount;

    /**
     * A line must have a key here for isP2pAllowed to pass.
     */
    public Map<String, Integer> p2pControlParams;

    public boolean parseSei;

    /**
     * Applied by shouldUseP2p only when isWifiOrShareMode is true.
     */
    public boolean xp2pMobileAllowed = true;

    /**
     * checkWifi selects which network rule shouldUseP2p applies; forceP2p matters only when
     * checkWifi is on and Wi-Fi is off.
     */
    public boolean checkWifi = false;
    public boolean forceP2p = false;


    /**
     * compatibleBitrate and supportMaxBitrate both start at defaultMaxBitrate (100000); p2pEnabled
     * starts true and flvHdEnabled starts false.
     */
    public LiveStreamConfig() {
        this.supportMaxBitrate = defaultMaxBitrate;
        this.compatibleBitrate = defaultMaxBitrate;
        this.recreateDecoder = defaultRecreateDecoder;
        this.h265Enable = defaultH265Enable;
        this.streamBuffer = defaultStreamBuffer;
        this.flacEnable = defaultFlacEnable;
        this.flvHdEnabled = false;
        this.p2pEnabled = true;
        this.xp2pConfigs = new CopyOnWriteArrayList();
        this.checkWifi = false;
        this.forceP2p = false;
        // currentRatio and p2pLevel both start at -1, and of the two only p2pLevel has a setter
        // here.
        this.currentRatio = -1;
        this.p2pLevel = -1;
        this.featureFlags = FLAG_DEFAULT;
        this.domainMatcher = null;
        this.parseSei = false;
    }


    public void setHyLineEnable(boolean enable) {
        this.hyLineEnable = enable;
    }

    public void setDynamicH265Support(boolean dynamicH265Support) {
        this.dynamicH265Support = dynamicH265Support;
    }

    public void setXp2pMobileAllowed(boolean allowed) {
        this.xp2pMobileAllowed = allowed;
    }

    public void setForceP2p(boolean forceP2p) {
        this.forceP2p = forceP2p;
    }

    public void setCheckWifi(boolean checkWifi) {
        this.checkWifi = checkWifi;
    }



    /**
     * hyLineList 为空时，使用默认线路列表
     * */
    public boolean isHyLineSupported(int source) {
        // Negative sources are rejected first, which also keeps the -1 returned below for a
        // missing index from ever matching.
        if(source < 0){
            return false;
        }
        // An empty configured list falls back to DEFAULT_HY_LINES; a non-empty list replaces the
        // defaults rather than adding to them.
        if(FP.empty(hyLineList)){
            for(int i = 0; i< LineConstants.DEFAULT_HY_LINES.length; i++){
                if(source == ArrayUtils2.getInt(LineConstants.DEFAULT_HY_LINES,i,-1)){
                    return true;
                }
            }
        }else{
            for(int i=0; i< hyLineList.size(); i++){
                if(source == ListUtils.get(hyLineList,i,-1)){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     *
     * P2P 的开关
     * */
    public boolean resolveP2pEnable(boolean isBgAudio, boolean isWifiOrShareMode, boolean isWeb) {
        // In background audio the session is ignored and the persisted switch is used, defaulting
        // to true when nothing has been saved.
        if (isBgAudio) {
            p2pEnabled = Config.getInstance(BaseApp.gContext).getBoolean("p2pEnable", true);
        } else if (!isWifiOrShareMode) {
            boolean cacheP2pEnable ;
            IUserLoginSession loginSession = HYSDK.getInstance().getDefaultLoginSession();
            if ( loginSession != null) {
               cacheP2pEnable = HYSDK.getInstance().getDefaultLoginSession().getCapacities("p2pEnable", p2pEnabled);
            }else{
               cacheP2pEnable =  p2pEnabled;
            }
            if(cacheP2pEnable != p2pEnabled){
                p2pEnabled = cacheP2pEnable;
                // The lambda needs an effectively final copy of the new value.
                boolean  fp2p = cacheP2pEnable;
                ThreadUtils.runAsync(() -> Config.getInstance(BaseApp.gContext).setBoolean("p2pEnable", fp2p));
            }
        } else {
            // In Wi-Fi or share mode, the switch simply follows isWeb.
            p2pEnabled = isWeb;
        }
        // Every branch leaves its decision in p2pEnabled, so later shouldUseP2p calls use it.
        return p2pEnabled;
    }



    public void setFlvHdEnabled(boolean enable) {
        this.flvHdEnabled = enable;
    }

    /**
     * Sets at once whether the stream may go p2p, through FLV HD and as H.265; false, true, false
     * forces the plain FLV stream.
     */
    public void updateFlvConfig(boolean p2pEnabled, boolean flvHdEnabled, boolean h265Enable) {
        this.p2pEnabled = p2pEnabled;
        this.flvHdEnabled = flvHdEnabled;
        this.h265Enable = h265Enable;
    }

    public void setH265Enable(boolean enable) {
        this.h265Enable = enable;
    }
    public void setFlacEnable(boolean enable) {
        this.flacEnable = enable;
    }
    public void setParseSei(boolean enableParseSei) {
        this.parseSei = enableParseSei;
    }
    public void setRecreateDecoder(boolean recreateDecoder2) {
        this.recreateDecoder = recreateDecoder2;
    }
    public void setP2pLevel(int p2pLevel2) {
        this.p2pLevel = p2pLevel2;
    }
    public void setFeatureFlags(int featureFlags2) {
        this.featureFlags = featureFlags2;
    }
    public void setStreamBuffer(int streamBuffer2) {
        this.streamBuffer = streamBuffer2;
    }
    public void setSupportMaxBitrate(int supportMaxBitrate2) {
        this.supportMaxBitrate = supportMaxBitrate2;
    }

    public void setStreamType(int streamType2) {
        this.streamType = streamType2;
    }


    public int getCompatibleBitrate() {
        return this.compatibleBitrate;
    }

    /**
     * @param p2pPresenter  pre的id
     * */
    public boolean canSupportXp2p(long p2pPresenter,long lineId) {
        boolean result = false;
        try {
            // With no configs the method returns false and caches nothing, so a call made after
            // setXp2pConfig still gets a draw.
            if(xp2pConfigs == null || xp2pConfigs.size() < 1){
                return false;
            }
            // A presenter already marked in p2pRandomCache reuses its recorded outcome, so each
            // presenter gets one draw until setP2pState clears the mark.
            boolean canRandomUse = MapUtils.get(p2pRandomCache, p2pPresenter, Boolean.FALSE );
            if(!canRandomUse){
                for(Map<String, Integer> xp2pConfig : xp2pConfigs){

                    // Configs that lack this line, or hold a negative ratio for it, are skipped;
                    // the first usable config decides and ends the loop.
                    int serverRatio =  MapUtils.get(xp2pConfig, ""+lineId, -1 );
                    if(serverRatio < 0){
                        continue;
                    }
                    // 本地随机数取 1~100
                    int localRatio =  (int)(Math.random() * 100 + 1);
                    // For example, a serverRatio of 30 passes draws 1 to 30, about a 30% chance; a
                    // ratio of 0 never passes and 100 always does.
                    result = localRatio <= serverRatio;
                    KLog.info("LiveStreamConfig", "canSupportXp2p:%s  serverRatio:%s localRatio:%s", result, serverRatio, localRatio);
                    break;
                }

            }else{
                return MapUtils.get(recordUseXp2p, p2pPresenter, Boolean.FALSE );
            }


        } catch (Exception e) {
            ArkUtils.crashIfDebug(e,"canSupportXp2p:%s",e.getMessage());
            KLog.error("LiveStreamConfig", "canSupportXp2p:%s", e.getMessage());
        }
        // Reached after a draw, when no config had the line, or after an exception. In each case
        // the presenter is marked as drawn and the result is stored, which is false unless a draw
        // passed.
        MapUtils.put(p2pRandomCache, p2pPresenter, true);
        MapUtils.put(recordUseXp2p, p2pPresenter, result);
        return result;
    }

    public int getCurrentRatio() {
        return this.currentRatio;
    }

    public Map<String, String> getDomainMatcher() {
        return this.domainMatcher;
    }

    public int getP2pControlParam(long presenterId, int line, int bitrate) {
        return isP2pAllowed(presenterId, line, bitrate) ? MapUtils.get(this.p2pControlParams, line + "", -1) : -1;
    }

    public boolean isRecreateDecoder() {
        return this.recreateDecoder;
    }

    public int getP2pLevel() {
        return this.p2pLevel;
    }

    public int getStreamBuffer() {
        return this.streamBuffer;
    }

    public int getStreamRetryHttps(int line) {
        // Yields 0 for an empty map or a line with no key; otherwise it returns the count stored
        // under the line's string key.
        return (!FP.empty(this.streamRetryHttpsCount) && MapUtils.containsKey(this.streamRetryHttpsCount, line + "", false)) ? MapUtils.get(this.streamRetryHttpsCount, line + "", 0) : 0;
    }

    public int getSupportMaxBitrate() {
        return this.supportMaxBitrate;
    }

    public int getStreamType() {
        return this.streamType;
    }

    public boolean isHyLineEnable() {
        return this.hyLineEnable;
    }

    public boolean isDynamicH265Support() {
        return this.dynamicH265Support;
    }

    public boolean isH265Enable() {
        return this.h265Enable;
    }

    public boolean isFlacEnable() {
        return this.flacEnable;
    }

    public boolean isParseSei() {
        return this.parseSei;
    }

    /**
     * For example, featureFlags 5 gives 5 & 4 = 4, so this returns true, while hasP2pFlag sees 5 &
     * 2 = 0.
     */
    public boolean hasFlvHdFlag() {
        return (this.featureFlags & FLAG_FLV_HD) > 0;
    }

    /**
     * Whether lines switch seamlessly (the default feature flag).
     */
    public boolean isSeamlessSwitch() {
        return (this.featureFlags & FLAG_DEFAULT) > 0;
    }

    public boolean hasRecordFlag() {
        return (this.featureFlags & FLAG_RECORD) > 0;
    }

    public boolean hasP2pFlag() {
        return (this.featureFlags & FLAG_SUPPORT_P2P) > 0;
    }




    public void setDomainMatcher(Map<String, String> domainMatcher) {
        this.domainMatcher = domainMatcher;
    }

    public void setFlvHDBitrate(List<Integer> bitrates) {
        this.flvHdBitrates = bitrates;
    }

    public void setFlvHDPLine(List<Integer> lines) {
        this.flvHdLines = lines;
    }

    public void setFlvHDPresenter(List<Long> presenters) {
        this.flvHdPresenters = presenters;
    }

    public void setHYLineList(List<Integer> lines) {
        this.hyLineList = lines;
    }

    public void setP2PHDBitrate(List<Integer> bitrates) {
        this.p2pBitrates = bitrates;
    }

    public void setP2PHDControlParam(Map<String, Integer> param) {
        this.p2pControlParams = param;
    }

    public void setP2PHDLine(List<Integer> lines) {
        this.p2pLines = lines;
    }

    public void setP2PHDPresenter(List<Long> pres) {
        this.p2pPresenters = pres;
    }

    public void setP2PHDProtocol(List<String> protocols) {
        this.p2pProtocols = protocols;
    }

    public void setStreamRetryHttpsCount(Map<String, Integer> count) {
        this.streamRetryHttpsCount = count;
    }

    public void setStreamUseHttps(List<Integer> lines) {
        this.streamUseHttps = lines;
    }


    public void setXp2pConfig(List<Map<String,Integer>> xp2pConfigs) {
        if(xp2pConfigs == null){
            return;
        }
        // New entries go into the existing final list through ListUtils.addAll, and a null
        // argument leaves the list unchanged.
        ListUtils.addAll(this.xp2pConfigs, xp2pConfigs,true);
    }

    public boolean isStreamUseHttps(int line) {
        // An empty list means no line uses HTTPS.
        if(FP.empty(streamUseHttps)){
            return false;
        }
        return  ListUtils.contains(streamUseHttps, line );
    }

    @Override
    public String toString() {
        return "LiveStreamConfig{mSupportMaxBitrate=" + this.supportMaxBitrate + ", mCompatibleBitrate=" + this.compatibleBitrate + ", mIsFlacEnable=" + this.flacEnable + ", mRecreateDecoder=" + this.recreateDecoder + ", mIsEnableH265=" + this.h265Enable + ", mDomainMatcher=" + this.domainMatcher + ", mParseSei=" + this.parseSei + ", mStreamBuffer=" + this.streamBuffer + ", mFlvHDEnable=" + this.flvHdEnabled + ", mFlvHDPresenter=" + this.flvHdPresenters + ", mFlvHDPLine=" + this.flvHdLines + ", mFlvHDBitrate=" + this.flvHdBitrates + ", mP2PHDProtocol=" + this.p2pProtocols + ", mP2PHDControlParam=" + this.p2pControlParams + ", mP2PHDPresenter=" + this.p2pPresenters + ", mP2PHDLine=" + this.p2pLines + ", mP2PHDBitrate=" + this.p2pBitrates + ", mStreamUseHttps=" + this.streamUseHttps + ", mStreamRetryHttpsCount=" + this.streamRetryHttpsCount + ", mLatencyMode=" + this.latencyMode + ", mCanReRandomUseXP2P=" + this.p2pRandomCache + ", mRecordUseXp2p=" + this.recordUseXp2p + ", mDynamicSupportH265=" + this.dynamicH265Support + ", mDecoderLowDelayMode=" + this.decoderLowDelayMode + ", mHYLineList=" + this.hyLineList + "}";
    }
    public boolean isFlvHdAllowed(long presenterId, int lineId, int bitrate) {
        // The switch set by setFlvHdEnabled or updateFlvConfig gates the whole check.
        if(!flvHdEnabled){
            return  false;
        }
        boolean result = false;
        // All three lists must be non-empty and each must hold its value; an empty list denies the
        // request rather than allowing every id.
        if(!FP.empty(flvHdPresenters) && !FP.empty(flvHdLines) && !FP.empty(flvHdBitrates)){
            result = ListUtils.contains(flvHdPresenters, Long.valueOf(presenterId))
                    && ListUtils.contains(flvHdLines, Integer.valueOf(lineId))
                    && ListUtils.contains(flvHdBitrates, Integer.valueOf(bitrate));
        }
        return  result;
    }

    /**
    bitrate码率
   * 根据路线，码率，主播Id
   * 获取 能否走 p2p

     * */
    public final boolean isP2pAllowed(long presenterId, int lineId, int bitrate) {
        boolean result = false;

        // Every condition must hold: the protocol list names "p2p", the presenter, line and
        // bitrate lists each hold their value, and p2pControlParams has the line's string key.
        // p2pEnabled is not consulted here.
        if(!FP.empty(p2pProtocols) && ListUtils.contains(p2pProtocols, "p2p")  &&
                !FP.empty(p2pPresenters) && !FP.empty(p2pLines) && !FP.empty(p2pBitrates) && !FP.empty(p2pControlParams)
                && ListUtils.contains(p2pPresenters, Long.valueOf(presenterId)) && ListUtils.contains(p2pLines, Integer.valueOf(lineId))
                && ListUtils.contains(p2pBitrates, Integer.valueOf(bitrate)) && MapUtils.containsKey(p2pControlParams, lineId+"" , false)){

            result = true;
        }
        return result;
    }

    /**
     * 是否走P2P
     * */
    public boolean shouldUseP2p(long presenterId, boolean useH265Stream, int line, String url, boolean isAudioModel, boolean isWifiOrShareMode) {
        // While P2PMonitor reports temporary p2p mode for this presenter, the line is recorded
        // with setP2pToFlvInfo and the method returns false.
        if(P2PMonitor.getInstance().isTempEnableP2PMode(presenterId)){
            P2PMonitor.getInstance().setP2pToFlvInfo(presenterId, line);
            return false;
        }

        // The result starts from useH265Stream, so a non-H.265 stream never gets true here, and
        // each later step can only clear the result.
        boolean result = useH265Stream;
        if(FP.empty(url)){
            return false;
        }
        //p2pEnable 的开关
        result &= p2pEnabled;
        // With checkWifi on, being off Wi-Fi without forceP2p blocks only audio mode; with
        // checkWifi off, Wi-Fi must be active. For example, checkWifi false with Wi-Fi down gives
        // false whatever the other flags are.
        if(checkWifi) {
            if (!NetworkUtils.isWifiActive() && !forceP2p) {
                result &= !isAudioModel;
            }
        }else{
            result &= NetworkUtils.isWifiActive();
        }
        if(isWifiOrShareMode){
            result &= xp2pMobileAllowed;
        }
        return result;
    }

    /**
     * Overrides the cached draw. Passing false for canReRandomUseXp2p makes the next
     * canSupportXp2p call draw again, while true makes it return the recordUseXp2p value.
     */
    public void setP2pState(long p2pPresenter, boolean canReRandomUseXp2p, boolean recordUseXp2p) {
        MapUtils.put(this.p2pRandomCache, p2pPresenter, canReRandomUseXp2p);
        MapUtils.put(this.recordUseXp2p, p2pPresenter, recordUseXp2p);
    }

    public void setCompatibleBitrate(int compatibleBitrate2) {
        this.compatibleBitrate = compatibleBitrate2;
    }


}
