// Plain stand-in for AndroidLame's encoder settings (com.naman14.androidlame, the native LAME MP3
// encoder, not served here); see AndroidLame for what the stand-in encoder writes instead of MP3.
package com.naman14.androidlame;

public class LameBuilder {

    public enum Mode {
        STEREO, JSTEREO, MONO, DEFAULT
    }

    int inSampleRate = 44100;
    int outChannels = 2;
    int outBitrate = 128;
    int outSampleRate = 0;
    int quality = 5;
    Mode mode = Mode.DEFAULT;

    public LameBuilder setInSampleRate(int inSampleRate) {
        this.inSampleRate = inSampleRate;
        return this;
    }

    public LameBuilder setOutChannels(int outChannels) {
        this.outChannels = outChannels;
        return this;
    }

    public LameBuilder setOutBitrate(int outBitrate) {
        this.outBitrate = outBitrate;
        return this;
    }

    public LameBuilder setOutSampleRate(int outSampleRate) {
        this.outSampleRate = outSampleRate;
        return this;
    }

    public LameBuilder setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public LameBuilder setMode(Mode mode) {
        this.mode = mode;
        return this;
    }

    public AndroidLame build() {
        return new AndroidLame(this);
    }
}
