package app.core;

import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;

/**
 * 把返回的原始数据转成 NSResponse
 */
public interface ResponseConverter {

    NSResponse<?> convert(ProxyInvocation invocation, HyNsContext context) throws NSException;
}
