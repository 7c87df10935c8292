/*
 * Base class for live-player listeners that extends the shared IHYPlayerEventHandler with
 * live-only callbacks, each with an empty body so a subclass overrides only what it needs. They
 * cover video blocking and per-node delay, LAN camera login progress, FLV-over-HTTP status, decode
 * errors, automatic and smooth stream switching, P2P and CDN statistics, stream tie results and
 * CDN rate. The decode-error overload here adds player, value and enabled to the base
 * onVideoDecodeError(HYPlayerVideoDecodeError), and overriding one does not receive calls made to
 * the other.
 */
package com.dallevex.sdk.newapi.HYPlayer;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.YCMessage;

import java.util.List;
import java.util.Map;

public abstract class IHYLivePlayerEventHandler extends IHYPlayerEventHandler{

    public enum LanPlayerLoginStatus {
        Connect(0),               //开始连接摄像头

        Connected(1),             //已经连接摄像头，等待登录摄像头

        Login(2),                 //发送登录信息，等待登录响应

        LoginSuccess(3),          //摄像头登录成功，开始拉流

        LoginReject(4),           //摄像头拒绝连接

        LoginTimeout(5),          //摄像头登录超时

        NoData(6),                //播放实时流一段时间没数据

        Logout(7);                //断开连接


        /**
         * mVal equals each constant's ordinal, Connect 0 through Logout 7, and toInt returns it.
         */
        public int mVal;
        private LanPlayerLoginStatus(int val ) {
            this.mVal = val;
        }

        public int toInt() {
            return this.mVal;
        }

        /**
         * Overloads the built-in valueOf(String); for example, valueOf(4) returns LoginReject.
         */
        public static LanPlayerLoginStatus valueOf(int val) {
            switch (val) {
                case 0: {
                    return Connect;
                }
                case 1: {
                    return Connected;
                }

                case 2: {
                    return Login;
                }
                case 3: {
                    return LoginSuccess;
                }
                case 4: {
                    return LoginReject;
                }
                case 5:{
                    return LoginTimeout;
                }
                case 6: {
                    return NoData;
                }
                case 7: {
                    return Logout;
                }
                default:
                    // Any code outside 0 to 7, such as -1 or 8, returns Connect rather than null
                    // or an exception.
                    return Connect;
            }
        }
    };

    public void onNotifyVideoBlock(HYPlayer player, int id) {}
    public void onHYVideoNodeDelayInfos(HYPlayer player, int size, int id, List<HYConstant.HYVDelayNodeInfo> nodeInfosList) {};

    /**
     * Each login stage arrives with the camera ip and port and a timestamp, so one handler can
     * tell several cameras apart.
     */
    public void onLanPlayerLoginStatus(HYPlayer player, String ip, int port, LanPlayerLoginStatus status, long timestamp) {};
    /**
     * Unlike most callbacks here, onFlvOverHttpStatus gets no HYPlayer argument, and dataLength
     * travels alongside the byte array.
     */
    public void onFlvOverHttpStatus(int code,int event, int errorCode, int duration, byte[] data,int dataLength){};

    /**
     * 视频解码错误通知
     */
    public void onVideoDecodeError(HYPlayer player, int errorCode, int value, boolean enabled) {
    }


    /**
     * 开始自动切换码率后的回调
     * @param uFromStream 通知切换的之前的码率
     * @param uToStream   通知切换的之后的码率
     */
    public void onStartAutoStreamSwitch(HYPlayer player, int uFromStream,int uToStream){}

    /**
     * P2P统计信息
     * @param bUsedP2P      当前是否使用P2P
     * @param p2pAndCDNDeltaTM      P2P和CDN流速差值
     * @param lCountP2P         当前来自P2P的数据
     * @param dwTSP2P           当前P2P服务器编号
     * @param lCountCDN         当前来自CDN的数据
     * @param dwTSCdn           当前CDN服务器编号
     * @param dwTSReason        无法获取cdn编号原因
     * @param extraVideoInfo1       附加视频流里面的信息1
     * @param extraVideoInfo2       附加视频流里面的信息2
     */
   public void onVideoP2PStatInfo( int bUsedP2P, int p2pAndCDNDeltaTM, int lCountP2P,  long dwTSP2P, int lCountCDN,  int dwTSCdn,  int  dwTSReason,
                              Map<String, Integer> extraVideoInfo1, Map<String, Integer> extraVideoInfo2, Map<Integer, Long> extraStrInfo,
                              Map<String, String> extraTsInfo) {};
    /**
     *  平滑切码率回调
     **/
    public void onSwitchStreamResult(HYPlayer player, boolean success, YCMessage.SwitchStreamResult.ErrorCode errorcode, boolean reconnect, int current_streamid){};

    public void onTieStreamResult(HYPlayer player, int stream_id,int result){};

    public void onCdnRate(int reason, int stream_id, int width, int height){};
}
