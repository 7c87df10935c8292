/*
 * Handles hot-fix report requests on the IntentService worker thread, one intent at a time. Events
 * 0 and 1 are sent at once through a report request, and every other event code is stored per rule
 * id by HotFixManager instead.
 */
package com.duowan.biz.hotfix;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import ryxq.HotFixManager;
import ryxq.WupFunction;

public class HotFixReportService extends IntentService {

	public static final String EXTRA_RULE_ID = "extra_ruleid";
	public static final String EXTRA_EVENT = "extra_event";

	public HotFixReportService() {
		super(HotFixReportService.class.getName());
	}

	@Override
	protected void onHandleIntent(@Nullable Intent intent) {
		if (intent == null) {
			return;
		}
		int ruleId = intent.getIntExtra(EXTRA_RULE_ID, 0);
		// A missing event extra defaults to -1, which isValidEvent rejects, so that intent goes to
		// the save path.
		int event = intent.getIntExtra(EXTRA_EVENT, -1);

		if (isValidEvent(event)) {
			new WupFunction.ReportHotFixEvent(ruleId, event).execute();
		} else {
			HotFixManager.saveEvent(this, ruleId, event);
		}
	}

	// 事件0和1直接上报，其余事件先保存
	private boolean isValidEvent(int event) {
		switch (event) {
			case 0:
			case 1:
				return true;
			default:
				return false;
		}
	}
}
