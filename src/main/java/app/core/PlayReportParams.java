/*
 * Carries the fields of one playback report. Each static factory fills only the fields its kind of
 * report uses and leaves the rest at the Java defaults of 0, false or null, and callers read the
 * values back through the getters.
 */
package app.core;

public class PlayReportParams {

	/**
	 * Every field is public and mutable, so a factory's result can still be changed, either
	 * directly or through the setters.
	 */
	public int type;
	public int pushTimes;
	public long curPosition;
	public long duration;
	public String line;
	public String rate;
	public String addrUrl;
	public String monitorId;
	public long targetPts;
	public long currentPts;
	public long uid;
	public boolean horizontal;

	/**
	 * Sets only type, push count and orientation; monitorId, the positions, the timestamps, line,
	 * rate, the URL and uid stay unset.
	 */
	public static PlayReportParams newInstance(int type, int pushTimes,
			boolean isHorizontal) {
		PlayReportParams playReportParams = new PlayReportParams();
		playReportParams.setType(type);
		playReportParams.setPushTimes(pushTimes);
		playReportParams.setHorizontal(isHorizontal);
		return playReportParams;
	}

	/**
	 * Same as the three-argument factory, plus monitorId.
	 */
	public static PlayReportParams newInstance(int type, int pushTimes,
			boolean isHorizontal, String monitorId) {
		PlayReportParams playReportParams = new PlayReportParams();
		playReportParams.setType(type);
		playReportParams.setPushTimes(pushTimes);
		playReportParams.setHorizontal(isHorizontal);
		playReportParams.setMonitorId(monitorId);
		return playReportParams;
	}

	/**
	 * Fills type, current position, duration and push count; horizontal stays false because this
	 * factory never sets it.
	 */
	public static PlayReportParams conversionInstance(int type, long curPosition,
			long duration, int pushTimes) {
		PlayReportParams playReportParams = new PlayReportParams();
		playReportParams.setType(type);
		playReportParams.setCurPosition(curPosition);
		playReportParams.setDuration(duration);
		playReportParams.setPushTimes(pushTimes);
		return playReportParams;
	}

	/**
	 * Fills nine fields, including both PTS values, line, rate, uid and the url argument, which is
	 * stored as addrUrl; horizontal, curPosition and duration stay unset.
	 */
	public static PlayReportParams arriveInstance(int type, int pushTimes,
			String monitorId, long targetPts, long currentPts, String line,
			String url, String rate, long uid) {
		PlayReportParams playReportParams = new PlayReportParams();
		playReportParams.setType(type);
		playReportParams.setPushTimes(pushTimes);
		playReportParams.setMonitorId(monitorId);
		playReportParams.setTargetPts(targetPts);
		playReportParams.setCurrentPts(currentPts);
		playReportParams.setLine(line);
		playReportParams.setAddrUrl(url);
		playReportParams.setRate(rate);
		playReportParams.setUid(uid);
		return playReportParams;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public void setPushTimes(int pushTimes) {
		this.pushTimes = pushTimes;
	}

	public int getPushTimes() {
		return pushTimes;
	}

	public void setCurPosition(long curPosition) {
		this.curPosition = curPosition;
	}

	public long getCurPosition() {
		return curPosition;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public long getDuration() {
		return duration;
	}

	public void setLine(String line) {
		this.line = line;
	}

	public String getLine() {
		return line;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public String getRate() {
		return rate;
	}

	public void setHorizontal(boolean isHorizontal) {
		this.horizontal = isHorizontal;
	}

	public boolean isHorizontal() {
		return horizontal;
	}

	public void setMonitorId(String monitorId) {
		this.monitorId = monitorId;
	}

	public String getMonitorId() {
		return monitorId;
	}

	public void setTargetPts(long targetPts) {
		this.targetPts = targetPts;
	}

	public long getTargetPts() {
		return targetPts;
	}

	public void setCurrentPts(long currentPts) {
		this.currentPts = currentPts;
	}

	public long getCurrentPts() {
		return currentPts;
	}

	public void setAddrUrl(String addrUrl) {
		this.addrUrl = addrUrl;
	}

	public String getAddrUrl() {
		return addrUrl;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public long getUid() {
		return this.uid;
	}
}
