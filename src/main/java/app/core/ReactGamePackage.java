package app.core;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.dallevex.live.rngame.api.IReactGameService;
import com.dallevex.rn.audio.GameAudioModule;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.List;

/**
 * The RN game's audio package: registers GameAudioModule and hands the PCM it decodes to the game
 * service, which mixes it into the live audio stream.
 */
public class ReactGamePackage implements ReactPackage {

    /**
     * The live audio format (LiveEncodeConfigs): 44.1 kHz, stereo, 16-bit; 1024 samples a frame.
     */
    public static final int SAMPLE_RATE = 44100;
    public static final int CHANNELS = 2;
    public static final int BITS_PER_SAMPLE = 16;
    public static final int FRAME_SIZE = 1024;

    /**
     * The key the game's audio is pushed under in the live audio stream.
     */
    public static final String AUDIO_ID = "GameAudioModule";

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.<NativeModule>singletonList(new GameAudioModule(reactContext, SAMPLE_RATE, CHANNELS, FRAME_SIZE,
                new GameAudioModule.Listener() {
                    @Override
                    public void onPcmBufferReceived(byte[] data) {
                        IReactGameService service = ServiceCenter.getInstance().getService(IReactGameService.class);
                        if (service == null || data == null) {
                            return;
                        }
                        ByteBuffer buffer = ByteBuffer.allocateDirect(data.length).order(ByteOrder.nativeOrder());
                        buffer.put(data);
                        buffer.flip();
                        service.onRnGameAudioCallback(AUDIO_ID, buffer, data.length, SAMPLE_RATE, CHANNELS, BITS_PER_SAMPLE);
                    }
                }));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
