/*
 * Runs the Tinker patch update cycle. start() packs the current user identity and the environment
 * flag into an intent, and onStartCommand rebuilds a UserId from it, installs any local patch
 * file, then asks the server for update info. applyUpdateInfo handles the response off the
 * delivering thread: it rolls back, downloads via downloadPatch, or stops the service and exits
 * the process. Download outcomes and the Tinker load result go to HotFixReportService through
 * reportEvent, and reportSavedEvent resends an event stored by an earlier run.
 */
package com.duowan.biz.hotfix;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.duowan.HUYA.GetDynamicConfigHotFixUpdateInfoRsp;
import com.duowan.HUYA.UserId;
import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.data.exception.DataException;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.StringUtils;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.ark.util.http.downloader.DownLoader;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.loader.shareutil.ShareIntentUtil;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import ryxq.EnvConfig;
import ryxq.HotFixManager;
import ryxq.HotFixUpdateInfoRequest;
import app.core.ServiceCenter2;
import com.duowan.biz.util.ToastUtil;

public class HotFixService extends Service {

	/**
	 * Intent extra keys written by start() and read back in onStartCommand; renaming only one side
	 * loses the value.
	 */
	public static final String EXTRA_UID = "uid";
	public static final String EXTRA_GUID = "guid";
	public static final String EXTRA_TOKEN = "token";
	public static final String EXTRA_COOKIE = "cookie";
	public static final String EXTRA_DEVICE_INFO = "sDeviceInfo";
	public static final String EXTRA_HUYA_UA = "huyaua";
	public static final String EXTRA_TOKEN_TYPE = "tokentype";
	public static final String EXTRA_TEST_ENV = "testenv";

	private static final String TAG = "NewHotFixModule";

	//补丁文件路径
	private static final String PATCH_FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
		+ File.separator + "tinker-patch.apk";

	/**
	 * START_STICKY lets the system recreate a killed service with a null intent, which the null
	 * check turns into a no-op.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			// Missing extras become uid 0, null strings and token type 0 in the rebuilt UserId.
			long uid = intent.getLongExtra(EXTRA_UID, 0L);
			String guid = intent.getStringExtra(EXTRA_GUID);
			String token = intent.getStringExtra(EXTRA_TOKEN);
			String huyaua = intent.getStringExtra(EXTRA_HUYA_UA);
			String cookie = intent.getStringExtra(EXTRA_COOKIE);
			String deviceInfo = intent.getStringExtra(EXTRA_DEVICE_INFO);
			int tokentype = intent.getIntExtra(EXTRA_TOKEN_TYPE, 0);
			UserId user = new UserId(uid, guid, token, huyaua, cookie, tokentype, deviceInfo);

			boolean testenv = intent.getBooleanExtra(EXTRA_TEST_ENV, false);
			checkNewPatch(user, testenv, HotFixManager.isFromCache());

			reportTinkerResult(this, intent);
			reportSavedEvent();
		}
		return Service.START_STICKY;
	}

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * A patch file at PATCH_FILE_PATH is installed first, but only when its MD5 is not already
	 * recorded as installed, so repeated starts do not reinstall it; the server query runs
	 * whatever the local result.
	 */
	private void checkNewPatch(final UserId user, final boolean testEnv, boolean fromCache) {
		KLog.verbose(TAG, "check new patch");

		File patchFile = new File(PATCH_FILE_PATH);
		if (patchFile.exists()) {
			KLog.info(TAG, "local patch exists");
			String md5 = SharePatchFileUtil.getMD5(patchFile);
			if (HotFixManager.isPatchInstalled(BaseApp.gContext, md5)) {
				KLog.info(TAG, "local path has been installed");
			} else {
				KLog.info(TAG, "install hotfix from local");
				HotFixManager.getInstance().installPatch(BaseApp.gContext, PATCH_FILE_PATH);
			}
		}

		// The request sends an empty header map and prefers network over cache; the response is
		// moved to a background thread before applyUpdateInfo, which may end the process, runs.
		new HotFixUpdateInfoRequest(user, testEnv, fromCache) {
			@Override
			public void onResponse(final GetDynamicConfigHotFixUpdateInfoRsp rsp, Transporter<?, ?> transporter) {
				KLog.info(TAG, "on received response");
				ThreadUtils.runAsync(new Runnable() {
					@Override
					public void run() {
						applyUpdateInfo(rsp);
					}
				});
			}

			@Override
			public void onError(DataException error) {
				if (error != null) {
					KLog.error(TAG, error.getMessage());
				}
			}

			@Override
			public Map<String, String> getHeaders() {
				return new HashMap<>();
			}
		}.execute(CacheType.NetFirst);
	}


	/**
	 * Example: MD5 present and rollbackFlag 1 means a rollback only if that MD5 is installed, then
	 * a return with the process alive. With rollbackFlag 0 and updateFlag 1 plus a URL and MD5, it
	 * saves the rule id and downloads. Any other case, such as an empty MD5, an empty URL or
	 * updateFlag 0, reaches stopSelf and System.exit(0).
	 */
	private void applyUpdateInfo(GetDynamicConfigHotFixUpdateInfoRsp updateInfo) {
		if (!StringUtils.isNullOrEmpty(updateInfo.getPatchMd5())) {
			//判断是否强制回滚
			if (updateInfo.getRollbackFlag() == 1) {
				KLog.info(TAG, "cloud cfg request to rollback patch");
				if (HotFixManager.isPatchInstalled(BaseApp.gContext, updateInfo.getPatchMd5())) {
					KLog.info(TAG, "md5 matches:" + updateInfo.getPatchMd5() + ", ready to rollback!");
					HotFixManager.rollbackPatch(BaseApp.gContext);
				}
				return;
			}

			//判断是否有新补丁
			if (updateInfo.getUpdateFlag() == 1) {
				String url = updateInfo.getPatchUrl();
				String md5 = updateInfo.getPatchMd5();
				int ruleId = updateInfo.getRuleId();
				if (StringUtils.isNullOrEmpty(url) || StringUtils.isNullOrEmpty(md5)) {
					KLog.info(TAG, "patch url is not available");
				} else {
					// Stored before downloading so reportTinkerResult and reportSavedEvent on a
					// later start report against this rule.
					HotFixManager.saveLastRuleId(BaseApp.gContext, ruleId); //保存最后一次的rule
					downloadPatch(BaseApp.gContext, url, md5, ruleId);
					// Returning keeps the process alive for the download callbacks; falling
					// through would exit before they run.
					return;
				}
			} else {
				KLog.info(TAG, "no new patch available");
			}
		}
		stopSelf();
		System.exit(0);
	}

	/**
	 * A malformed MD5 returns without stopping the service, while an already installed MD5 stops
	 * it and exits the process, with a version toast only in debug builds.
	 */
	private void downloadPatch(final Context context, final String url, final String md5, final int ruleId) {
		KLog.info(TAG, "try to download hotfix");
		if (!SharePatchFileUtil.checkIfMd5Valid(md5)) {
			KLog.info(TAG, "md5 is invalid:" + md5);
			return;
		}

		KLog.info(TAG, "newest patch, md5=" + md5);

		if (HotFixManager.isPatchInstalled(context, md5)) {
			KLog.info(TAG, "patch has already installed md5=" + md5);
			if (EnvConfig.isDebug()) {
				ToastUtil.show("补丁已安装 当前版本号:" + String.valueOf(EnvConfig.getVersionCode()));
			}
			stopSelf();
			System.exit(0);
			return;
		}

		// The file is named by its expected MD5, so a complete earlier download of the same patch
		// is found below and installed without a download or report event.
		final File patchFile = new File(HotFixManager.getPatchDir() + File.separator + md5);
		File directory = patchFile.getParentFile();
		if (!directory.exists()) {
			directory.mkdirs();
		}

		if (isPatchFileValid(md5, patchFile)) {
			KLog.info(TAG, "temp file already exists");
			HotFixManager.getInstance().installPatch(context, patchFile.getAbsolutePath());
		} else {
			DownLoader.downLoad(url, patchFile, new DownLoader.DownLoaderListener() {
				@Override
				public void onSuccess(File file) {
					// The file is checked again against the expected MD5: event 0 follows handing
					// it to installPatch, and event 1 follows a mismatch or a failed download.
					if (isPatchFileValid(md5, patchFile)) {
						HotFixManager.getInstance().installPatch(context, file.getAbsolutePath());
						reportEvent(HotFixService.this, ruleId, 0);
					} else {
						KLog.info(TAG, "md5 mismatch expected=%s", md5);
						reportEvent(HotFixService.this, ruleId, 1);
					}
				}

				@Override
				public void onFailed(int retCode, File file) {
					KLog.error(TAG, "Download file failed! url = %s md5 = %s", url, md5);
					reportEvent(HotFixService.this, ruleId, 1);
				}

				@Override
				public void onProgress(int currentPos, int totalPos) {

				}
			});
		}
	}

	/**
	 * True only when the file exists and both MD5 strings are non-empty and equal ignoring case,
	 * so upper- and lower-case hex both match.
	 */
	private boolean isPatchFileValid(String md5, File file) {
		if (!file.exists()) {
			return false;
		}
		String actualMd5 = SharePatchFileUtil.getMD5(file);
		return !StringUtils.isNullOrEmpty(md5)
			&& !StringUtils.isNullOrEmpty(actualMd5)
			&& md5.equalsIgnoreCase(actualMd5);
	}

	/**
	 * 上报之前保存的事件
	 */
	private void reportSavedEvent() {
		// A negative saved event means nothing is pending; a resent event passes through
		// HotFixReportService again, which sends or saves it by code.
		int ruleid = HotFixManager.getLastRuleId(this);
		int event = HotFixManager.getSavedEvent(this, ruleid);
		if (event >= 0) {
			KLog.debug(TAG, "report saved event:%d", event);
			reportEvent(this, ruleid, event);
		}
	}

	public static void start(Context context) {
		start(context, null);
	}

	public static void start(Context context, @Nullable Intent intent) {
		Intent hotfix = new Intent(context, HotFixService.class);

		UserId userId = WupHelper.getUserId();
		long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getLastUid();
		// A zero current uid is replaced by a nonzero last login uid: current 0 and last 42 gives
		// 42, while current 7 keeps 7.
		if (userId.getUid() == 0 && uid != 0) {
			userId.setUid(uid);
		}
		hotfix.putExtra(EXTRA_UID, userId.getUid());
		hotfix.putExtra(EXTRA_GUID, userId.getGuid());
		hotfix.putExtra(EXTRA_TOKEN, userId.getToken());
		hotfix.putExtra(EXTRA_HUYA_UA, userId.getHuyaUa());
		hotfix.putExtra(EXTRA_COOKIE, userId.getCookie());
		hotfix.putExtra(EXTRA_DEVICE_INFO, userId.getDeviceInfo());
		hotfix.putExtra(EXTRA_TOKEN_TYPE, userId.getTokenType());

		hotfix.putExtra(EXTRA_TEST_ENV, EnvConfig.isTestEnv());

		if (intent != null) {
			// Copied into the service intent, which onStartCommand hands to reportTinkerResult for
			// ShareIntentUtil.getIntentReturnCode; without a source intent the extra is absent.
			hotfix.putExtra("intent_return_code", intent.getIntExtra("intent_return_code", -1));
		}

		context.startService(hotfix);
	}

	/**
	 * Does not report directly; HotFixReportService sends codes 0 and 1 and saves the others.
	 */
	private static void reportEvent(Context context, int ruleId, int event) {
		Intent reportIntent = new Intent(context, HotFixReportService.class);
		reportIntent.putExtra(HotFixReportService.EXTRA_RULE_ID, ruleId);
		reportIntent.putExtra(HotFixReportService.EXTRA_EVENT, event);
		context.startService(reportIntent);
	}

	/**
	 * 上报patch生效结果
	 */
	private static void reportTinkerResult(Context context, Intent intent) {
		// Sends event 2 for the last rule only when Tinker is loaded, the return code is 0 and
		// HotFixManager shows no earlier report; HotFixReportService saves code 2 rather than
		// sending it.
		if (Tinker.with(context).isTinkerLoaded()) {
			KLog.debug(TAG, "tinker load code " + ShareIntentUtil.getIntentReturnCode(intent));

			if (ShareIntentUtil.getIntentReturnCode(intent) == 0) {
				if (!HotFixManager.isResultReported(context)) {
					KLog.debug(TAG, "report patch result last time rule=" + HotFixManager.getLastRuleId(context));
					reportEvent(context, HotFixManager.getLastRuleId(context), 2);
				}
			}
		}
	}
}
