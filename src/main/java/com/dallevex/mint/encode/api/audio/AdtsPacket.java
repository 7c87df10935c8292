package com.dallevex.mint.encode.api.audio;

/**
 * 类: 为每个AAC原始帧加上7字节的ADTS头
 * <p>
 * ADTS头7个字节（56 bit）的含义如下：
 *
 * syncword(12 bit)：一帧的开始标志。总是0xFFF，all bits must be 1，代表着一个ADTS帧的开始
 * ID(1 bit) ：MPEG 标示符
 * Layer(2 bit) ：设置为 0
 * protection_absent(1 bit) ：表示是否误码校验
 * profile(2 bit) ：表示使用哪个级别的AAC
 * sampling_frequency_index(4 bit)：采样率索引
 * channel_configuration(3 bit)：声道配置
 * copyright_identification_bit(1 bit)
 * copyright_identification_start(1 bit)
 * aac_frame_length(13 bit) ：一个ADTS帧的长度包括ADTS头和AAC原始数据流。
 * adts_buffer_fullness(11 bit) ：0x7FF 表示码率可变
 * number_of_raw_data_blocks_in_frame(2 bit) ：表示ADTS帧中有number_of_raw_data_blocks_in_frame + 1个AAC原始帧。
 */

public class AdtsPacket {

    public static final String TAG = "AdtsPacket";

    public static final int ADTS_LENGTH = 7;

    public byte[] mAdtsData;

    /**
     * One header buffer per instance is rewritten on every frame, so sharing an instance across
     * threads mixes lengths.
     */
    public AdtsPacket() {
        mAdtsData = new byte[ADTS_LENGTH];
    }

    /**
     * Returns a new array each call; originSize bytes are copied from the start of originBuff,
     * which must hold at least that many.
     */
    public byte[] addAdtsTo(byte[] originBuff, int originSize) {
        // The frame length written into the header counts the 7 header bytes too, e.g. a 300-byte
        // AAC frame gives 307.
        int fullSize = mAdtsData.length + originSize;

        //update aac_frame_length
        updateAdtsData(fullSize);

        byte[] fullAdtsData = new byte[fullSize];
        System.arraycopy(mAdtsData, 0, fullAdtsData, 0, mAdtsData.length);
        System.arraycopy(originBuff, 0, fullAdtsData, mAdtsData.length, originSize);
        return fullAdtsData;
    }

    /**
     * Profile, sample rate and channels are fixed, so every header describes AAC LC, 44.1 kHz,
     * stereo whatever the input really is.
     */
    public void updateAdtsData(int packetLen) {
        int profile = 1; // AAC LC
        int freqIdx = 4; // 44.1KHz
        int chanCfg = 2; // stereo

        // fill in ADTS data
        //one frame one adts header and adts data.
        mAdtsData[0] = (byte)0xFF;// 1111 1111
        // Second byte fixes MPEG-4 ID, layer 0 and protection_absent set, so no CRC follows and
        // the header stays exactly 7 bytes.
        mAdtsData[1] = (byte)0xF1;// 1111 0001
        mAdtsData[2] = (byte)(((profile) << 6) + (freqIdx << 2) + (chanCfg >> 2));// 0101 0000
        // aac_frame_length is 13 bits split over bytes 3 to 5; lengths at or above 8192 overflow
        // into the channel bits here.
        mAdtsData[3] = (byte)(((chanCfg & 3) << 6) + (packetLen >> 11));
        mAdtsData[4] = (byte)((packetLen >> 3) & 0xFF);
        // Low 3 length bits go in the top of byte 5; the 0x1f plus byte 6 make buffer fullness
        // 0x7FF (variable rate) and one raw block per frame.
        mAdtsData[5] = (byte)(((packetLen & 0x07) << 5) + 0x1f);
        mAdtsData[6] = (byte)0xFC;
    }
}
