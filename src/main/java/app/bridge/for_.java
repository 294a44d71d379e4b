package app.bridge;

import java.nio.ByteBuffer;

/**
 * Converts decoded PCM to the engine's output rate and channel count, taking its output buffers
 * from the sink the converted audio is written to.
 */
public class for_ extends AudioResampler {

    public for_(break_ sink, int inputSampleRate, int inputChannels, int outputSampleRate, int outputChannels) {
        super(sink, inputSampleRate, inputChannels, outputSampleRate, outputChannels);
    }

    /**
     * @return the converted buffer, flipped for reading, or null when nothing could be produced
     */
    public ByteBuffer a(ByteBuffer input) {
        return resample(input);
    }
}
