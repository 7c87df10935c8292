/*
 * Discovers UPnP media renderers on the local network over SSDP and keeps a registry of them for
 * casting. Search replies and multicast NOTIFY packets both feed deviceAlive, which normalizes the
 * device key, records expiry and, for unknown devices, fetches the description XML over HTTP.
 * parseDeviceDescDoc and updateDeviceState then accept a device only if it is a MediaRenderer with
 * an AVTransport service and a friendly name, and locations that fail eight times are blacklisted.
 * Listeners receive the filtered device list when a device appears, leaves, returns after missed
 * searches, or times out. start must run before search, and stop clears all discovery state.
 */
package app.core;

import okhttp3.Request;
import okhttp3.Response;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Xml;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.cast.control.ActionCallback;
import com.dallevex.cast.control.Device;
import com.dallevex.cast.control.DeviceCacheChecker;
import com.dallevex.cast.control.OnDeviceChangeListener;
import com.dallevex.cast.control.OnEventNotifyListener;
import com.dallevex.cast.control.SubscribeCallback;
import com.dallevex.cast.http.request.Method;
import com.dallevex.cast.log.ICastLog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import org.xmlpull.v1.XmlPullParser;

/**
 * Implements OnEventNotifyListener so events from the notify server can be forwarded to an
 * optional outer listener.
 */
public class DlnaControlPoint implements OnEventNotifyListener {

    /**
     * Performs device actions and event subscriptions using the same HTTP client as the
     * description fetches.
     */
    public final UpnpControlPoint controlManager;
    /**
     * Known devices keyed by device id; code that iterates it holds the map's monitor, as a
     * synchronized map requires for iteration.
     */
    public final Map<String, Device> devices = Collections.synchronizedMap(new HashMap());
    /**
     * Failure counts per location URL; a count of 8 or more makes deviceAlive ignore that
     * location.
     */
    public final Map<String, Integer> blackListCounts = Collections.synchronizedMap(new HashMap());
    public Application application;
    public OkHttpClient httpClient;
    public PlayerConfig config;
    public WifiManager.MulticastLock multicastLock;
    public ICastLog logger;
    public NotifyHttpServer ssdpServer;
    public OnDeviceChangeListener deviceChangeListener;
    /**
     * Return value of the most recent sendSearch call, exposed through getSearchResultCount.
     */
    public int searchResult = 0;
    /**
     * Set by markStartTime; devices found through search record their discovery delay relative to
     * it.
     */
    public long startTimeMillis = 0L;
    /**
     * Volatile because the search loop reads it while another thread may call stop.
     */
    public volatile boolean running = false;
    public OnEventNotifyListener eventListener;
    /**
     * Posted three seconds after each search round; notifies listeners once if any DLNA device has
     * gone the retry limit of searches without replying.
     */
    public Runnable searchTimeoutTask = new Runnable() {
        @Override
        public void run() {
            synchronized (DlnaControlPoint.this.devices) {
                boolean timedOut = false;
                Iterator iterator = DlnaControlPoint.this.devices.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    Device device = DlnaControlPoint.this.devices.get(key);
                    // Stops at the first timed-out device, since one notification refreshes the
                    // whole list.
                    if (device.isDlnaDevice() && device.isTimeOut(DlnaControlPoint.this.getMaxRetryCount())) {
                        DlnaControlPoint.this.logger.infoFormat("ControlPointInternal", "mSearchTimeoutCheckTask:%s, %s", device.getFriendlyName(), device.getDeviceId());
                        timedOut = true;
                        break;
                    }
                }

                if (timedOut) {
                    DlnaControlPoint.this.notifyDeviceChange("SearchTimeoutCheckTask");
                }

            }
        }
    };
    /**
     * Listener for M-SEARCH replies; only 200 responses for root devices or AVTransport-type
     * targets reach deviceAlive.
     */
    public HttpListenerBase searchHttpu = new HttpListenerBase("SearchHTTPU") {
        @Override
        public void onPacket(HttpMessage packet) {
            if (packet instanceof HttpResponse) {
                HttpResponse response = (HttpResponse) packet;
                if (response.getStatusCode() != 200) {
                    DlnaControlPoint.this.logger.infoFormat("ControlPointInternal", "search response error, code=", response.getStatusCode());
                } else {
                    String searchTarget = response.getHeader("st");
                    String usn = null;
                    // For non-root targets the usn is tied back to its root key, and if that root
                    // entry already exists the reply is a duplicate and is dropped.
                    if (!UpnpUtils2.isRootDevice(searchTarget)) {
                        if (!UpnpUtils2.isVTransportDevice(searchTarget)) {
                            DlnaControlPoint.this.logger.info("ControlPointInternal", "search response error, not root and VTransport device");
                            return;
                        }

                        usn = response.getHeader("usn");
                        if (DlnaControlPoint.this.checkDeviceType(searchTarget, usn)) {
                            DlnaControlPoint.this.logger.info("ControlPointInternal", "search handle, it has the same device, ignore it");
                            return;
                        }
                    }

                    String location = response.getHeader("location");
                    String cacheControl = response.getHeader("cache-control");
                    if (usn == null) {
                        usn = response.getHeader("usn");
                    }

                    DlnaControlPoint.this.deviceAlive(true, usn, location, cacheControl);
                }
            }
        }
    };
    /**
     * Listener for multicast NOTIFY requests; ssdp:alive refreshes a device through deviceAlive
     * and ssdp:byebye removes it.
     */
    public HttpMuListener notifyHttpmu = new HttpMuListener("NotifyHTTPMU") {
        @Override
        public void onPacket(HttpMessage packet) {
            if (packet instanceof HttpRequest) {
                HttpRequest request = (HttpRequest) packet;
                if (!Method.NOTIFY.equals(request.getMethod())) {
                    return;
                }

                String notificationType = request.getHeader("nt");
                // Only root-device announcements are handled, so embedded-device and service
                // announcements are ignored.
                if (!UpnpEventUtils.isUpnpRootDevice(notificationType)) {
                    return;
                }

                String notificationSubType = request.getHeader("nts");
                String usn = request.getHeader("usn");
                if (NotifyTsValidator.isSsdpAlive(notificationSubType)) {
                    String location = request.getHeader("location");
                    String cacheControl = request.getHeader("cache-control");
                    DlnaControlPoint.this.deviceAlive(false, usn, location, cacheControl);
                } else if (NotifyTsValidator.isSsdpByebye(notificationSubType)) {
                    DlnaControlPoint.this.deviceByeBye(usn);
                }
            }

        }
    };
    /**
     * Created lazily by setCacheList and reused afterwards.
     */
    public DeviceCacheChecker cacheChecker = null;
    /**
     * Config is set first because getMaxRetryCount and isValidRender read it. The notify server
     * reports its events to onEvent on this object.
     */
    public DlnaControlPoint(Application application, @NonNull ICastLog log, @NonNull PlayerConfig config) {
        this.application = application;
        this.logger = log;
        this.updateConfig(config);
        this.ssdpServer = new NotifyHttpServer(application);
        this.ssdpServer.setEventListener(this);
        this.httpClient = OkHttpClientFactory2.createClient(15);
        CastDeviceManager.init(application, log);
        this.searchHttpu.setLog(this.logger);
        this.notifyHttpmu.setLog(this.logger);
        this.controlManager = new UpnpControlPoint(this.httpClient, this.logger, "ControlPointInternal");
    }

    /**
     * Returns true when the root-device entry for this usn already exists. The key is built by
     * stripping the search target and appending the root suffix: usn uuid:abc::urn:x:AVTransport:1
     * with that target gives uuid:abc:: and then uuid:abc::upnp:rootdevice. An empty usn returns
     * false.
     */
    private boolean checkDeviceType(@NonNull String searchTarget, @Nullable String usn) {
        if (TextUtils.isEmpty(usn)) {
            return false;
        } else {
            String deviceId = usn.replace(searchTarget, "");
            synchronized (this.devices) {
                Device device = this.devices.get(deviceId + "upnp:rootdevice");
                return device != null;
            }
        }
    }

    /**
     * Streams the description XML into the device: top-level fields go straight onto it, and each
     * service element becomes a TextRecord whose relative URLs are resolved against the scheme,
     * host and port of device.location. Returns without parsing if the location is not a valid
     * URL.
     */
    private void parseDeviceDescDoc(Device device, Response response) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(response.body().charStream());
        int eventType = parser.getEventType();
        TextRecord service = null;
        String baseUrl = null;
        try {
            URL url = new URL(device.location);
            if (url.getPort() > 0) {
                baseUrl = url.getProtocol() + "://" + url.getHost() + ":" + url.getPort();
            } else {
                baseUrl = url.getProtocol() + "://" + url.getHost();
            }
        } catch (Exception e) {
            e.printStackTrace();
            logger.error("ControlPointInternal", device.getFriendlyName() + " parseDeviceDescDoc->", e);
            return;
        }
        // In XmlPullParser, event 1 is END_DOCUMENT and 2 is START_TAG.
        while (eventType != 1) {
            String name = parser.getName();
            switch (eventType) {
                case 2: {
                    if ("deviceType".equalsIgnoreCase(name)) {
                        device.deviceType = parser.nextText();
                    } else if ("friendlyName".equalsIgnoreCase(name)) {
                        device.setFriendlyName(parser.nextText());
                    } else if ("manufacturer".equalsIgnoreCase(name)) {
                        device.setManufacturer(parser.nextText());
                    } else if ("modelName".equalsIgnoreCase(name)) {
                        device.setModelName(parser.nextText());
                    } else if ("versionCode".equalsIgnoreCase(name)) {
                        device.setVersionCode(parser.nextText());
                    } else if ("deviceLevelInfo".equalsIgnoreCase(name)) {
                        device.setDeviceLevelInfo(parser.nextText());
                    } else if ("service".equalsIgnoreCase(name)) {
                        // In the record, firstText holds serviceType, secondText serviceId,
                        // thirdText the control URL, fourthText the event URL and fifthText the
                        // SCPD URL; these child tags only take effect after a service start tag
                        // has created it.
                        service = new TextRecord();
                    } else if ("serviceType".equalsIgnoreCase(name)) {
                        if (service != null) {
                            service.firstText = parser.nextText();
                        }
                    } else if ("serviceId".equalsIgnoreCase(name)) {
                        if (service != null) {
                            service.secondText = parser.nextText();
                        }
                    } else if ("SCPDURL".equalsIgnoreCase(name)) {
                        if (service != null) {
                            // A relative path gets a slash inserted, so ctl and /ctl both resolve
                            // to base/ctl.
                            String scpdUrl = parser.nextText();
                            if (!TextUtils.isEmpty(scpdUrl)) {
                                if (scpdUrl.startsWith("/")) {
                                    service.fifthText = baseUrl + scpdUrl;
                                } else {
                                    service.fifthText = baseUrl + "/" + scpdUrl;
                                }
                            }
                        }
                    } else if ("controlURL".equalsIgnoreCase(name)) {
                        if (service != null) {
                            String controlUrl = parser.nextText();
                            if (!TextUtils.isEmpty(controlUrl)) {
                                if (controlUrl.startsWith("/")) {
                                    service.thirdText = baseUrl + controlUrl;
                                } else {
                                    service.thirdText = baseUrl + "/" + controlUrl;
                                }
                            }
                        }
                    } else if ("eventSubURL".equalsIgnoreCase(name) && service != null) {
                        String eventSubUrl = parser.nextText();
                        if (!TextUtils.isEmpty(eventSubUrl)) {
                            if (eventSubUrl.startsWith("/")) {
                                service.fourthText = baseUrl + eventSubUrl;
                            } else {
                                service.fourthText = baseUrl + "/" + eventSubUrl;
                            }
                        }
                    }
                    break;
                }

                case XmlPullParser.END_TAG: {
                    // The record is attached when its closing tag arrives, after its fields have
                    // been read.
                    if ("service".equalsIgnoreCase(name) && service != null) {
                        device.addService(service);
                    }
                }
            }

            eventType = parser.next();
        }
    }

    /**
     * A device counts only if it is non-null, unexpired and accepted by its own isValidRender with
     * the retry limit; expiry is checked only when the config is verbose.
     */
    public final boolean isValidRender(Device device) {
        if (device == null) {
            this.logger.info("ControlPointInternal", "isValidRender, device is null");
            return false;
        } else {
            boolean expired = false;
            if (this.config.isVerbose()) {
                expired = device.expire < System.currentTimeMillis();
                if (expired) {
                    this.logger.infoFormat("ControlPointInternal", "device %s, expire is not valid!!!", device.getFriendlyName());
                }
            }

            return !expired && device.isValidRender(this.getMaxRetryCount());
        }
    }

    public RequestTask sendAction(Device device, UpnpAction action, ActionCallback callback) {
        return this.controlManager.postAction(device, action, callback);
    }

    /**
     * Releases and forgets the held lock; exceptions from release are printed and swallowed.
     */
    public final void releaseMulticastLock() {
        try {
            if (this.multicastLock != null) {
                this.multicastLock.release();
                this.multicastLock = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public boolean isRunning() {
        return this.running;
    }

    /**
     * Ages each non-cached device by one search, then sends the M-SEARCH request times times, 10
     * ms apart, stopping early once running is false. The timeout check is posted afterwards, so a
     * device whose count reaches the retry limit without a reply is reported three seconds later;
     * deviceAlive resets the count when a reply arrives.
     */
    public void search(int times) {
        synchronized (this.devices) {
            String[] keys = this.devices.keySet().toArray(new String[0]);
            String[] keyArray = keys;
            int count = keys.length;

            for (int index = 0; index < count; ++index) {
                String key = keyArray[index];
                Device device = this.devices.get(key);
                // Cached entries are not aged by searches.
                if (!device.isCache()) {
                    device.increaseSearchCount();
                }
            }
        }

        InetSocketAddress address = new InetSocketAddress("239.255.255.250", 1900);
        // MX 2 asks responders to reply within two seconds, inside the three-second wait before
        // the timeout check.
        String mx = String.valueOf(2);
        HttpRequest request = new HttpRequest(Method.M_SEARCH);
        request.putHeader("ST", "upnp:rootdevice");
        request.putHeader("MX", mx);
        request.putHeader("MAN", "\"ssdp:discover\"");
        request.putHeader("HOST", String.format("%s:%d", "239.255.255.250", 1900));
        for (int attempt = 0; attempt < times; ++attempt) {
            try {
                // Sending under this lock means stop cannot stop the listener in the middle of a
                // send.
                synchronized (this) {
                    if (this.running) {
                        this.searchResult = this.searchHttpu.sendSearch(request, address);
                    }
                }

                if (!this.running) {
                    break;
                }

                Thread.sleep(10L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ThreadHandlers.getWorkHandler().postDelayed(this.searchTimeoutTask, 3000L);
    }

    public void setOnDeviceChangeListener(OnDeviceChangeListener listener) {
        this.deviceChangeListener = listener;
    }

    public void setOnEventNotifyListener(OnEventNotifyListener listener) {
        this.eventListener = listener;
    }

    /**
     * Call before search so found times are measured from this moment.
     */
    public void markStartTime() {
        this.startTimeMillis = System.currentTimeMillis();
    }

    /**
     * Acquires the multicast lock first so the listeners can receive multicast over Wi-Fi. Returns
     * the startup error instead of throwing; running becomes true only if all three listeners
     * started.
     */
    public Throwable start() {
        this.logger.info("ControlPointInternal", "==start==");
        this.acquireMulticastLock();
        Throwable error = null;
        try {
            this.searchHttpu.start();
            this.notifyHttpmu.start();
            this.ssdpServer.start();
            this.running = true;
        } catch (Throwable e) {
            error = e;
            this.running = false;
        }
        return error;
    }

    /**
     * Cancels the pending timeout check and stops sending under the same lock search uses, then
     * clears devices and blacklist counts and releases the multicast lock.
     */
    public void stop() {
        this.logger.info("ControlPointInternal", "==stop==");
        ThreadHandlers.getWorkHandler().removeCallbacks(this.searchTimeoutTask);
        synchronized (this) {
            this.running = false;
            this.searchHttpu.stop();
        }

        this.devices.clear();
        this.blackListCounts.clear();
        this.notifyHttpmu.stop();
        this.ssdpServer.stop();
        this.releaseMulticastLock();
    }

    public void stopCacheCheck() {
        this.logger.info("ControlPointInternal", "=stopCacheCheck=");
        if (this.cacheChecker != null) {
            this.cacheChecker.clearTasks();
        }
    }

    /**
     * Event notifications are addressed to the local notify server's URL.
     */
    public RequestTask subscribe(Device device, SubscribeCallback callback) {
        return this.controlManager.subscribe(device, this.ssdpServer.buildServerUrl(), callback);
    }

    public RequestTask unsubscribe(Device device, SubscribeCallback callback) {
        return this.controlManager.unSubscribe(device, callback);
    }

    @Override
    public void onEvent(String eventName, int eventCode, String eventValue) {
        if (this.eventListener != null) {
            this.eventListener.onEvent(eventName, eventCode, eventValue);
        }

    }

    /**
     * Returns a new list of devices passing isValidRender, with keys snapshotted under the map
     * lock.
     */
    public List<Device> getDevices() {
        List result = new LinkedList();
        synchronized (this.devices) {
            String[] keys = this.devices.keySet().toArray(new String[0]);
            String[] keyArray = keys;
            int count = keys.length;

            for (int index = 0; index < count; ++index) {
                String key = keyArray[index];
                Device device = this.devices.get(key);
                if (this.isValidRender(device)) {
                    result.add(device);
                }
            }

            return result;
        }
    }

    /**
     * Releasing first keeps repeated start calls from holding more than one lock; failures are
     * printed and swallowed.
     */
    public final void acquireMulticastLock() {
        this.releaseMulticastLock();
        try {
            WifiManager wifiManager = (WifiManager) this.application.getSystemService(Context.WIFI_SERVICE);
            this.multicastLock = wifiManager.createMulticastLock(this.getClass().getName());
            this.multicastLock.acquire();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Accepts a device as DLNA only if its type is MediaRenderer:1, it has services including
     * AVTransport:1, and it has a friendly name; each failing case goes to handleDeviceFailure,
     * counting toward blacklisting its location. Success clears that location's failure count and,
     * for search results, records the delay since markStartTime.
     */
    public final void updateDeviceState(Device device, boolean fromSearch) {
        if ("urn:schemas-upnp-org:device:MediaRenderer:1".equals(device.getDeviceType())) {
            List services = device.getServices();
            if (services != null && services.size() > 0) {
                boolean hasTransport = device.getService("urn:schemas-upnp-org:service:AVTransport:1") != null;
                if (hasTransport) {
                    if (TextUtils.isEmpty(device.getFriendlyName())) {
                        this.handleDeviceFailure(device);
                        this.logger.info("ControlPointInternal", " no friendlyName!");
                    } else {
                        if (fromSearch) {
                            device.setFoundTimeMillis(System.currentTimeMillis() - this.startTimeMillis);
                        }

                        device.setDlnaDevice();
                        this.logger.infoFormat("ControlPointInternal", "changeDeviceState, %s, %s", device.getFriendlyName(), device.getDeviceId());
                        try {
                            this.blackListCounts.remove(device.location);
                        } catch (Throwable ignored) {
                        }
                    }
                } else {
                    this.handleDeviceFailure(device);
                    this.logger.info("ControlPointInternal", device.getFriendlyName() + " no AVTransport service");
                }
            } else {
                this.handleDeviceFailure(device);
                this.logger.info("ControlPointInternal", device.getFriendlyName() + " empty service");
            }
        } else {
            this.handleDeviceFailure(device);
            this.logger.info("ControlPointInternal", device.getFriendlyName() + " is not support MediaRenderer");
        }

    }

    /**
     * Clears devices but keeps blacklist counts, unlike stop.
     */
    public void clearDevices() {
        synchronized (this.devices) {
            this.devices.clear();
        }
    }

    /**
     * Marks the new device as detailing before storing it, so deviceAlive does not start a second
     * description fetch while this one is in flight.
     */
    public final void addDevice(String location, int maxAge, long expire, String usn, boolean fromSearch) {
        Device device = new Device();
        device.maxAage = maxAge;
        device.location = location;
        device.expire = expire;
        device.usn = usn;
        device.setDetailing();
        this.devices.put(device.getDeviceId(), device);
        this.requestDeviceDetail(device, fromSearch);
    }

    /**
     * Rejects missing headers, cache-control without a max-age= prefix, blacklisted locations and
     * unparsable ages. New devices are added and fetched; a known device at a new location is
     * replaced; otherwise its expiry is refreshed and its search count reset.
     */
    public final void deviceAlive(boolean fromSearch, String usn, String location, String cacheControl) {
        if (TextUtils.isEmpty(usn) || TextUtils.isEmpty(location) || TextUtils.isEmpty(cacheControl)) {
            this.logger.info("ControlPointInternal", String.format("deviceAlive 参数异常 usn=%s location=%s cacheControl=%s", usn, location, cacheControl));
            return;
        }

        if (!cacheControl.startsWith("max-age=")) {
            this.logger.info("ControlPointInternal", "deviceAlive cacheControl 没有以max-age开头");
            return;
        }

        if (this.isBlackListed(location)) {
            this.logger.debug("ControlPointInternal", location + " is a wrong device");
            return;
        }

        int maxAge;
        try {
            // Example: max-age=1800 parses to 1800, giving expire = now + 1,800,000 ms.
            maxAge = Integer.valueOf(cacheControl.replace("max-age=", ""));
        } catch (Exception e) {
            this.logger.info("ControlPointInternal", "deviceAlive 解析cacheControl失败");
            return;
        }

        String deviceId = usn;
        // Keys are normalized so uuid:abc and uuid:abc::upnp:rootdevice map to the same entry.
        if (!usn.endsWith("::upnp:rootdevice")) {
            deviceId = usn + "::upnp:rootdevice";
        }

        long expire = System.currentTimeMillis() + (long) maxAge * 1000L;
        synchronized (this.devices) {
            Device device = this.devices.get(deviceId);
            if (device == null) {
                this.addDevice(location, maxAge, expire, deviceId, fromSearch);
            } else {
                // A still-valid known device is registered again with CastDeviceManager on each
                // alive message.
                if (this.isValidRender(device)) {
                    CastDeviceManager.getInstance().addDevice(device);
                }

                if (!location.equals(device.location)) {
                    this.logger.infoFormat("ControlPointInternal", "DeviceAlive, location change, %s", device.getDeviceId());
                    // The in-flight description request for the old location is cancelled before a
                    // fresh device replaces the entry.
                    device.cancelCall();
                    this.addDevice(location, maxAge, expire, deviceId, fromSearch);
                } else {
                    device.maxAage = maxAge;
                    device.setCache(false);
                    device.expire = expire;
                    // The count is read before the reset: a DLNA device that had reached the retry
                    // limit was reported missing, so its return triggers a new notification.
                    int searchCount = device.searchCount;
                    device.resetSearchCount();
                    if (!device.isDetailing()) {
                        if (device.isDlnaDevice()) {
                            if (searchCount >= this.getMaxRetryCount()) {
                                this.notifyDeviceChange("DeviceAlive");
                            }
                        } else {
                            // A known device that is neither DLNA nor being fetched gets its
                            // description requested again.
                            device.setDetailing();
                            this.requestDeviceDetail(device, fromSearch);
                        }
                    }
                }
            }

        }
    }

    /**
     * Removes the entry keyed by the usn as received, cancels its pending request, and notifies
     * only for MediaRenderer devices.
     */
    public final void deviceByeBye(String usn) {
        Device device = this.devices.remove(usn);
        if (device != null) {
            this.logger.infoFormat("ControlPointInternal", "deviceByeBye:%s, %s", device.getFriendlyName(), device.getDeviceId());
            device.cancelCall();
            if ("urn:schemas-upnp-org:device:MediaRenderer:1".equals(device.deviceType)) {
                this.notifyDeviceChange("DeviceByeBye");
            }
        }

    }

    /**
     * Builds the filtered list via getDevices only when a listener is set.
     */
    public final void notifyDeviceChange(String reason) {
        if (deviceChangeListener == null)
            return;
        this.logger.infoFormat("ControlPointInternal", "deviceChangeCallback:%s", reason);
        List deviceList = this.getDevices();
        if (this.deviceChangeListener != null) {
            this.deviceChangeListener.onDeviceChange(deviceList);
        }

    }

    /**
     * Fetches the description document asynchronously. Empty locations, ones containing ;} and
     * URLs the builder rejects reset the device state at once. The call is stored on the device so
     * cancelCall can abort it.
     */
    public final void requestDeviceDetail(final Device device, final boolean fromSearch) {
        final String usn = device.usn;
        final String location = device.location;
        Request request;
        try {
            if (TextUtils.isEmpty(location) || location.trim().contains(";}")) {
                this.logger.infoFormat("ControlPointInternal", "[postAction] invalid usn:%s, url:%s", usn, location);
                device.resetState();
                return;
            }
            final Request.Builder builder = new Request.Builder();
            builder.method("GET", null);
            builder.url(location);
            // Asks the device to close the connection after this single response.
            builder.header("Connection", "close");
            request = builder.build();
        } catch (Exception e) {
            this.logger.info("ControlPointInternal", "Exception Request.Builder().url(devicesUrl)");
            device.resetState();
            return;
        }
        Call call = this.httpClient.newCall(request);
        device.setCall(call);
        final int port = call.request().url().port();
        this.logger.info("ControlPointInternal", String.format("get detail call usn:%s,  url %s , port %s ", usn, location, port));
        call.enqueue(new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DlnaControlPoint.this.logger.info("ControlPointInternal", String.format("get detail http fail usn:%s,  url %s , port %s ", usn, location, port));
                device.resetState();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A cancelled call's result is discarded and the device reset.
                if (call.isCanceled()) {
                    device.resetState();
                    DlnaControlPoint.this.logger.info("ControlPointInternal", String.format("get detail http cancel usn:%s,  url %s , port %s ", usn, location, port));
                } else if (!response.isSuccessful()) {
                    device.resetState();
                    DlnaControlPoint.this.logger.info("ControlPointInternal", String.format("get detail http not successful usn:%s,  url %s , port %s, code:%s, message:%s", usn, location, port, response.code(), response.message()));
                } else {
                    try {
                        DlnaControlPoint.this.logger.info("ControlPointInternal", String.format("get detail http successful usn:%s,  url %s , port %s", usn, location, port));
                        // Parsing, validation, registration and notification run in this order;
                        // any exception resets the device.
                        parseDeviceDescDoc(device, response);
                        updateDeviceState(device, fromSearch);
                        if (isValidRender(device)) {
                            CastDeviceManager.getInstance().addDevice(device);
                        }
                        if (device.isDlnaDevice()) {
                            notifyDeviceChange("GetDeviceDetail");
                        }
                    } catch (Exception e) {
                        device.resetState();
                        e.printStackTrace();
                        DlnaControlPoint.this.logger.error("ControlPointInternal", String.format("get detail error usn:%s,  url %s , port %s ", usn, location, port), e);
                    }
                }
                // Closes the response after every branch that completes normally, releasing the
                // connection.
                response.close();

            }
        });
    }

    /**
     * Creates the checker once and clears its pending tasks on reuse. When checking finishes, only
     * devices whose keys are not already present are added, so live entries win over cached ones,
     * and listeners get the filtered list only if something was added.
     */
    public void setCacheList(@Nullable List<Device> cacheList, List<Device> otherList, int count) {
        if (this.cacheChecker != null) {
            this.cacheChecker.clearTasks();
        } else {
            this.cacheChecker = new DeviceCacheChecker(this.logger);
        }

        this.cacheChecker.setCacheList(cacheList, otherList, count, new DeviceCacheChecker.CacheCheckerCallback() {
            @Override
            public void callback(Map<String, Device> checkedDevices) {
                Map added = new HashMap();
                if (!checkedDevices.isEmpty()) {
                    synchronized (DlnaControlPoint.this.devices) {
                        Iterator iterator = checkedDevices.keySet().iterator();
                        while (iterator.hasNext()) {
                            String key = (String) iterator.next();
                            if (!DlnaControlPoint.this.devices.containsKey(key)) {
                                added.put(key, checkedDevices.get(key));
                            }
                        }
                        if (!added.isEmpty()) {
                            DlnaControlPoint.this.devices.putAll(added);
                            if (DlnaControlPoint.this.deviceChangeListener != null) {
                                DlnaControlPoint.this.deviceChangeListener.onDeviceChange(DlnaControlPoint.this.getDevices());
                            }
                        }
                    }
                }
                DlnaControlPoint.this.logger.infoFormat("ControlPointInternal", "check cache callback:%s", added.toString());
            }
        });
    }

    /**
     * The retry limit used for search timeouts and validity is the config's getBufferMs value.
     */
    public final int getMaxRetryCount() {
        return config.getBufferMs();
    }

    /**
     * Exposes the executor of the HTTP client's dispatcher.
     */
    public ExecutorService getExecutor() {
        return this.httpClient.dispatcher().executorService();
    }

    public void updateConfig(@NonNull PlayerConfig config) {
        this.config = config;
    }

    public String getSearchAddress() {
        return this.searchHttpu.getAddress();
    }

    public int getSearchResultCount() {
        return this.searchResult;
    }

    public String getSearchState() {
        return this.searchHttpu.getState();
    }

    /**
     * Resets the device and adds one failure for its location; from the eighth failure on, the
     * device entry is removed and isBlackListed rejects the location. Errors are swallowed.
     */
    public final void handleDeviceFailure(Device device) {
        try {
            device.resetState();
            int failCount;
            synchronized (this.blackListCounts) {
                Integer count = this.blackListCounts.get(device.location);
                if (count != null) {
                    failCount = count + 1;
                    this.blackListCounts.put(device.location, count + 1);
                } else {
                    this.blackListCounts.put(device.location, 1);
                    failCount = 1;
                }
            }

            if (failCount >= 8) {
                boolean removed;
                synchronized (this.devices) {
                    Device removedDevice = this.devices.remove(device.getDeviceId());
                    removed = removedDevice != null;
                }

                this.logger.infoFormat("ControlPointInternal", "inputBlackDevice, remove result:%s", removed);
            }
        } catch (Throwable ignored) {
        }

    }

    /**
     * True when the location has 8 or more recorded failures; any error yields false.
     */
    public final boolean isBlackListed(String location) {
        try {
            synchronized (this.blackListCounts) {
                Integer count = this.blackListCounts.get(location);
                return count != null && count >= 8;
            }
        } catch (Throwable e) {
            return false;
        }
    }
}
