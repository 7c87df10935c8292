/*
 * Turns a page of evaluation items into list lines. The builder params carry the data and paging
 * flags. The delegate subclass takes the item events and supplies report keys through its getters.
 */
package com.duowan.kiwi.accompany.api;

import android.app.Activity;
import android.os.Parcelable;

import com.duowan.HUYA.ACEvaluateListItem;
import com.duowan.kiwi.listframe.component.LineItem;

import java.util.ArrayList;
import java.util.List;

import app.core.ItemClickCallback;

public interface ICommentFactory {

	List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> build(CommentBuilderParams params,
																			BaseCommentEventDelegate delegate);

	/**
	 * 派生类中包含各种一些事件的代理回调（例如点击编辑，删除，举报等）
	 */
	class BaseCommentEventDelegate extends ItemClickCallback {
		public static final String KEY_EVALUATE_LIST_ITEM = "KEY_EVALUATE_LIST_ITEM";

		/**
		 * The base versions return an empty string; subclasses override them.
		 */
		public String getReportEditUrl() {
			return "";
		}

		public String getReportDeleteUrl() {
			return "";
		}

		public String getReportTipOffUrl() {
			return "";
		}

		public String getReportShareClickUrl() {
			return "";
		}
	}

	class CommentBuilderParams {
		/**
		 * Defaults: uid 0, an empty non-null list, not the last page, blank added, and no activity
		 * until set.
		 */
		public long mCurrentUid = 0;
		public List<ACEvaluateListItem> evaluateListItems = new ArrayList<>();
		public boolean isLastPage = false;
		public boolean addBlank = true;
		public Activity activity;
	}
}
