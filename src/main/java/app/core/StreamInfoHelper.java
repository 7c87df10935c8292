package app.core;

import com.duowan.kiwi.live.core.StreamInfoJniBridge;
import com.duowan.kiwi.live.model.ABSLine;
import com.duowan.kiwi.live.model.MultiBitrateInfo;

import java.util.List;

public class StreamInfoHelper {
	
	public static volatile StreamInfoHelper mInstance;

	/**
	 * Double-checked locking; volatile makes sure other threads see a fully built instance.
	 */
	public static StreamInfoHelper getInstance() {
		
		if (mInstance == null) {
			synchronized (StreamInfoHelper.class) {
				if (mInstance == null) {

					mInstance = new StreamInfoHelper();
				}
			}
		}
		
		return mInstance;
	}
	
	/**
	 * Passes straight to the native bridge; the rule for discarding a line lives there.
	 */
	public boolean shouldDiscardLine(int isblacklist, String host, int lackPort, boolean fakeFix) {

		return StreamInfoJniBridge.isDiscardStreamLine(isblacklist, host, lackPort, fakeFix);
	}
	
	/**
	 * Hands all of the bitrate limits and mode flags to the native selector in the same order, and
	 * returns its index unchanged.
	 */
	public int preferredResolutionIndex(ABSLine data,
			boolean wonSpecialResOnWeblive, int wonSpecialResMaxBrloc,
			int wonSpecialResMinBrloc, boolean discardWeblive,
			int maxMultiBrForH265, int maxMultiBrForH264,
			int maxMultiBrhigh, boolean discardLivingRoomPictureQualityOnPlay,
			boolean isEasyMode, boolean isMobile) {

		return StreamInfoJniBridge.preferredResolutionIndex(data, 
				wonSpecialResOnWeblive, wonSpecialResMaxBrloc, wonSpecialResMinBrloc, 
				discardWeblive, maxMultiBrForH265, maxMultiBrForH264, maxMultiBrhigh, 
				discardLivingRoomPictureQualityOnPlay, isEasyMode, isMobile);
	}

	/**
	 * The parameter order differs from preferredResolutionIndex, and two of the wonSpecialRes
	 * parameters are booleans here, so check the order at call sites.
	 */
	public List<MultiBitrateInfo> filteredResolutions(
			List<MultiBitrateInfo> origResolutions,
			boolean discardLivingRoomPictureQualityOnPlay, boolean isMobile,
			boolean wonSpecialResOnWeblive, boolean wonSpecialResMinBrloc,
			boolean discardWeblive, int maxMultiBrForH265,
			int maxMultiBrForH264, boolean wonSpecialResMaxBrloc,
			boolean isEasyMode) {

		return StreamInfoJniBridge.filteredResolutions(origResolutions, 
				discardLivingRoomPictureQualityOnPlay, isMobile, wonSpecialResOnWeblive, 
				wonSpecialResMinBrloc, discardWeblive, maxMultiBrForH265, maxMultiBrForH264, 
				wonSpecialResMaxBrloc, isEasyMode);
		
	}

	/**
	 * Picks the next stream line from the current index, the retry counts and the last failure,
	 * using native code.
	 */
	public int preferredStreamLineIndex(
			List<? extends ABSLine> availableLines, int currentLineIndex,
			boolean hadTriedSwitchLine, int maxStreamLineRetryTime,
			int streamLineRetryTime, boolean lastLineGotStreamFailed,
			int originalLineIndex, boolean retryOriginalIP, boolean isEasyMode) {
		
		return StreamInfoJniBridge.preferredStreamLineIndex(availableLines, currentLineIndex,
				hadTriedSwitchLine, maxStreamLineRetryTime, streamLineRetryTime, 
				lastLineGotStreamFailed, originalLineIndex, retryOriginalIP, isEasyMode);
	}
}
