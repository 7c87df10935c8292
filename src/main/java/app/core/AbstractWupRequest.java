/*
 * Base for multipart WUP requests that sends them through the transporter TransporterHolder
 * returns for id 2, both as the executor set in the constructor and as the default transporter,
 * and reports no channel.
 */
package app.core;

import com.duowan.ark.data.transporter.http.HttpTransporter;
import com.duowan.biz.wup.TransporterHolder;

public abstract class AbstractWupRequest extends MultipartBodyFunction {
    public static TransporterHolder msHolder;

    public AbstractWupRequest(MultipartBodyFunction.MultipartParams params) {
        super(params);

        setFunctionExecutor(TransporterHolder.getInstance().getTransporter(2));
    }

    @Override
    public HttpTransporter initDefaultTransporter() {
        return TransporterHolder.getInstance().getTransporter(2);
    }

    @Override
    public Integer getChannel() {
        return null;
    }
}
