/*
 * Wraps the SDK live player behind the app's video player interface. Each start creates the SDK
 * player if needed, pushes the LiveUrl's stream and player config, and then starts either a
 * private-stream play or a DNS-resolved pull. SDK events arrive through the handler field and
 * become info, size, completion and error callbacks. Decode and connection failures go through
 * retryOrNotifyError, which may release and restart the player while the configured retry count
 * lasts. The mute flag, attached layout and retry settings outlive any one player: they live in
 * fields and are reapplied to each new player. Layout and scale changes are posted to the main
 * thread.
 */
package app.core;

import android.content.Context;

import com.duowan.HUYA.MaskShape;
import com.duowan.HUYA.PixelateInfo;
import com.duowan.HUYA.SafeRoiMaskProto;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.videoplayer.LiveListMosaicAdapter;
import com.duowan.kiwi.videoplayer.dns.VodHttpDns;
import com.dallevex.hyrender.api.HYMVideoLayout;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.newapi.HYPlayer.HYLivePlayer;
import com.dallevex.sdk.newapi.HYPlayer.HYLiveStreamConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayer;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerCreator;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerInitParam;
import com.dallevex.sdk.newapi.HYPlayer.IHYLivePlayerEventHandler;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class HYLivePlayerWrapper extends AbstractKiwiVideoPlayer {
  private static final String TAG = "KiwiHYLivePlayer";

  /**
   * Fixed at construction; it decides between TextureView and SurfaceView for every player this
   * wrapper creates.
   */
  public final boolean useTextureView;
  /**
   * Null before createPlayer and after release. Most methods check it, and startPlayer recreates
   * it through createPlayer.
   */
  public HYLivePlayer player;
  /**
   * Set on the main thread to the last layout passed through addVideoLayoutOnUi.
   */
  public HYMVideoLayout mosaicLayout;
  /**
   * Remembered by addVideoLayout so that createPlayer can attach the same layout to a recreated
   * player.
   */
  public HYMVideoLayout videoLayout;

  /**
   * Kept even while no player exists, and applied to each new player in createPlayer and
   * startPlayer.
   */
  public boolean muted;
  /**
   * Both are loaded by updateConfig. A restart on error is allowed only while forceHttps is false
   * and retryHttpsCount is above zero.
   */
  public boolean forceHttps;
  public int retryHttpsCount;

  /**
   * Cached from onVideoSizeChanged. Zero means no size has been reported yet, and the getters then
   * ask the player.
   */
  public int videoWidth;
  public int videoHeight;
  public final HYLivePlayer.MosaicVideoCallback mosaicCallback = LiveListMosaicAdapter.INSTANCE::getMosaicImageData;
  public Context context;
  public boolean forceSoftwareDecode;
  /**
   * Static, so once any wrapper sees a hardware decode error, every player created afterwards in
   * the process uses software decoding.
   */
  public static boolean hardDecodeError;
  public final IHYLivePlayerEventHandler playerEventHandler = new IHYLivePlayerEventHandler() {
    @Override
    public void onPlayEvent(HYPlayer p, HYConstant.LivePlayerPlayEventType livePlayerStatus) {
      KLog.info(TAG,"onPlayEvent, status: %s",livePlayerStatus);
      switch (livePlayerStatus){
        // STREAM_LINK_CONNECT and VIDEO_RENDER_STOP both send the same info code.
        case STREAM_LINK_CONNECT:
          notifyInfo(701, 1);
          break;
        case STREAM_BROKEN_NOTIFY:
            notifyCompletion();
          break;
        // On the first rendered frame it reports info and reloads the retry settings, which
        // restores the retry count after a successful restart. For LiveUrl sources it then starts
        // mosaic handling for this anchor and stream, routing frames to mosaicVideoFrames with no
        // extra map.
        case VIDEO_RENDER_START:
            notifyInfo(-18, 0);
            updateConfig();
            if(dataSource instanceof LiveUrl){
              long anchorId = ((LiveUrl) dataSource).getLivePlayerConfig().getLiveStreamConfig().getAnchorUid();
              String streamName = ((LiveUrl) dataSource).getLivePlayerConfig().getStreamId();
              LiveListMosaicAdapter.INSTANCE.dealMosaic(anchorId,  streamName);
              LiveListMosaicAdapter.INSTANCE.setPlayerCallback((info, frameProto)->mosaicVideoFrames(info, frameProto,null));
            }
          break;
        case VIDEO_RENDER_STOP:
          notifyInfo(701, 1);
          break;
        default:
          break;
      }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
      videoWidth = width;
      videoHeight = height;
      notifyVideoSizeChanged(width, height);
    }

    @Override
    public void onVideoDecodeError(HYConstant.HYPlayerVideoDecodeError videoDecodeError) {
      KLog.info(TAG, "onVideoDecodeError [%s],[%s]", videoDecodeError, player);
      // Only hardware-decoder and codec exceptions set the static flag. Every decode error, of
      // either kind, still goes to retryOrNotifyError with its ordinal and value.
      if (videoDecodeError.equals(HYConstant.HYPlayerVideoDecodeError.HARD_DECODE_ERROR) || videoDecodeError.equals(HYConstant.HYPlayerVideoDecodeError.CODEC_EXCEPTION)) {
        hardDecodeError = true;
      }
      retryOrNotifyError(videoDecodeError.ordinal(), videoDecodeError.getValue());
    }

    @Override
    public void onFlvOverHttpStatus(int audioRetransPktRate, int videoRttMs,  int hitDnsIpStatus, int error, byte[] infoData, int infoLen) {
      // status 0 and 10 count as a successful connection
      boolean connectSucc = hitDnsIpStatus == 0 || hitDnsIpStatus == 10;
      KLog.info(TAG, "onFlvOverHttpStatus flvId=%s, status=%s, httpCode=%s connectSuccess = %s", videoRttMs, hitDnsIpStatus, error,connectSucc);
      // Any other hitDnsIpStatus, for example 3, is passed along with error to retryOrNotifyError.
      if (!connectSucc ) {
        retryOrNotifyError(hitDnsIpStatus, error);
      }
    }

    @Override
    public void onBandWidthReport(Map<String, Long> bandWidth) {
      super.onBandWidthReport(bandWidth);
    }
  };

  public HYLivePlayerWrapper(Context context, boolean useTextureView,boolean forceSoftwareDecode) {
    this.useTextureView = useTextureView;
    this.context=context;
    this.forceSoftwareDecode=forceSoftwareDecode;
    // Loads the retry settings before the first player exists.
    updateConfig();
    // videoLayout is still null here, so the addVideoLayout call inside createPlayer logs and
    // returns; a layout has to be added afterwards.
    createPlayer();
  }

  public void addVideoLayout(Context context, HYMVideoLayout videoLayout) {
    if (context == null || videoLayout == null) {
      KLog.error(TAG, "addVideoLayout layout or context is null");
      return;
    }
    KLog.info(TAG, "addVideoLayout layout[%s],[%s]]", videoLayout, this);
    try {
      // Stored first so that createPlayer can reattach it to a recreated player.
      this.videoLayout = videoLayout;
      // Debuggable builds skip attaching when AppConfig2.isHysdkLayoutRemoved() is true; other
      // builds always attach.
      if (ArkValue.debuggable()) {
        if (!AppConfig2.isHysdkLayoutRemoved()) {
          addVideoLayoutOnUi(context, this.videoLayout);
        }
      } else {
        addVideoLayoutOnUi(context, this.videoLayout);
      }
    } catch (Exception e) {
      KLog.error(TAG, e);
    }
  }

  public final void addVideoLayoutOnUi(Context context, HYMVideoLayout videoLayout) {
    KLog.info(TAG, "addVideoLayoutOnUI,layout[%s], [%s]", videoLayout, this);
    if (videoLayout == null) {
      return;
    }
    // Posted to the main thread. player is read when the runnable runs, so a release in between
    // means no view is added.
    ThreadUtils.runOnMainThread(new Runnable() {
      @Override
      public void run() {
        KLog.info(TAG, "addVideoLayoutOnUI [%s]", HYLivePlayerWrapper.this);
        try {
          if (mosaicLayout != videoLayout) {
            mosaicLayout = videoLayout;
          }
          KLog.info(TAG, "addVideoLayoutOnUI real [%s]", HYLivePlayerWrapper.this);

          if (player != null) {
            player.addVideoView(context, videoLayout);
          }
        } catch (Exception e) {
          KLog.error(TAG, e);
        }
      }
    });
  }

  /**
   * Needs a player and a LiveUrl source with a non-null player config; otherwise it returns
   * without configuring, calling crashIfDebug for the two source checks. It pushes the stream
   * config, player config and stream messages from that one LivePlayerConfig. startPlayer carries
   * on even when this returns early.
   */
  public final void configPlayer() {
    if (player == null) {
      return;
    }
    if (!(dataSource instanceof LiveUrl)) {
      ArkUtils.crashIfDebug("configHYLivePlayer error: not LiveUrl");
      return;
    }
    if (((LiveUrl) dataSource).getLivePlayerConfig() == null) {
      ArkUtils.crashIfDebug("configHYLivePlayer error: LivePlayerConfig is null");
      return;
    }

    KLog.info(TAG, "configHYLivePlayer config %s", ((LiveUrl) dataSource).getLivePlayerConfig());
    player.setStreamConfig(((LiveUrl) dataSource).getLivePlayerConfig().getLiveStreamConfig());
    player.setPlayerConfig(((LiveUrl) dataSource).getLivePlayerConfig().getPlayerConfig());
    player.setStreamMessages(((LiveUrl) dataSource).getLivePlayerConfig().getStreamMessageMap());
  }

  @Override
  public VodDefinitionInfo getDataSource() {
    return dataSource;
  }

  @Override
  public int getVideoHeight() {
    // A reported size wins. Otherwise the player's own value is used, or 0 when there is no
    // player.
    if (videoHeight != 0) {
      return videoHeight;
    }

    return player != null ? player.getVideoHeight() : videoHeight;
  }

  @Override
  public int getVideoWidth() {
    if (videoWidth != 0) {
      return videoWidth;
    }

    return player != null ? player.getVideoWidth() : videoWidth;
  }

  @Override
  public void mute(boolean mute) {
    // An unchanged state returns early. A new state is stored even with no player, so the next
    // createPlayer or startPlayer applies it.
    if (muted == mute) {
      KLog.info(TAG, "mute state not change mMute[%s],[%s]", muted, this);
      return;
    }
    muted = mute;
    try {
      if (player != null) {
        player.mute(mute);
      }
    } catch (Exception e) {
      KLog.error(TAG, e);
    }
  }

  @Override
  public void pause() throws IllegalStateException {
    try {
      KLog.info(TAG, "pause %s,%s", player, this);
      // Makes the same call as stop(). Playback resumes only through start, which reconfigures and
      // restarts the existing player.
      player.stop();
    } catch (Exception e) {
      KLog.error(TAG, e);
    }
  }

  @Override
  public void play() {
    try {
      KLog.info(TAG, "play %s,%s", player, this);
    } catch (Exception e) {
      KLog.error(TAG, e);
    }
  }

  @Override
  public void prepareAsync() throws IllegalStateException {
    // Starts the stream right away; there is no separate prepare step.
    start();
  }

  @Override
  public void release() {
    KLog.info(TAG, "release mHYLivePlayer:%s,%s", player, this);
    try {
      if (player != null) {
        // Handlers are cleared before release so no callbacks from the released player reach this
        // wrapper. Nulling player lets the next start build a new one, and the shared mosaic
        // adapter is released as well.
        player.setMosaicVideoCallback(null);

        player.setPlayerEventHandler(null);
        player.release();
        player = null;
        LiveListMosaicAdapter.INSTANCE.release();
      }
    } catch (Exception e) {
      KLog.error(TAG, e);
    }
  }

  @Override
  public void reset() {
    // Releases fully, so the next start creates a fresh player.
    release();
  }

  @Override
  public void seekTo(long msec) throws IllegalStateException {
  }

  @Override
  public void setVolume(int volume) {
    try {
      if (player != null) {
        player.setVoiceVolume(volume);
      }
    } catch (Exception e) {
      KLog.error(TAG, e);
    }
  }

  @Override
  public void start() throws IllegalStateException {
    startPlayer(false);
  }

  @Override
  public void stop() throws IllegalStateException {
    try {
      KLog.info(TAG, "stop %s,%s", player, this);
      player.stop();
    } catch (Exception e) {
      KLog.error(TAG, e);
    }
  }

  @Override
  public void switchStreamWithStreamDefinition(boolean odd) throws IllegalStateException {
  }

  @Override
  public void start(long position) throws IllegalStateException {
    // The position is not used; this starts the same way as start().
    startPlayer(false);
  }

  @Override
  public PlayerTsInfo getPlaybackState() {
    return null;
  }

  @Override
  public long getBufferPosition() {
    return 0;
  }

  @Override
  public long getCurrentPosition() {
    return 0;
  }

  @Override
  public long getDuration() {
    return 0;
  }

  /**
   * Does nothing while a player exists. Hardware decoding, HEVC included, requires
   * AppConfig2.isKeywordHardCode(), no earlier hardware decode error in the process, and
   * forceSoftwareDecode false. For example, after a HARD_DECODE_ERROR, hardCode is false for every
   * later player. Audio mode, the plugin filter and VR are always off.
   */
  public final void createPlayer() {
    if (player == null) {
      boolean hardCode = AppConfig2.isKeywordHardCode() && !hardDecodeError&&!forceSoftwareDecode;
      KLog.info(TAG, "new HYLivePlayer hardCode=%b,  %s",hardCode, this);
      HYPlayerInitParam hyPlayerInitParam = new HYPlayerInitParam();
      hyPlayerInitParam.enableHardwareDecoder = hardCode;
      hyPlayerInitParam.enableHevcHardwareDecoder = hardCode;
      hyPlayerInitParam.enableAudioMode = false;
      hyPlayerInitParam.enablePluginFilter = false;
      hyPlayerInitParam.enableVRMode = false;
      hyPlayerInitParam.viewType = useTextureView ? HYConstant.PlayerViewType.TextureView : HYConstant.PlayerViewType.SurfaceView;

      player = HYPlayerCreator.createLivePlayer(hyPlayerInitParam);
      // Hooks events, mosaic frames, the stored mute state and the remembered layout onto the new
      // player.
      player.setPlayerEventHandler(playerEventHandler);
      player.setMosaicVideoCallback(mosaicCallback);
      player.mute(muted);
      addVideoLayout(context, videoLayout);
    }
  }
  /**
   * Converts the app's pixelate info and mask proto into the SDK's types and hands them to the
   * player. It returns 0 when there is no player, otherwise the player's result.
   */
  private int mosaicVideoFrames(PixelateInfo info, SafeRoiMaskProto proto, HashMap<String, String> hashMap) {
    if (player == null) {
      KLog.info(TAG, "mosaicVideoFrames fail cause: videoPlayer == null");
      return 0;
    }
    // The int dtsType selects SeiDts only when it equals that constant's ordinal; any other value
    // means Dts.
    HYConstant.DtsType dtsType = info.dtsType == HYConstant.DtsType.SeiDts.ordinal() ? HYConstant.DtsType.SeiDts : HYConstant.DtsType.Dts;
    HYConstant.HySafeRoiMaskProto hyProto = new HYConstant.HySafeRoiMaskProto();
    // A null proto sends an empty SDK proto, and null contrs leave its shape list unset.
    if (proto != null) {
      hyProto.dts = proto.dts;
      hyProto.ext = proto.ext;
      hyProto.frameHeight = proto.frame_height;
      hyProto.frameWidth = proto.frame_width;
      hyProto.verNo = proto.ver_no;
      if (proto.contrs != null) {
        ArrayList<HYConstant.HyMaskShape> shapes = new ArrayList<>();
        for (MaskShape maskShape : proto.contrs) {
          HYConstant.HyMaskShape shape = new HYConstant.HyMaskShape();
          shape.ext = maskShape.ext;
          shape.w = maskShape.w;
          shape.h = maskShape.h;
          shape.x = maskShape.x;
          shape.y = maskShape.y;
          shape.points = maskShape.points;
          shape.type = maskShape.type;
          // These mask fields are narrowed to int for the SDK shape.
          shape.pixelColor = (int) maskShape.pixelcolor;
          shape.pic_id = (int) maskShape.pic_id;
          shape.blurriness = (int) maskShape.blurriness;
          shape.style = (int) maskShape.style;
          ListUtils.add(shapes, shape);
        }
        hyProto.contrs = shapes;
      }
    }
    return player.mosaicVideoFrames(dtsType, info.beginDts, info.endDts, info.pixelateKey, hyProto, hashMap);
  }
  /**
   * True only when the play URL parses and its protocol is http or https. A null or malformed URL
   * is logged and gives false, and a protocol such as ftp also gives false.
   */
  public final boolean isHttpUrl() {
    try {
      URL url = new URL(dataSource.getPlayUrl());
      if (FP.empty(url.getProtocol())) {
        return false;
      }
      if (url.getProtocol().equals("http") || url.getProtocol().equals("https")) {
        return true;
      }
    } catch (Exception e) {
      KLog.error(TAG, e);
    }
    return false;
  }
  /**
   * Does nothing without a player. With the network up, forceHttps false, retries left and an
   * http(s) URL, it releases and restarts with retry=true, which spends one retry; in every other
   * case the error reaches listeners. Example: with retryHttpsCount at 1 there is one restart, and
   * the next error is reported unless a render start has reloaded the count.
   */
  public final void retryOrNotifyError(int what, int extra) {
    KLog.info(TAG, "preNotifyError  mForceUseHttps=%s,mRetryHttpsCount=%s", forceHttps, retryHttpsCount);
    if (player == null) {
      KLog.info(TAG, "preNotifyError  mHYLivePlayer is null");
      return;
    }
    if (NetworkUtils.isNetworkAvailable()) {
      if (!forceHttps && retryHttpsCount > 0 && isHttpUrl()) {
        KLog.info(TAG, "go retry");

        release();
        startPlayer(true);
      } else {
        notifyError(what, extra);
      }
    } else {
      notifyError(what, extra);
    }
  }

  /**
   * Read only in createPlayer, so it affects the next player created, not the current one.
   */
  public  void setForceSoftwareDecode(boolean force){
    this.forceSoftwareDecode=force;
  }

  public void setVideoScaleMode(HYMVideoLayout videoLayout, HYConstant.ScaleMode scaleMode) {
    // Posted to the main thread and skipped if no player exists when it runs.
    ThreadUtils.runOnMainThread(() -> {
      try {
        if (player != null) {
          player.setVideoScaleMode(videoLayout, scaleMode);
        }
      } catch (Exception e) {
        KLog.error(TAG, e);
      }
    });
  }

  /**
   * Creates the player if it is missing, configures it from the data source and reapplies mute.
   * Exceptions are only logged, so a failed start sends no error callback from here.
   */
  public final void startPlayer(boolean retry) {
    KLog.info(TAG, "start %s,%s", player, this);
    try {
      createPlayer();
      configPlayer();
      player.mute(muted);
      // HY_PRIVATE streams start from currentUrl. Other stream types first set resolved IPs on the
      // stream config and then pull.
      if (((HYLiveStreamConfig) player.getStreamConfig()).getStreamType() == HYConstant.STREAM_MODE_TYPE.HY_PRIVATE) {
        player.start(currentUrl, HYConstant.LINK_MIC_TYPE.LINK_MIC_STANDARD, "");
      } else {
        prepareDns(retry);
        player.startPlay2(false, HYConstant.PULL_STREAM_REASON.PREVIEW_PULL_STREAM);
      }
      // The retry is counted only if the start call returns without throwing.
      if (retry) {
        retryHttpsCount--;
      }
    } catch (Exception e) {
      KLog.error(TAG, e);
    }
  }

  public final void updateConfig() {
    // Defaults of false and 0 mean no restarts on error unless dynamic config sets a count. This
    // runs at construction and on each render start.
    forceHttps = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("vod_stream_use_https", false);
    retryHttpsCount = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("vod_stream_retry_https", 0);
    if (ArkValue.debuggable()) {
      KLog.debug(TAG, "updateConfig mForceUseHttps=%s,mRetryHttpsCount=%s", forceHttps, retryHttpsCount);
    }
  }

  public final void prepareDns(boolean retry) {
    applyDnsIps();
  }

  /**
   * Looks up IPs for the play URL's host. If the result is non-null and enable_video_dns is on
   * (default true), they become the stream config's IP list; otherwise an empty list replaces any
   * earlier one. Only a malformed URL is caught here; other exceptions reach startPlayer's catch.
   */
  public final void applyDnsIps() {
    try {
      URL url = new URL(dataSource.getPlayUrl());

      String[] ips = VodHttpDns.getInstance().getIpsSync(url.getHost());
      boolean mBingoDns = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("enable_video_dns", true);
      if (ArkValue.debuggable()) {
        KLog.debug(TAG, "enableDns=%s,host=%s", mBingoDns, url.getHost());
      }
      HYLiveStreamConfig config = (HYLiveStreamConfig) player.getStreamConfig();
      if (ips != null && mBingoDns) {
        KLog.info(TAG, "mBingoDns,host=%s,ips=%s", url.getHost(), ips);
        config.setIpList(Arrays.asList(ips));
      } else {
        KLog.info(TAG, "BingoDns is false ,host=%s", url.getHost());
        config.setIpList(new ArrayList<>());
      }
    } catch (MalformedURLException e) {
      KLog.error(TAG, e);
    }
  }
}
