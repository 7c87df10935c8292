/*
 * Captures one reflective call on a proxy: the proxy class, target, method and arguments.
 * Subclasses turn it into an NSRequest, build the proxy object, and read the NSResponse for a
 * given HyNsContext and DataListener. The getters return the stored objects as given, without
 * copying.
 */
package app.core;

import com.dallevex.mtp.data.DataListener;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSRequest;
import com.dallevex.mtp.hyns.NSResponse;

import java.lang.reflect.Method;

public abstract class ProxyInvocation {
    protected Class<?> proxyClass;
    protected Object target;
    protected Method method;
    protected Object[] args;

    public ProxyInvocation(Class<?> proxyClass, Object target, Method method, Object[] args) {
        this.proxyClass = proxyClass;
        this.target = target;
        this.method = method;
        this.args = args;
    }

    public Object[] getArgs() {
        return args;
    }

    public Method getMethod() {
        return method;
    }

    public Class<?> getProxyCls() {
        return proxyClass;
    }

    public abstract NSRequest readRequest() throws DataException;

    public abstract Object createProxy();

    public abstract NSResponse<?> readResponse(HyNsContext context, DataListener dataListener) throws NSException;
}
