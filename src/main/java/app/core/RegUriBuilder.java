/*
 * Turns a Reg record into a springboard-protocol Uri whose query parameters carry the record's
 * live-room fields plus caller flags. buildUri and buildUriWithTrace are shortcuts that fill the
 * other arguments with a null trace and false flags before calling buildUriWithParams.
 */
package app.core;

import android.net.Uri;

import com.duowan.HYAction.ModelReg;
import com.duowan.extension.Reg;
import com.duowan.kiwi.springboard.api.SpringBoardUriUtils;

public class RegUriBuilder extends BaseUriBuilder {
	
	public static Uri buildUri(Reg reg, String reportType) {
		return buildUriWithTrace(reg, reportType,null);
	}

	public static Uri buildUriWithTrace(Reg reg, String reportType, String trace_source) {
		return buildUriWithParams(reg,false,false,reportType,trace_source,false);
	}


	public static Uri buildUriWithParams(Reg reg,final boolean is_from_scan,final boolean isFullScreen,
			String reportType, String trace_source, boolean forceGoFloating) {
		// A null record yields Uri.EMPTY instead of a partial URI.
		if(reg==null) {
			return Uri.EMPTY;
		}

		Uri.Builder b = SpringBoardUriUtils.buildCommonSpringBoardProtocolUri(new ModelReg().action);

		b.appendQueryParameter("is_living", String.valueOf(reg.isLiving));
		b.appendQueryParameter("sourcetype", String.valueOf(reg.iSourceType));

		// Prefers presenterUid and falls back to uid only when it is 0; e.g. presenterUid 0 and
		// uid 5 gives uid=5.
		long uid = reg.presenterUid != 0 ? reg.presenterUid : reg.uid;
		b.appendQueryParameter("uid", String.valueOf(uid));
		b.appendQueryParameter("avatar_url", reg.avatar);
		b.appendQueryParameter("screenshot", reg.thumb);
		b.appendQueryParameter("gameid", String.valueOf(reg.gameId));
		b.appendQueryParameter("is_from_code_scan", String.valueOf(is_from_scan));
		b.appendQueryParameter("isfullscreen", String.valueOf(isFullScreen));
		b.appendQueryParameter("report_type", reportType);
		b.appendQueryParameter("usercount", String.valueOf(reg.users));
		b.appendQueryParameter("screentype", String.valueOf(reg.iScreenType));
		b.appendQueryParameter("nick", reg.nick);
		// url and fans_count are always sent with the fixed values "" and "0", whatever the record
		// holds.
		b.appendQueryParameter("url", "");
		b.appendQueryParameter("trace_source", trace_source);
		b.appendQueryParameter("liveid", String.valueOf(reg.lLiveId));
		b.appendQueryParameter("channelid", String.valueOf(reg.channelId));
		b.appendQueryParameter("subid", String.valueOf(reg.subChannelId));
		b.appendQueryParameter("live_compatible_flag", String.valueOf(reg.lLiveCompatibleFlag));
		b.appendQueryParameter("fans_count", "0");
		b.appendQueryParameter("live_desc", reg.name);
		b.appendQueryParameter("force_go_floating", String.valueOf(forceGoFloating));
		return b.build();
	}
}
