/*
 * LayoutInflater that measures each inflation by resource id. It logs the layout name with the
 * elapsed milliseconds and appends the duration to the static map inflateTimes. cloneInContext
 * returns another TimingLayoutInflater, so cloned inflaters keep the timing. onCreateView tries
 * four framework package prefixes in turn before falling back to the platform lookup. The
 * parser-based overloads pass through to super without timing.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

public class TimingLayoutInflater extends LayoutInflater {

    /**
     * Shared by every instance; keys look like "R.layout.<entry name>", and each list holds that
     * layout's durations in call order.
     */
    public static HashMap<String, ArrayList<Short>> inflateTimes = new HashMap<>();


    public static final String[] widgetPackagePrefixes = {
            "android.widget.",
            "android.webkit.",
            "android.app.",
            "android.view."
    };


    public TimingLayoutInflater(Context context) {
        super(context);
    }
    /**
     * Uses only the given inflater's context; nothing else is copied from it.
     */
    public static TimingLayoutInflater from(LayoutInflater layoutInflater) {
        return new TimingLayoutInflater(layoutInflater);
    }

    @Override
    public LayoutInflater cloneInContext(Context context) {
        return new TimingLayoutInflater(this, context);
    }

    @Override
    public View inflate(int resource, @Nullable ViewGroup root) {
        return super.inflate(resource, root);
    }

    @Override
    public View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
        // A ClassNotFoundException just moves on to the next prefix, e.g. "TextView" is found
        // under android.widget.; if no prefix matches, super decides.
        for (String prefix : widgetPackagePrefixes) {
            try {
                View view = createView(name, prefix, attrs);
                if (view != null) {
                    return  view;
                }
            } catch (ClassNotFoundException e) {
            }
        }

        return super.onCreateView(name, attrs);
    }

    public TimingLayoutInflater(LayoutInflater original) {
        super(original.getContext());
    }


    @Override
    public View inflate(XmlPullParser parser, @Nullable ViewGroup root) {
        return super.inflate(parser, root);
    }

    public TimingLayoutInflater(LayoutInflater original, Context newContext) {
        super(original, newContext);
    }

    @Override
    public View inflate(int resource, @Nullable ViewGroup root, boolean attachToRoot) {
        long timePre = System.currentTimeMillis();
        View ret = super.inflate(resource, root, attachToRoot);
        // The resource entry name is looked up before the clock is read again, so the recorded
        // time includes that lookup.
        String classSimpleName = "R.layout."+ getContext().getResources().getResourceEntryName(resource);
        // Narrowed to short, so durations above 32767 ms do not keep their value.
        short  timeInflate = (short) (System.currentTimeMillis() - timePre);
        Log.e("hook", "inflate 3 name: " + classSimpleName + "  time:"+timeInflate);
        // The first inflation of a layout creates its list; later ones append to it.
        if (inflateTimes.containsKey(classSimpleName)) {
            inflateTimes.get(classSimpleName).add(timeInflate);
        } else {
            ArrayList<Short> arrayList = new ArrayList<>();
            arrayList.add(timeInflate);
            inflateTimes.put(classSimpleName, arrayList);
        }
        return ret;
    }

    @Override
    public View inflate(XmlPullParser parser, @Nullable ViewGroup root, boolean attachToRoot) {
        return super.inflate(parser, root, attachToRoot);
    }
}
