/*
 * Exposes device, encoding, hashing and package queries as a registered service behind
 * IDeviceInfoModule. Each call is forwarded unchanged to the static method of the same name in
 * DeviceInfoUtils. It keeps no state of its own, so results, exceptions and null handling are
 * those of DeviceInfoUtils, and the start and stop hooks do nothing.
 */
package com.duowan.biz.report.hiido;

import android.content.Context;

import com.duowan.kiwi.device.api.IDeviceInfoModule;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import app.core.DeviceInfoUtils;

@Service
public class DeviceInfoModule extends AbsXService implements IDeviceInfoModule {
    /**
     * The declared exception is passed through rather than caught, so callers must handle an
     * unsupported charset themselves.
     */
    @Override
    public byte[] stringToBytes(String str) throws UnsupportedEncodingException {
        return DeviceInfoUtils.stringToBytes(str);
    }

    @Override
    public String bytesToHexString(byte[] data) throws UnsupportedEncodingException {
        return DeviceInfoUtils.bytesToHexString(data);
    }

    @Override
    public String getScreenResolution(Context context) {
        return DeviceInfoUtils.getScreenResolution(context);
    }

    @Override
    public String format(long time, String format) {
        return DeviceInfoUtils.format(time, format);
    }

    /**
     * Any exception from the helper reaches the caller unchanged.
     */
    @Override
    public String encryptMD5(String src) throws Exception {
        return DeviceInfoUtils.encryptMD5(src);
    }

    /**
     * The path and File overloads both delegate, so they differ only in how the caller names the
     * file.
     */
    @Override
    public String encryptFileMD5(String path) {
        return DeviceInfoUtils.encryptFileMD5(path);
    }

    @Override
    public String encryptFileMD5(File file) {
        return DeviceInfoUtils.encryptFileMD5(file);
    }

    @Override
    public String getImsi(Context context) {
        return DeviceInfoUtils.getImsi(context);
    }

    @Override
    public String getAndroidId(Context context) {
        return DeviceInfoUtils.getAndroidId(context);
    }

    @Override
    public String getPackageName(Context context) {
        return DeviceInfoUtils.getPackageName(context);
    }

    @Override
    public int getVersionNo(Context context) {
        return DeviceInfoUtils.getVersionNo(context);
    }

    @Override
    public int getNetworkType(Context context) {
        return DeviceInfoUtils.getNetworkType(context);
    }

    /**
     * The sendApps flag is handed on as is and is not interpreted here.
     */
    @Override
    public Map<String, String> getApps(Context context, int sendApps) {
        return DeviceInfoUtils.getApps(context, sendApps);
    }

    @Override
    public String getSjp(Context context) {
        return DeviceInfoUtils.getSjp(context);
    }

    @Override
    public String getSjm(Context context) {
        return DeviceInfoUtils.getSjm(context);
    }

    @Override
    public String getOS() {
        return DeviceInfoUtils.getOS();
    }

    /**
     * Each call delegates afresh, and this service caches no session value.
     */
    @Override
    public String generateSession() {
        return DeviceInfoUtils.generateSession();
    }

    @Override
    public String getLang() {
        return DeviceInfoUtils.getLang();
    }

    @Override
    public String getNetworkTypeName(Context context) {
        return DeviceInfoUtils.getNetworkTypeName(context);
    }

    /**
     * No resources are acquired, so both lifecycle callbacks are empty and nothing needs releasing
     * on stop.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
