/*
 * Describes one job node: the engine instance id, the script name, the control data, and lists of
 * input and output stream nodes. addInput builds an input node from its arguments, and addOutput
 * appends the node that an OutStreamHolder holds. Both lists stay null until the first add creates
 * them.
 */
package com.dallevex.live.leaf.wup;

import com.duowan.auk.NoProguard;

import java.util.ArrayList;
import java.util.List;

import app.core.CrashSafeListUtil;

/**
 * 动态特效任务包装，转换结构体
 */
public class LeafNodeItem implements NoProguard {

    //引擎id
    public String instanceId;
    //任务名
    public String scriptName;
    //控制信息
    public String controlData;
    //进流
    public List<LeafInputStreamNode> inputStreams;
    //出流
    public List<LeafOutStreamNode> outputStreams;

    /**
     * The holder builds its output node when it is constructed. addOutput passes that same object,
     * not a new one, to the list add, so its fields are filled through outStreamNode.
     */
    public static class OutStreamHolder {
        public LeafOutStreamNode outStreamNode = new LeafOutStreamNode();

        /**
         * A null holder throws NullPointerException here.
         */
        public static LeafOutStreamNode getOutStreamNode(OutStreamHolder holder) {
            return holder.outStreamNode;
        }
    }

    public static class LeafInputStreamNode implements NoProguard {
        public String instanceId;
        public String name;
        public int format;
        public int type;
        public String url;
        public long uid;
    }

    public static class LeafOutStreamNode implements NoProguard {
        public String name;
        public int format;
        public int type;
        public String url;
        public CodeMeta codeMeta;
        public String instanceId;
        public long uid;
    }

    /**
     * Has no fields, so a codeMeta value carries no data.
     */
    public static class CodeMeta {
    }

    public void addInput(String instanceId, String name, int format, int type, String url, long uid) {
        if (inputStreams == null) {
            inputStreams = new ArrayList<>();
        }
        // Each call builds a new node and copies each argument into the field of the same name.
        LeafInputStreamNode leafInputStreamNode = new LeafInputStreamNode();
        leafInputStreamNode.format = format;
        leafInputStreamNode.instanceId = instanceId;
        leafInputStreamNode.type = type;
        leafInputStreamNode.url = url;
        leafInputStreamNode.name = name;
        leafInputStreamNode.uid = uid;
        CrashSafeListUtil.add(inputStreams,leafInputStreamNode);

    }

    public void addOutput(OutStreamHolder outStreamHolder) {
        if (outputStreams == null) {
            outputStreams = new ArrayList<>();
        }
        CrashSafeListUtil.add(outputStreams,OutStreamHolder.getOutStreamNode(outStreamHolder));
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public void setScriptName(String scriptName) {
        this.scriptName = scriptName;
    }

    public void setControlData(String controlData) {
        this.controlData = controlData;
    }

    @Override
    public String toString() {
        // Passes to Object.toString, so the text shows the class name and hash code, not the field
        // values.
        return super.toString();
    }
}
