package app.core;

import com.dallevex.mtp.hyns.MtpMarsTransporter;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSDnsApi;
import com.dallevex.mtp.hyns.api.NSLaunchApi;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSNetUtilApi;
import com.dallevex.mtp.hyns.api.NSProxySignalApi;
import com.dallevex.mtp.hyns.api.NSPushControlApi;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.hyns.api.NSRpcApi;
import com.dallevex.mtp.hyns.api.NSTimeSyncApi;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;
import com.dallevex.mtp.hyns.hysignal.HyNetUtilImpl;
import com.dallevex.mtp.hyns.hysignal.HySignalImpl;
import com.dallevex.mtp.hyns.hysignal.ProxySignalImpl;
import com.dallevex.mtp.hyns.protocol.NSImplProtocol;
import com.dallevex.mtp.hyns.protocol.NSRpcProtocol;

/**
 * 把长连接一侧的网络服务接口登记到 NS：之后 NS.get 取到的推送、订阅、DNS 等实现都以这份 NsConfig 为准
 */
public class TransporterRegistrar {

    public static void register(NsConfig config, MtpMarsTransporter transporter) {
        DynamicConfigStore.getInstance().setDynamicConfig(config.dynamicConfig);
        HySignalImpl hySignal = new HySignalImpl(config);
        NSImplProtocol protocol = new NSImplProtocol();
        protocol.registerImpl(NSLongLinkApi.class, hySignal);
        protocol.registerImpl(NSRegisterApi.class, hySignal);
        protocol.registerImpl(NSDnsApi.class, hySignal);
        protocol.registerImpl(NSLaunchApi.class, hySignal);
        protocol.registerImpl(NSPushControlApi.class, hySignal);
        protocol.registerImpl(NSUserInfoApi.class, hySignal);
        protocol.registerImpl(NSTimeSyncApi.class, hySignal);
        protocol.registerImpl(NSNetUtilApi.class, new HyNetUtilImpl());
        protocol.registerImpl(NSProxySignalApi.class, new ProxySignalImpl());
        NS.initProtocol(NSImplProtocol.class, protocol);
        NSRpcProtocol rpcProtocol = new NSRpcProtocol();
        rpcProtocol.registerImpl(NSRpcApi.class, hySignal);
        NS.initProtocol(NSRpcProtocol.class, rpcProtocol);
    }
}
