// Plain stand-in for AndroidLame (com.naman14.androidlame), the native LAME MP3 encoder, which is
// not served here. It encodes nothing to MP3: it writes the PCM samples it is handed as a
// streaming WAV file instead - a 44-byte RIFF/WAVE header (8-bit unsigned PCM, the output channel
// count, the input sample rate, no resampling; the two size fields are 0xFFFFFFFF because the
// length is not known while streaming) before the first samples, then one byte per sample (the
// high byte of the 16-bit sample, offset to unsigned), interleaved left/right when two channels are
// asked for. One byte per mono sample always fits the buffer size LAME asks callers for
// (1.25 x samples + 7200 bytes). The bitrate, quality and mode settings are ignored.
package com.naman14.androidlame;

public class AndroidLame {
    private static final int HEADER_SIZE = 44;

    private final int channels;
    private final int sampleRate;
    private boolean headerWritten = false;
    private boolean closed = false;

    public AndroidLame(LameBuilder builder) {
        this.channels = builder.outChannels == 2 ? 2 : 1;
        this.sampleRate = builder.inSampleRate;
    }

    /**
     * Writes [samples] samples of [bufferLeft] (and of [bufferRight] as the second channel) into
     * [outBuffer]; returns the number of bytes written, or -1 when [outBuffer] is too small, as
     * LAME does.
     */
    public int encode(short[] bufferLeft, short[] bufferRight, int samples, byte[] outBuffer) {
        if (closed || samples <= 0) {
            return 0;
        }
        // With two channels this can exceed LAME's suggested buffer of 1.25 x samples + 7200
        // bytes, so -1 comes back where LAME would encode. On the first call 9,541 samples still
        // fit (44 + 19,082 = 19,126 bytes, against 19,126.25), but 9,542 do not (19,128 against
        // 19,127.5). On later calls the limit is 9,600 samples.
        int needed = (headerWritten ? 0 : HEADER_SIZE) + samples * channels;
        if (outBuffer.length < needed) {
            return -1;
        }
        int pos = 0;
        if (!headerWritten) {
            pos = writeHeader(outBuffer);
            headerWritten = true;
        }
        for (int i = 0; i < samples; i++) {
            outBuffer[pos++] = toUnsigned8(bufferLeft[i]);
            if (channels == 2) {
                outBuffer[pos++] = toUnsigned8(bufferRight[i]);
            }
        }
        return pos;
    }

    /** Nothing is held back between calls, so there is nothing left to write. */
    public int flush(byte[] outBuffer) {
        return 0;
    }

    public void close() {
        closed = true;
    }

    private int writeHeader(byte[] out) {
        int byteRate = sampleRate * channels;
        int pos = 0;
        pos = putAscii(out, pos, "RIFF");
        pos = putInt(out, pos, 0xFFFFFFFF);
        pos = putAscii(out, pos, "WAVE");
        pos = putAscii(out, pos, "fmt ");
        pos = putInt(out, pos, 16);
        pos = putShort(out, pos, (short) 1);
        pos = putShort(out, pos, (short) channels);
        pos = putInt(out, pos, sampleRate);
        pos = putInt(out, pos, byteRate);
        pos = putShort(out, pos, (short) channels);
        pos = putShort(out, pos, (short) 8);
        pos = putAscii(out, pos, "data");
        pos = putInt(out, pos, 0xFFFFFFFF);
        return pos;
    }

    private static byte toUnsigned8(short sample) {
        return (byte) ((sample >> 8) + 128);
    }

    private static int putAscii(byte[] out, int pos, String text) {
        for (int i = 0; i < text.length(); i++) {
            out[pos++] = (byte) text.charAt(i);
        }
        return pos;
    }

    private static int putInt(byte[] out, int pos, int value) {
        out[pos++] = (byte) value;
        out[pos++] = (byte) (value >> 8);
        out[pos++] = (byte) (value >> 16);
        out[pos++] = (byte) (value >> 24);
        return pos;
    }

    private static int putShort(byte[] out, int pos, short value) {
        out[pos++] = (byte) value;
        out[pos++] = (byte) (value >> 8);
        return pos;
    }
}
