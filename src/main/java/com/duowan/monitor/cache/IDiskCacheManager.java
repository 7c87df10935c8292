/*
 * Disk-side counterpart of ICacheManager with the same save, delete, trim, flush, close and count
 * operations; saveMetricList returns nothing here, and batches are read through getMetricList.
 */
package com.duowan.monitor.cache;

import java.util.Collection;
import java.util.List;

import app.core.MetricRecord;

public interface IDiskCacheManager {
	
	public void setEnabled(boolean enabled);

	public boolean saveMetrics(final Object[] a, final boolean isRouteLast);

	public void saveMetricList(final List<MetricRecord> data);

	public boolean deleteMetrics(final Object[] a);
	
	public void trimToSize(final long maxDBSize);
	
	public void flush();
	
	public void close();
	
	public long getCount();

	public Collection<MetricRecord> getMetricList(int i, long l);

}
