/*
 * Declares what the Unity side asks of its host: live stream start, stop, refresh and line or rate
 * switching, props and gifts, reports, balance, sharing, downloads, dialogs, URLs and player
 * settings. Most calls are one-way notifications. A few return host data synchronously, such as
 * the stream name, dynamic config, user info, pay config and presenter or stream line info. The
 * two download methods take a listener through which the host reports completion.
 */
package com.dallevex.unity;

import android.view.Surface;

import com.duowan.U3D.LoadUnityGameFinishInfo;
import com.duowan.U3D.LoadUnityGameProgressInfo;
import com.duowan.U3D.ShowDownloadDialogInfo;
import com.duowan.U3D.UnityGiftInfo;
import com.duowan.U3D.UnityPresenterInfo;
import com.duowan.U3D.UnityShareParams;
import com.dallevex.unity.bean.StreamCurrentLineInfo;
import com.dallevex.unity.bean.StreamLineInfo;

import java.util.List;
import java.util.Map;

import app.core.UserBaseInfo;

public interface IDataDependencyListener {
	/**
	 * 是否准备就绪
	 */
	void notifyReady();

	/**
	 * 请求视频流URL
	 */
	String startLiveSteam(String streamMode);
	
	/**
	 * 停止视频流播放
	 */
	String stopLiveSteam(String streamMode);

	/**
	 * Takes text and returns a String; the transformation is left to the implementation.
	 */
	String replaceDynamicSmile2(String text);
	
	/**
	 * Takes the same stream mode string as startLiveSteam and stopLiveSteam and returns a String.
	 */
	String refreshLiveSteam(String streamMode);

	/**
	 * 显示 toast
	 */
	void showToast(String text);
	
	/**
	 * 发送礼物
	 */
	void sendProps(int propTye, int propId, String text, String callback_data, Map<String, String> extParams);

	/**
	 * 获取道具
	 */
	UnityGiftInfo getProp(int id);

	/**
	 * 加载unity游戏进度
	 */
	void loadUnityGameProgress(LoadUnityGameProgressInfo info);

	/**
	 * 加载unity游戏结果
	 */
	void loadUnityGameFinish(LoadUnityGameFinishInfo info);

	/**
	 * 埋点
	 */
	void report(String key, String type, String ext, Map<String, String> maps);

	/**
	 * 埋点
	 */
	void metricReport(String eventId, String attr, Map<String, String> perf, Map<String, Long> sta);

	String getStreamName();

	/**
	 * 请求刷新钱包余额
	 */
	void refreshBalance();

	/**
	 * 分享组件
	 */
	void shareContent(UnityShareParams stParam);

	/**
	 * 获取虚拟对战组件链接
	 */
	void getVirtualMatchLink();

	/**
	 * Unity Rendered End
	 */
	void renderEnd();

	/**
	 * Unity Rendered Start
	 */
	void renderStart();

	/**
	 * Carries the new presenter's uid and sid, whether it is playing, and a line type of the same
	 * kind switchRate takes.
	 */
	void onAnchorChanged(long presenterUid, long presenterSid, boolean isPlaying, int lineType);

	Map<String ,String> getDynamicConfig();

	UserBaseInfo getUserBaseInfo();

	void showDownloadDialog(ShowDownloadDialogInfo info);

	String getAppInfo();

	void setVolumeLevel(int volumeLevel);

	void setOrientation(int orientation);

	/**
	 * The listener's single callback, commonDownloadComplete, receives a LoadUnityGameFinishInfo.
	 */
	void commonDownload(List<String> urlList, ICommonDownloadListener downloadListener);

	/**
	 * The IABDownloadListener given here has separate completion callbacks for asset bundles, jar
	 * and native files.
	 */
	void downloadResource(List<String> urlList, IABDownloadListener downloadListener);

	String getPayConfig();

	void setQualityLevel(int qualityLevel);

	/**
	 * Synchronous call chosen by an integer api code, with string parameter and string result.
	 */
	String unitySyncCallWithString(int api, String param);

	void openUrl(String url);

	/**
	 * 开始渲染视频
	 */
	void startStream();

	/**
	 * Variant of startStream that receives the Surface to render into.
	 */
	void startStream1(Surface surface);

	UnityPresenterInfo getPresenterInfo();

	StreamCurrentLineInfo getCurrentStreamLineInfo();

	/**
	 * Line type and rate correspond to the entries returned by getStreamLineInfos.
	 */
	void switchRate(int lineType, int currentRate);

	List<StreamLineInfo> getStreamLineInfos();
}
