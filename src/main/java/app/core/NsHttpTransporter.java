/*
 * HttpTransporter base that requires each subclass to supply an NSStat from initStat, which may
 * return null.
 */
package app.core;

import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.hyns.NSStat;

import org.jetbrains.annotations.Nullable;

public abstract class NsHttpTransporter extends HttpTransporter {
    @Nullable
    public abstract NSStat initStat();
}
