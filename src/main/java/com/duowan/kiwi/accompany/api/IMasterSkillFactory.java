/*
 * Builds master skill list lines from a recommended master response. The caller wraps the response
 * and the count of items already loaded in MasterBuildParam. It also passes a host that answers
 * filter, index, game, section and audio questions, and chooses whether a header is shown. Event
 * objects keep a reference to that host so item actions can reach it.
 */
package com.duowan.kiwi.accompany.api;

import android.app.Activity;
import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.RecMasterListRsp;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineParams;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.core.ItemClickCallback;

public interface IMasterSkillFactory {


	List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> buildMasterSkillListNeedShowSkill(MasterBuildParam params,
																										BaseMasterSkillEventHost host,
																										boolean showHeader);

	class MasterSkillEvent extends ItemClickCallback {

		public BaseMasterSkillEventHost baseMasterSkillEventHost;

		/**
		 * The host is marked not null, since subclasses reach it through this field.
		 */
		public MasterSkillEvent(@NotNull BaseMasterSkillEventHost baseMasterSkillEventHost) {
			this.baseMasterSkillEventHost = baseMasterSkillEventHost;
		}

		/**
		 * Empty override, so this base class binds nothing.
		 */
		@Override
		public void onBindViewHolder(Activity context, RecyclerView.ViewHolder holder, BaseViewObject data, ListLineParams params) {
		}

	}

	interface BaseMasterSkillEventHost {
		String getFilterTagId();

		int getIndex(long masterUid);

		String getGameId();

		String getSectionName();

		/**
		 * Takes the same voice url as isPlayingAudio, so the host can tell which item's audio is
		 * playing.
		 */
		void startPlayAudio(String voiceUrl);

		boolean isPlayingAudio(String voiceUrl);

	}

	class MasterBuildParam {
		public final RecMasterListRsp rsp;
		public final int loadedItemSize;

		public MasterBuildParam(RecMasterListRsp rsp, int loadedItemSize) {
			this.rsp = rsp;
			this.loadedItemSize = loadedItemSize;
		}
	}


}
