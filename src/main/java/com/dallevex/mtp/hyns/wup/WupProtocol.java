package com.dallevex.mtp.hyns.wup;

import com.dallevex.mtp.data.DataListener;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.ParseException;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.hyns.NSCallAdapterFactory;
import com.dallevex.mtp.hyns.NSDefaultCallAdapterFactory;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSFunction;
import com.dallevex.mtp.hyns.NSProtocol;
import com.dallevex.mtp.hyns.NSRequest;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.utils.FP;
import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceStruct;

import org.jetbrains.annotations.NotNull;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.HyNsContext;
import app.core.ProxyInvocation;
import app.core.ResponseConverter;
import app.core.UniPacketUtils;

/**
 * WUP 协议：接口方法的参数按 @WupReq 的名字放进 UniPacket 发给 @WupServant/@WupFunc 指定的服务，
 * 返回包中 "" 为返回码（0 为成功），数据按 @WupRsp 的 keys/classes 解出。
 * 服务地址取系统属性 {@link #SERVER_PROPERTY}，未设置时取 UrlGetter 给出的地址。
 */
public class WupProtocol extends NSProtocol {

    public static final String SERVER_PROPERTY = "hyns.server";
    public static final String DEFAULT_REQ_KEY = "tReq";
    public static final String DEFAULT_RSP_KEY = "tRsp";
    public static final String CODE_KEY = "";

    public static final AtomicInteger sRequestId = new AtomicInteger();

    /**
     * 按函数名给出请求地址
     */
    public interface UrlGetter {
        String a(String funcName, String defaultUrl);
    }

    /**
     * 非 0 的返回码是否也算成功
     */
    public interface OnWupCodeParse {
        boolean a(String servant, String func, int code);
    }

    public HttpTransporter mTransporter;
    public UrlGetter mUrlGetter;
    public OnWupCodeParse mOnWupCodeParse;
    public final List<NSCallAdapterFactory> mCallAdapterFactories = new CopyOnWriteArrayList<>();

    public final ResponseConverter mConverter = new ResponseConverter() {
        @Override
        public NSResponse<?> convert(ProxyInvocation invocation, HyNsContext context) throws NSException {
            return invocation.readResponse(context, null);
        }
    };

    public WupProtocol() {
        mCallAdapterFactories.add(new NSDefaultCallAdapterFactory());
    }

    public void setTransporter(HttpTransporter transporter) {
        mTransporter = transporter;
    }

    public HttpTransporter getTransporter() {
        return mTransporter;
    }

    public void setUrlGetter(UrlGetter urlGetter) {
        mUrlGetter = urlGetter;
    }

    public void setOnWupCodeParse(OnWupCodeParse onWupCodeParse) {
        mOnWupCodeParse = onWupCodeParse;
    }

    /**
     * 后加入的优先
     */
    public void addCallAdapterFactory(NSCallAdapterFactory factory) {
        mCallAdapterFactories.add(0, factory);
    }

    public String getUrl(String funcName) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (!FP.empty(server)) {
            return server;
        }
        return mUrlGetter == null ? null : mUrlGetter.a(funcName, null);
    }

    @NotNull
    public <T> NSFunction<T> getFunction(@NotNull ProxyInvocation proxy, ResponseConverter rsp) {
        return new NSFunction<T>(proxy, rsp);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> api) {
        return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class[]{api}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                return new WupInvocation(api, proxy, method, args).createProxy();
            }
        });
    }

    /**
     * 一次接口方法调用
     */
    public class WupInvocation extends ProxyInvocation {

        public WupInvocation(Class<?> proxyClass, Object target, Method method, Object[] args) {
            super(proxyClass, target, method, args);
        }

        public String getServantName() {
            WupFunc func = method.getAnnotation(WupFunc.class);
            if (func != null && !FP.empty(func.servant())) {
                return func.servant();
            }
            WupServant servant = proxyClass.getAnnotation(WupServant.class);
            return servant == null ? "" : servant.value();
        }

        public String getFuncName() {
            WupFunc func = method.getAnnotation(WupFunc.class);
            return func == null ? method.getName() : func.value();
        }

        @Override
        public NSRequest readRequest() throws DataException {
            Map<String, Object> attributes = new HashMap<>();
            Annotation[][] annotations = method.getParameterAnnotations();
            for (int i = 0; args != null && i < args.length; i++) {
                String key = DEFAULT_REQ_KEY;
                for (Annotation annotation : annotations[i]) {
                    if (annotation instanceof WupReq) {
                        key = ((WupReq) annotation).value();
                    }
                }
                if (args[i] == null) {
                    throw new DataException("request " + key + " is null when calling " + getFuncName());
                }
                attributes.put(key, args[i]);
            }
            UniPacket packet = UniPacketUtils.create(getServantName(), getFuncName(), attributes);
            packet.setRequestId(sRequestId.incrementAndGet());
            return new NSRequest(getServantName(), getFuncName(), packet.encode());
        }

        @Override
        public Object createProxy() {
            NSFunction<Object> function = getFunction(this, mConverter);
            function.setTransporter(mTransporter);
            function.setUrl(getUrl(getFuncName()));
            Type returnType = method.getGenericReturnType();
            for (NSCallAdapterFactory factory : mCallAdapterFactories) {
                Object adapted = factory.adapt(returnType, function);
                if (adapted != null) {
                    return adapted;
                }
            }
            throw new IllegalStateException("no call adapter for " + returnType + " of " + method);
        }

        @Override
        public NSResponse<?> readResponse(HyNsContext context, DataListener dataListener) throws NSException {
            UniPacket packet = new UniPacket();
            Object data;
            int code;
            try {
                packet.decode(context.data);
                code = UniPacketUtils.getCode(packet, CODE_KEY);
                Object proto = newResponseProto();
                data = proto == null ? null : UniPacketUtils.getObject(packet, getResponseKey(), proto);
            } catch (Exception e) {
                throw new NSException(e instanceof DataException ? (DataException) e : new ParseException(e));
            }
            if (code != 0 && (mOnWupCodeParse == null || !mOnWupCodeParse.a(getServantName(), getFuncName(), code))) {
                throw new NSException(new WupError(code, data instanceof JceStruct ? (JceStruct) data : null));
            }
            return new NSResponse<>(data, context.fromCache);
        }

        public String getResponseKey() {
            WupRsp rsp = method.getAnnotation(WupRsp.class);
            return rsp == null || rsp.keys().length == 0 ? DEFAULT_RSP_KEY : rsp.keys()[0];
        }

        /**
         * 取 @WupRsp.classes 的第一个，否则取返回值的泛型类型；Object 不解码
         */
        public Object newResponseProto() throws ReflectiveOperationException {
            WupRsp rsp = method.getAnnotation(WupRsp.class);
            Class<?> cls = null;
            if (rsp != null && rsp.classes().length > 0) {
                cls = rsp.classes()[0];
            } else if (method.getGenericReturnType() instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
                cls = arg instanceof Class ? (Class<?>) arg : null;
            }
            return cls == null || cls == Object.class ? null : cls.newInstance();
        }
    }
}
