/*
 * Turns a raw PCM recording into a playable WAV file. pcmToWav derives the channel count, sample
 * width and byte rate from the fixed format fields. It builds a 44-byte header from them and the
 * input size, then streams the PCM after it. The header helpers write ASCII tags and little-endian
 * 16- and 32-bit fields into one byte array at fixed offsets.
 */
package com.welribex.tbxq.utils;

import android.media.AudioFormat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Wraps raw PCM in a WAV container. The format matches CreatVoiceAty's recorder: 44100 Hz,
 * stereo, 16 bit.
 */
public class PcmToWavUtil {

    private final int sampleRate = 44100;
    private final int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
    private final int audioEncoding = AudioFormat.ENCODING_PCM_16BIT;

    /**
     * Writes outFilename as a 44-byte RIFF header followed by the PCM of inFilename. With deleteOrg
     * the PCM file is removed afterwards.
     */
    public void pcmToWav(String inFilename, String outFilename, boolean deleteOrg) {
        // Any channel setting other than mono counts as two channels, so the stereo field gives 2.
        int channels = channelConfig == AudioFormat.CHANNEL_IN_MONO ? 1 : 2;
        int bitsPerSample = audioEncoding == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
        // Bytes per second: 44100 × 2 × 16 / 8 = 176400.
        long byteRate = (long) sampleRate * channels * bitsPerSample / 8;
        File inFile = new File(inFilename);
        try (FileInputStream in = new FileInputStream(inFile);
             FileOutputStream out = new FileOutputStream(outFilename)) {
            // The header's sizes are taken from the input's length before copying, so the PCM must
            // not change while it is converted.
            long audioLength = in.getChannel().size();
            out.write(wavHeader(audioLength, channels, bitsPerSample, byteRate));
            MyFileUtils.copy(in, out);
        } catch (IOException e) {
            e.printStackTrace();
            // A read or write failure ends the method here, so the PCM file is kept even with
            // deleteOrg.
            return;
        }
        if (deleteOrg) {
            inFile.delete();
        }
    }

    /**
     * The canonical header: RIFF chunk, "fmt " chunk for PCM (format 1) and the "data" chunk size,
     * all little-endian.
     */
    private byte[] wavHeader(long audioLength, int channels, int bitsPerSample, long byteRate) {
        byte[] header = new byte[44];
        writeString(header, 0, "RIFF");
        // The RIFF size counts everything after this field: the 44 header bytes minus the 8 of
        // "RIFF" and the size itself, hence the length + 36.
        writeInt(header, 4, audioLength + 36);
        writeString(header, 8, "WAVE");
        writeString(header, 12, "fmt ");
        writeInt(header, 16, 16);
        writeShort(header, 20, 1);
        writeShort(header, 22, channels);
        writeInt(header, 24, sampleRate);
        writeInt(header, 28, byteRate);
        // Block align, the bytes in one sample frame: 2 × 16 / 8 = 4.
        writeShort(header, 32, channels * bitsPerSample / 8);
        writeShort(header, 34, bitsPerSample);
        writeString(header, 36, "data");
        writeInt(header, 40, audioLength);
        return header;
    }

    private void writeString(byte[] header, int offset, String value) {
        for (int i = 0; i < value.length(); i++) {
            header[offset + i] = (byte) value.charAt(i);
        }
    }

    /**
     * Writes the low 32 bits, least significant byte first, so 176400 (0x0002B110) becomes 10 B1
     * 02 00; any higher bits are dropped.
     */
    private void writeInt(byte[] header, int offset, long value) {
        header[offset] = (byte) (value & 0xff);
        header[offset + 1] = (byte) ((value >> 8) & 0xff);
        header[offset + 2] = (byte) ((value >> 16) & 0xff);
        header[offset + 3] = (byte) ((value >> 24) & 0xff);
    }

    private void writeShort(byte[] header, int offset, int value) {
        header[offset] = (byte) (value & 0xff);
        header[offset + 1] = (byte) ((value >> 8) & 0xff);
    }
}
