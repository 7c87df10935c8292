/*
 * Gathers data-extra entries and one source node for playback. The setters return the object
 * itself, so calls can be chained.
 */
package app.core;

import com.duowan.kiwi.hyvideoview.simple.node.IDataExtra;

import java.util.ArrayList;
import java.util.List;

public class VodDataExtra extends PlayerNodeConfig {


    /**
     * Nothing in this class ever writes loaded, so it stays false unless outside code sets the
     * public field.
     */
    public boolean loaded = false;
    public List<IDataExtra> dataExtras = new ArrayList<>();
    public DataExtraNode vodSource;


    public List<IDataExtra> getIDataExtras() {
        return dataExtras;
    }

    public DataExtraNode getVodSource() {
        return vodSource;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Appends through ListUtils.add and returns this, so several extras can be added in one
     * chained expression.
     */
    public VodDataExtra addDataExtra(IDataExtra dataExtra) {
        ListUtils.add(dataExtras, dataExtra);
        return this;
    }

    public VodDataExtra setVodSource(DataExtraNode vodSource) {
        this.vodSource = vodSource;
        return this;
    }
}
