/*
 * Sends metric records: report adds a fixed set of base dimensions to the caller's dimension list,
 * stamps the current time and passes a MetricDetail to MetricMonitor. The base dimensions are the
 * session, user agent, user id (sent as both pid and uid), last label id, and a test or prod
 * environment. session_id is read each time the base list is built, so it must be set before
 * report for the value to be sent. Any exception during reporting is logged and swallowed.
 */
package com.dallevex.live.hyext.impl

import com.duowan.ark.ArkValue
import com.duowan.auk.util.L
import com.duowan.live.channelsetting.ChannelInfoConfig
import com.duowan.monitor.jce.Dimension
import com.duowan.monitor.jce.Field
import com.duowan.monitor.jce.MetricDetail
import com.duowan.networkmars.wup.WupHelper
import com.dallevex.component.user.api.UserApi
import app.core.CrashSafeListUtil
import app.core.MetricMonitor
import java.util.ArrayList

/**
 * Open so that subclasses can reuse report and share its session_id.
 */
open class ReactBaseReport {

    val TAG: String = "ReactBaseReport"

    /**
     * Empty until a caller assigns it; the empty value is sent as it is.
     */
    var session_id = ""

    /**
     * Builds a new list on every call, so user id, label id and environment are read at the moment
     * of the report; it always holds six entries in this order.
     */
    private fun getBaseDimsList(): ArrayList<Dimension> {
        val list = ArrayList<Dimension>()
        val dim1 = Dimension().apply { sName = "session_id"; sValue = session_id }
        CrashSafeListUtil.add(list, dim1)
        var dim = Dimension().apply { sName = "ua"; sValue = WupHelper.getHuyaUA() }
        CrashSafeListUtil.add(list, dim)
        dim = Dimension().apply { sName = "pid"; sValue = UserApi.getUserId().lUid.toString() }
        CrashSafeListUtil.add(list, dim)
        dim = Dimension().apply { sName = "uid"; sValue = UserApi.getUserId().lUid.toString() }
        CrashSafeListUtil.add(list, dim)
        dim = Dimension().apply { sName = "gid"; sValue = ChannelInfoConfig.getLastLabelId().toString() }
        CrashSafeListUtil.add(list, dim)
        dim = Dimension().apply { sName = "environment"; sValue = if (ArkValue.debuggable()) "test" else "prod" }
        CrashSafeListUtil.add(list, dim)
        return list
    }

    /**
     * Joins each entry as "key=name|value=value;", so two dimensions give
     * "key=a|value=1;key=b|value=2;", and an empty list gives an empty string.
     */
    private fun getDimsListToString(dimensions: ArrayList<Dimension>): String {
        val sbBuffer = StringBuffer()
        for (dim in dimensions) {
            val s = java.lang.String.format("key=%s|value=%s;", dim.sName, dim.sValue)
            sbBuffer.append(s)
        }
        return sbBuffer.toString()
    }

    private fun getFieldsToString(fields: ArrayList<Field>): String {
        val sbBuffer = StringBuffer()
        for (field in fields) {
            val s = java.lang.String.format("key=%s|value=%s;", field.sName, field.fValue)
            sbBuffer.append(s)
        }
        return sbBuffer.toString()
    }

    /**
     * The base entries are added to the caller's own dimensions list, so that list holds them
     * after the call too.
     */
    fun report(mMetricName: String, dimensions: ArrayList<Dimension>, fields: ArrayList<Field>) {
        try {
            CrashSafeListUtil.addAll(dimensions, getBaseDimsList(), false)

            val ts = System.currentTimeMillis()

            val data = MetricDetail()
            data.iTS = ts
            data.sMetricName = mMetricName
            data.vDimension = dimensions
            data.vFiled = fields

            // The log strings are built only in debuggable builds, so release builds skip the
            // formatting work.
            if (ArkValue.debuggable()) {
                L.info(TAG, "report sMetricName=%s dim=%s  fields=%s", mMetricName, getDimsListToString(dimensions), getFieldsToString(fields))
            }
            MetricMonitor.forName("huyalive").reportMetricDetail(data)
        } catch (e: Exception) {
            L.error(TAG, "report sMetricName error", e.message)
            e.printStackTrace()
        }
    }
}
