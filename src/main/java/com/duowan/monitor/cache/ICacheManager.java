/*
 * Contract for a metric cache that keeps an in-memory layer, which removeMemMetric clears of
 * committed records. It also saves and deletes records, trims to a size limit, flushes, closes,
 * counts, and returns batches limited by item count and start time.
 */
package com.duowan.monitor.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.core.MetricRecord;

public interface ICacheManager {
	
	public void setEnabled(boolean enabled);

	public boolean saveMetrics(final Object[] a, final boolean isRouteLast);

	public boolean saveMetricList(final List<MetricRecord> data);
	
	public boolean removeMemMetric(final ArrayList<MetricRecord> commited);

	public boolean deleteMetrics(final Object[] a);
	
	public void trimToSize(final long maxDBSize);
	
	public void flush();
	
	public void close();
	
	public long getCount();

	/**
	 * Returns at most maxItems cached records, selected relative to startTime.
	 */
	public Collection<MetricRecord> getDdCacheTasks(int maxItems, long startTime);

}
