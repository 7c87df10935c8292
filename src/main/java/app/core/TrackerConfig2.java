/*
 * Holds the thresholds (threads, CPU, file descriptors, Dalvik allocation, VSS) and delays used by
 * resource monitoring. The constructor is private, so instances come only from the nested Builder.
 * The constructor fills in defaults, and each Builder method writes one field through a static
 * setter on the enclosing class. Most of these setters skip values that are not positive, which
 * keeps the default. build returns the same instance the Builder keeps changing, and toString
 * lists every field with its unit.
 */
package app.core;

public class TrackerConfig2 {
	private boolean enableConsolelog ;
	private int detailCheckLevel ;
	private long delayForground;
	private long delayBackground;
	private int threadThreshold;
	private float cpuThreshold;
	private int fdCntThreshold;
	private int topCnt;
	private long dumpHprofPeriod;
	private long dalvikAllocThreshold;
	private long vssThreshold;
	private boolean lowMemoryDevice;
	private ApmConfig2 apmReport;

	/**
	 * Delays default to 30 s in the foreground and 60 s in the background, heap dumps to every 5
	 * min, and the Dalvik threshold to 30*1024 = 30720 KB. vssThreshold follows the
	 * ProcessBitness.is64Bit() result held in lowMemoryDevice. True gives 60*1024*1024 = 62914560
	 * and false gives (long)(3.4*1048576) = 3565158.
	 */
	private TrackerConfig2() {
		lowMemoryDevice = ProcessBitness.is64Bit();
		delayForground = 30*1000;
		delayBackground = 60*1000;

		threadThreshold = 250;
		cpuThreshold = 100;
		fdCntThreshold = 800;
		topCnt = 3;

		dumpHprofPeriod = 5* 60*1000;
		dalvikAllocThreshold = 30*1024;//KB
		if(lowMemoryDevice){
			vssThreshold = 60 * 1024 * 1024;//60G
		}else{
			vssThreshold = (long)(3.4 * 1024 * 1024);//3.4G
		}


		apmReport = null ;
		enableConsolelog = false ;
		detailCheckLevel = 0 ;
	}

	public boolean isEnableConsolelog() {
		return enableConsolelog;
	}

	public int getFdCntThreshold() {
		return fdCntThreshold;
	}

	public float getCpuThreshold() {
		return cpuThreshold;
	}

	public long getDalvikAllocThreshold() {
		return dalvikAllocThreshold;
	}

	public long getDelayBackground() {
		return delayBackground;
	}

	public long getDelayForground() {
		return delayForground;
	}

	public long getDumpHprofPeriod() {
		return dumpHprofPeriod;
	}

	public int getThreadThreshold() {
		return threadThreshold;
	}

	public int getTopCnt() {
		return topCnt;
	}

	public long getVssThreshold() {
		return vssThreshold;
	}

	public ApmConfig2 getApmReport() {
		return apmReport;
	}

	public int getDetailCheckLevel() {
		return detailCheckLevel;
	}

	@Override
	public String toString() {
		// %12s pads each value on the left to 12 characters, so the default 30000 becomes seven
		// spaces plus 30000, followed by ms. A null apmReport prints as null.
		return " \n" + "# TrackerConfig" + "\n"
				+ String.format("* %s: %12s %s\n", "enableConsolelog", enableConsolelog, "")
				+ String.format("* %s: %12s %s\n", "detailCheckLevel", detailCheckLevel, "")
				+ String.format("* %s: %12s %s\n", "delayForground", delayForground, "ms")
				+ String.format("* %s: %12s %s\n", "delayBackground", delayBackground, "ms")
				+ String.format("* %s: %12s %s\n", "threadThreshold", threadThreshold, "")
				+ String.format("* %s: %12s %s\n", "cpuThreshold", cpuThreshold, "")
				+ String.format("* %s: %12s %s\n", "fdCntThreshold", fdCntThreshold, "")
				+ String.format("* %s: %12s %s\n", "topCnt", topCnt, "")
				+ String.format("* %s: %12s %s\n", "dumpHprofPeriod", dumpHprofPeriod, "ms")
				+ String.format("* %s: %12s %s\n", "dalvikAllocThreshold", dalvikAllocThreshold, "KB")
				+ String.format("* %s: %12s %s\n", "vssThreshold", vssThreshold, "KB")
				+ String.format("* %s: %12s %s\n", "apmReport", apmReport, "")
				;
	}

	/**
	 * Each Builder wraps one fresh config, and every method changes it in place and returns this
	 * for chaining.
	 */
	public static class Builder {
		public TrackerConfig2 config;

		public Builder() {
			config = new TrackerConfig2();
		}

		public Builder enableConsolelog(boolean enableConsolelog) {
			setEnableConsolelog(this.config, enableConsolelog);
			return this;
		}

		public Builder cpuThreshold(float cpuThreshold) {
			// Values of 0 or less are ignored, so the previous value (100 by default) stays;
			// dalvikAllocThreshold, dumpHprofPeriod, threadThreshold, topCnt and vssThreshold
			// follow the same rule.
			if (cpuThreshold > 0) {
				setCpuThreshold(this.config, cpuThreshold);
			}
			return this;
		}

		public Builder detailCheckLevel(int detailCheckLevel) {
			setDetailCheckLevel(this.config, detailCheckLevel);
			return this;
		}

		public Builder dalvikAllocThreshold(long dalvikAllocThreshold) {
			if (dalvikAllocThreshold > 0) {
				setDalvikAllocThreshold(this.config, dalvikAllocThreshold);
			}
			return this;
		}

		/**
		 * Unlike the threshold setters this accepts any value, including 0 or a negative one; the
		 * comparison only skips a write that would change nothing.
		 */
		public Builder delayBackground(long delayBackground) {
			if (delayBackground != getDelayBackground(this.config)) {
				setDelayBackground(this.config, delayBackground);
			}
			return this;
		}

		public Builder delayForground(long delayForground) {
			if (delayForground != getDelayForground(this.config)) {
				setDelayForground(this.config, delayForground);
			}
			return this;
		}

		public Builder dumpHprofPeriod(long dumpHprofPeriod) {
			if (dumpHprofPeriod > 0) {
				setDumpHprofPeriod(this.config, dumpHprofPeriod);
			}
			return this;
		}

		public Builder fdCntThreshold(int fdCntThreshold) {
			// Stored without a range check, like detailCheckLevel and enableConsolelog, so 0 or a
			// negative count replaces the default 800.
			setFdCntThreshold(this.config, fdCntThreshold);
			return this;
		}

		public Builder threadThreshold(int threadThreshold) {
			if (threadThreshold > 0) {
				setThreadThreshold(this.config, threadThreshold);
			}
			return this;
		}

		public Builder topCnt(int topCnt) {
			if (topCnt > 0) {
				setTopCnt(this.config, topCnt);
			}
			return this;
		}

		public Builder vssThreshold(long vssThreshold) {
			if (vssThreshold > 0) {
				setVssThreshold(this.config, vssThreshold);
			}
			return this;
		}

		public Builder apmReport(ApmConfig2 apmReport) {
			// instanceof is false for null, so passing null leaves apmReport as it was, while any
			// non-null ApmConfig2 is stored.
			if (apmReport instanceof ApmConfig2) {
				setApmReport(this.config, apmReport);
			}
			return this;
		}

		/**
		 * Returns the live instance rather than a copy: calling build twice gives the same object,
		 * and later Builder calls still change it.
		 */
		public TrackerConfig2 build() {
			return this.config;
		}
	}

	/**
	 * Static accessors the Builder uses on its config; each setter below returns the value it
	 * wrote.
	 */
	public static long getDelayBackground(TrackerConfig2 trcc) {
		return trcc.delayBackground;
	}

	public static long getDelayForground(TrackerConfig2 trcc) {
		return trcc.delayForground;
	}

	public static long setDelayBackground(TrackerConfig2 trcc, long value) {
		trcc.delayBackground = value;
		return value;
	}

	public static long setDelayForground(TrackerConfig2 trcc, long value) {
		trcc.delayForground = value;
		return value;
	}

	public static int setTopCnt(TrackerConfig2 trcc, int value) {
		trcc.topCnt = value;
		return value;
	}

	public static float setCpuThreshold(TrackerConfig2 trcc, float value) {
		trcc.cpuThreshold = value;
		return value;
	}

	public static int setThreadThreshold(TrackerConfig2 trcc, int value) {
		trcc.threadThreshold = value;
		return value;
	}

	public static long setDumpHprofPeriod(TrackerConfig2 trcc, long value) {
		trcc.dumpHprofPeriod = value;
		return value;
	}

	public static long setVssThreshold(TrackerConfig2 trcc, long value) {
		trcc.vssThreshold = value;
		return value;
	}

	public static long setDalvikAllocThreshold(TrackerConfig2 trcc, long value) {
		trcc.dalvikAllocThreshold = value;
		return value;
	}

	public static int setFdCntThreshold(TrackerConfig2 trcc, int value) {
		trcc.fdCntThreshold = value;
		return value;
	}

	public static int setDetailCheckLevel(TrackerConfig2 trcc, int value) {
		trcc.detailCheckLevel = value;
		return value;
	}
	public static ApmConfig2 setApmReport(TrackerConfig2 trcc, ApmConfig2 value) {
		trcc.apmReport = value;
		return  value;
	}
	public static boolean setEnableConsolelog(TrackerConfig2 trcc, boolean value) {
		trcc.enableConsolelog = value;
		return value;
	}

}
