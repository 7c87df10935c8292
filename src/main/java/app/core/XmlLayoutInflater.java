/*
 * Inflates layouts through ViewInflater2 first. If that throws, the error goes to the debug crash
 * hook and standard XML inflation is used. For tags without a package, onCreateView tries each
 * prefix in classPrefixes in order before deferring to the base class. cloneInContext returns
 * another instance of this class, so inflaters derived from it keep the same behaviour with the
 * new context.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dallevex.mtp.api.MTPApi;

public class XmlLayoutInflater extends LayoutInflater {
    /**
     * Order matters because the first prefix under which createView finds a class wins. For
     * example, "TextView" resolves as android.widget.TextView before any other prefix is tried.
     */
    public static final String[] classPrefixes = {
            "android.widget.",
            "android.webkit.",
            "android.app.",
            "android.view."
    };

    public Context context;

    public XmlLayoutInflater(Context context) {
        super(context);
        this.context = context;
    }

    public static XmlLayoutInflater create(Context context) {
        return new XmlLayoutInflater(context);
    }

    @Override
    public LayoutInflater cloneInContext(Context newContext) {
        return new XmlLayoutInflater(newContext);
    }

    @Override
    public View inflate(int resource, @Nullable ViewGroup root, boolean attachToRoot) {
        try {
            return ViewInflater2.inflateView(context, resource, root, attachToRoot);
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug("XmlToJavaLayoutInflater", e);
            return super.inflate(resource, root, attachToRoot);
        }
    }

    @Override
    public View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
        for (String prefix : classPrefixes) {
            try {
                View view = createView(name, prefix, attrs);
                if (view != null) {
                    return view;
                }
            } catch (ClassNotFoundException e) {
                // In this case we want to let the base class take a crack
                // at it.
            }
        }

        return super.onCreateView(name, attrs);
    }
}
