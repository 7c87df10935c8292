package com.duowan.ark.http.v2.wup;

import com.duowan.jce.wup.UniPacket;
import com.dallevex.mtp.data.DataListener;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.ParseException;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSFunction;
import com.dallevex.mtp.hyns.NSRequest;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.NSSettings;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.http.Request;
import com.duowan.taf.jce.JceStruct;

import org.jetbrains.annotations.NotNull;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;

import app.core.HyNsContext;
import app.core.ProxyInvocation;
import app.core.ResponseConverter;

/**
 * KiwiServant 的协议：WupFunction 编好的请求体经本协议的传输器发到 WUP 服务地址
 * （系统属性 hyns.server，否则 UrlGetter，再否则函数自己的 url），返回包交回该函数解码；
 * 其它调用（@NSApi(WupProtocol.class) 的 @WupFunc 接口）按 WupProtocol 的方式编解码
 */
public class KiwiWupProtocol extends WupProtocol {

    @Override
    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> api) {
        return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class[]{api}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                boolean function = args != null && args.length == 1 && args[0] instanceof WupFunction;
                return (function ? new FunctionInvocation(api, proxy, method, args) : new WupInvocation(api, proxy, method, args)).createProxy();
            }
        });
    }

    /**
     * WupFunction 在 NSSettings 里放的是它自己的缓存参数，发送时按函数本身的超时、重试和优先级
     */
    @NotNull
    @Override
    public <T> NSFunction<T> getFunction(@NotNull ProxyInvocation proxy, ResponseConverter rsp) {
        if (!(proxy instanceof FunctionInvocation)) {
            return super.getFunction(proxy, rsp);
        }
        final WupFunction<?, ?> function = ((FunctionInvocation) proxy).function;
        return new NSFunction<T>(proxy, rsp) {
            @Override
            public void enqueue(NSCallback<T> callback, NSSettings settings) {
                super.enqueue(callback, NSSettings.newBuilder()
                        .setTimeoutMillis(function.getTimeout())
                        .setRetries(function.getMaxRetryTimes())
                        .build());
            }

            @Override
            public Map<String, String> getHeaders() {
                return function.getHeaders();
            }

            @Override
            public Request.Priority getPriority() {
                return Request.Priority.valueOf(function.getPriority().name());
            }
        };
    }

    /**
     * KiwiServant.request(function) 的一次调用
     */
    public class FunctionInvocation extends WupInvocation {

        public final WupFunction<?, ?> function;

        public FunctionInvocation(Class<?> proxyClass, Object target, Method method, Object[] args) {
            super(proxyClass, target, method, args);
            function = (WupFunction<?, ?>) args[0];
        }

        @Override
        public String getServantName() {
            return function.getServantName();
        }

        @Override
        public String getFuncName() {
            return function.getFuncName();
        }

        @Override
        public NSRequest readRequest() throws DataException {
            return new NSRequest(getServantName(), getFuncName(), function.getBody());
        }

        @Override
        public Object createProxy() {
            NSFunction<Object> call = getFunction(this, mConverter);
            call.setTransporter(mTransporter);
            String url = getUrl(getFuncName());
            call.setUrl(url != null ? url : function.getUrl());
            return call;
        }

        @Override
        public NSResponse<?> readResponse(HyNsContext context, DataListener dataListener) throws NSException {
            try {
                UniPacket packet = new UniPacket();
                try {
                    packet.decode(context.data);
                } catch (RuntimeException e) {
                    throw new ParseException(e);
                }
                return new NSResponse<>(readFrom(function, packet), context.fromCache);
            } catch (DataException e) {
                throw new NSException(e);
            }
        }
    }

    private static <Rsp> Rsp readFrom(UniPacketFunction<?, Rsp> function, UniPacket packet) throws DataException {
        Rsp rsp = function.readResponseFromUniPacket(function.parseResponseToUniPacket(packet));
        function.validateResponse((JceStruct) rsp);
        return rsp;
    }
}
