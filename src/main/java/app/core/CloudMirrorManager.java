/*
 * Wraps a single CloudMirrorImpl, obtained in the constructor, behind a lazily created shared
 * instance. Every method forwards straight to that instance: setup (initSink, initSource, login,
 * listeners), media sending (RGB frames, H264 buffers, audio) and teardown (stop, release). Each
 * shared-instance caller therefore drives one underlying mirror.
 */
package app.core;

import android.content.Context;

import com.hpplay.sdk.source.cloud.mirror.youme.CloudMirrorImpl;
import com.hpplay.sdk.source.cloud.mirror.youme.OnCloudMirrorListener;
import com.hpplay.sdk.source.cloud.mirror.youme.YimConfigBean;

import java.nio.ByteBuffer;

public class CloudMirrorManager {
    /**
     * Created on the first getInstance call and never cleared here, so release does not reset it.
     */
    public static CloudMirrorManager instance;
    public CloudMirrorImpl mirror;
    public CloudMirrorManager(){
        mirror = CloudMirrorImpl.getInstance();
    }
    /**
     * The method is synchronized and also locks the class object. Both use the same class monitor,
     * so the null check and the creation happen under one lock.
     */
    public static synchronized CloudMirrorManager getInstance(){
        synchronized (CloudMirrorManager.class){
            if(instance == null){
                instance = new CloudMirrorManager();
            }
        }
        return instance;
    }
    public void release(){
        mirror.release();
    }
    public void initSink(Context context){
        mirror.initSink(context);
    }
    public void initSource(Context context){
        mirror.initSource(context);
    }
    public boolean isInitOK(){
        return mirror.isInitOK();
    }
    public void stop(){
        mirror.stop();
    }
    public void setCloudMirrorListener(OnCloudMirrorListener listener){
        mirror.setCloudMirrorListener(listener);
    }
    public boolean login(YimConfigBean yimConfigBean){
        return mirror.login(yimConfigBean);
    }
    public void maskVideoByUserId(String uid,boolean mask){
        mirror.maskVideoByUserId(uid,mask);
    }
    public void sendRGBData(byte[] data, int width, int height, int rotation,
                                   long timeStamp, int type){
        mirror.sendRGBData(data, width, height, rotation, timeStamp, type);
    }
    public void sendH264Data(ByteBuffer buffer,
                             int width, int height, long timeStamp){
        // Wraps the single buffer in a one-element array, because the underlying call takes an
        // array. The dimensions and timestamp are passed before the buffers, in a different order
        // from this method's parameters.
        ByteBuffer[] byteBuffers = new ByteBuffer[1];
        byteBuffers[0] = buffer;
        mirror.sendH264Data(width, height, timeStamp,byteBuffers);
    }

    public void sendAudio(byte buffer[],int num,long timeStemp,int sampleRate){
        mirror.sendAudio(buffer, num, timeStemp, sampleRate);
    }

    public void setVideoFrameCallback(Tag tag){
        mirror.setVideoFrameCallback(tag);
    }

}
