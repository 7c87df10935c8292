/*
 * Downloads one zipped resource described by a StringPair3, where the first value is the key and
 * the second is the URL, into AppResManager's cache directory. The download is skipped when
 * DebugConfigs already holds the URL for the key and the key's hashed directory has files. The
 * instance registers itself as a lifecycle observer when constructed. It detaches after the
 * download succeeds or fails, forwarding each event to the caller's callback. On ON_DESTROY it
 * detaches and stops any task still running.
 */
package com.dallevex.noble;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.util.L;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.download.DownloadApi;
import com.dallevex.live.common.api.download.DownloadCallback;
import com.dallevex.live.common.api.download.IDownloadTask;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.DebugConfigs;
import app.core.StringPair3;

public class AppResourceDownloader implements GenericLifecycleObserver {

	private static final String TAG = "AppResourceDownloader";

	/**
	 * Caller's listener. It receives the success, failure and progress events that the inner
	 * callback relays, and may be null.
	 */
	public DownloadCallback callback;
	public LifecycleOwner owner;

	/**
	 * Pair whose first value is the resource key and whose second is the download URL.
	 */
	public StringPair3 resourceInfo;

	/**
	 * Used only as the monitor that serialises calls to detachObserver.
	 */
	public final AtomicBoolean lock = new AtomicBoolean(false);

	/**
	 * Holds the running download from when downloadZip returns until a success or failure callback
	 * clears it, so ON_DESTROY can stop only an unfinished task.
	 */
	public IDownloadTask downloadTask;

	/**
	 * Registers the observer straight away, so ON_DESTROY is handled even if startDownload is
	 * never called.
	 */
	public AppResourceDownloader(StringPair3 resourceInfo, @NonNull LifecycleOwner owner, DownloadCallback callback) {
		this.resourceInfo = resourceInfo;
		this.callback = callback;
		this.owner = owner;
		owner.getLifecycle().addObserver(this);
	}

	public final void downloadResource(String key) {
		if (resourceInfo == null || resourceInfo.getFirst() == null) {
			L.info(TAG, "download item null: " + (resourceInfo == null));
			return;
		}

		String url = resourceInfo.getSecond();
		if (TextUtils.isEmpty(url)) {
			L.info(TAG, "download url isEmpty!key:" + resourceInfo.getFirst());
			return;
		}

		String dir = AppResourceHelper.getResourceDir(key);
		L.info(TAG, "download key: " + key + ",dir:" + dir);

		// A config value equal to the URL means this URL was handled before, so only the directory
		// contents are checked instead of downloading again.
		if (url.equals(DebugConfigs.getConfigValue(key))) {
			File file = new File(dir);
			// list() returns null when the path is not a readable directory, so a missing path, a
			// plain file and an empty directory all count as absent.
			if (!file.exists() || file.list() == null || !(file.list().length > 0)) {
				L.info(TAG, "resource not exist: " + key);
				// Clearing the value before recursing makes the URL comparison fail on the next
				// pass, because the URL was already checked to be non-empty. The retry therefore
				// goes straight to the download branch and recurses only once.
				DebugConfigs.setConfigValue(key, "");
				downloadResource(key);
			} else {
				L.info(TAG, "download key: " + key + ",存在本地");
			}
		} else {
			DownloadApi downloadApi = BaseApi.getDownloadApi();
			if (downloadApi == null) {
				L.error(TAG, "download: downloadApi == null");
				return;
			}

			// The tag is the same hashKey(key) value that getResourceDir appends to the cache
			// directory.
			String tag = AppResourceHelper.hashKey(key);
			downloadTask = downloadApi.downloadZip(resourceInfo.getSecond(), AppResManager.getInstance().getCacheDir(), tag, 200, "app_resource", new DownloadCallback() {

				@Override
				public void onSuccess(String localPath, String url, String tag) {
					L.info(TAG, "unzip success: " + key);
					DebugConfigs.setConfigValue(key, localPath);
					downloadTask = null;
					if (callback != null) {
						callback.onSuccess(localPath, url, tag);
					}
					// Detaches from the owner stored at construction, not the one passed to
					// onStateChanged.
					detachObserver(owner);
				}

				@Override
				public void onFailed(String localPath, String url, String tag, Throwable throwable) {
					L.error(TAG, "download fail: " + key);
					downloadTask = null;
					if (callback != null) {
						callback.onFailed(localPath, url, tag, throwable);
					}
					detachObserver(owner);
				}

				@Override
				public void onProgress(String localPath, String url, String tag, int progress, long fileSize, long downloadSize) {
					if (callback != null) {
						callback.onProgress(localPath, url, tag, progress, fileSize, downloadSize);
					}
				}
			});
		}
	}

	/**
	 * Errors from removeObserver are passed to ArkUtils.crashIfDebug instead of being thrown to
	 * the caller.
	 */
	public final void detachObserver(LifecycleOwner owner) {
		synchronized (lock) {
			if (owner != null) {
				try {
					owner.getLifecycle().removeObserver(this);
				} catch (Exception e) {
					ArkUtils.crashIfDebug(e, "removeObserver");
				}
			}
		}
	}

	/**
	 * Uses the pair's first value as the key. resourceInfo must be non-null here, because
	 * getFirst() runs before downloadResource's own null check.
	 */
	public void startDownload() {
		this.downloadResource(resourceInfo.getFirst());
	}

	@Override
	public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
		switch (event) {
			case ON_DESTROY:
				detachObserver(source);
				if (downloadTask != null) {
					BaseApi.getDownloadApi().stopDownload(downloadTask);
				}
				break;
		}
	}
}
