/*
 * Downloads files through OkGo, with at most three requests active and further jobs waiting in a
 * FIFO queue. Each job, keyed by file name in runnableMap, gets a 10-second main-thread timer that
 * reports onTimeout when it fires. A success or error cancels a still-pending timer, reports to
 * the listener, frees the slot and calls download again for the next queued job.
 */
package com.dallevex.live.prop.diy

import android.text.TextUtils
import com.duowan.ark.ArkValue
import com.duowan.auk.util.L
import com.lzy.okgo.callback.FileCallback
import com.lzy.okgo.model.Response
import app.core.MapUtils2
import app.core.OkGoClient
import app.core.SafeQueues
import java.io.File
import java.util.concurrent.LinkedBlockingQueue

class DIYDownloader {
		/**
		 * The value is in milliseconds, as postDelayed expects. The timer only reports and forgets
		 * the job; it never cancels the request.
		 */
		private val timeoutDuration = 10000L
		private val maxThreadCount = 3

		/**
		 * Counts active requests. It is raised before each start and lowered in both callbacks, so
		 * either outcome frees a slot.
		 */
		var count = 0
		var downloadListener: IDownloaderListener? = null

		private val runnableMap = mutableMapOf<String, Runnable>()
		private val queue = LinkedBlockingQueue<DIYDownloadData>()

		fun download(data: DIYDownloadData) {
				if (TextUtils.isEmpty(data.url)) {
						return
				}
				// When all slots are busy, the job waits in the queue but its timer starts now, so
				// time spent queued counts toward the ten seconds.
				if (count >= maxThreadCount) {
						SafeQueues.offer(queue, data)

						val runnable = Runnable {
								L.info(TAG, "timeout:${data.url}")
								downloadListener?.onTimeout(data.url)
								MapUtils2.remove(runnableMap, data.fileName)
						}
						ArkValue.gMainHandler.postDelayed(runnable, timeoutDuration)
						MapUtils2.put(runnableMap, data.fileName, runnable)

						return
				}
				count++

				val dir = File(data.dir)
				L.info(TAG, "start: ${data.url}")
				L.info(TAG, "path:${dir.absoluteFile}")
				OkGoClient.get<File>(data.url)
						.tag(data)
						.execute(object : FileCallback(dir.absolutePath, data.fileName) {
								override fun onError(response: Response<File>?) {
										super.onError(response)
										L.info(TAG, "onError:${data.url}")

										// An entry still present means the timer has not fired, so
										// the error is reported as onTimeout. If the timer already
										// fired, nothing more is reported.
										val runnable2 = MapUtils2.remove(runnableMap, data.fileName)
										ArkValue.gMainHandler.removeCallbacks(runnable2)
										if (runnable2 != null) {
												downloadListener?.onTimeout(data.url)
										}

										count--
										val next = SafeQueues.poll(queue)
										if (next != null) {
												download(next)
										}
								}

								override fun onSuccess(response: Response<File>?) {
										//下载成功
										L.info(TAG, "success:${data.url}")
										// Finish is reported only while the timer is pending. A
										// download that completes after its timeout was reported
										// stays silent.
										val runnable = MapUtils2.get(runnableMap, data.fileName, null)
										if (runnable != null) {
												downloadListener?.onDownloadFinish(data.url)
												ArkValue.gMainHandler.removeCallbacks(runnable)
												val runnable1 = MapUtils2.remove(runnableMap, data.fileName)
										}
										count--
										val next = SafeQueues.poll(queue)
										if (next != null) {
												download(next)
										}
								}
						})

				val runnable = Runnable {
						L.info(TAG, "timeout:${data.url}")
						downloadListener?.onTimeout(data.url)
						MapUtils2.remove(runnableMap, data.fileName)
				}
				// A job taken from the queue already has its timer, so no new one is added. A job
				// that waited 4 s therefore has 6 s left once it starts.
				if (MapUtils2.get(runnableMap, data.fileName, null) == null) {
						ArkValue.gMainHandler.postDelayed(runnable, timeoutDuration)
						MapUtils2.put(runnableMap, data.fileName, runnable)
				}
		}

		/**
		 * True from queuing or start until finish, error or timeout removes the entry. Jobs with
		 * the same fileName share one entry.
		 */
		fun isDownloading(data: DIYDownloadData): Boolean {
				return MapUtils2.get(runnableMap, data.fileName, null) != null
		}

		companion object {
				const val TAG = "DIYGiftDownloader"
		}
}
