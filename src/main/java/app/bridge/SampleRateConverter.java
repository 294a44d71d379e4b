/*
 * Resamples a stream of mono 16-bit blocks by drawing a straight line between neighbouring
 * samples. Each process call starts from the stored position and last sample, emits every output
 * that lies before the block's final sample, then stores both for the next call. Blocks must
 * therefore reach one instance in stream order.
 */
package app.bridge;

import java.util.Collections;
import java.util.List;

/**
 * Linear-interpolation sample rate converter for one channel of 16-bit samples. It keeps the last
 * input sample and the read position between calls, so consecutive blocks join without clicks.
 */
public class SampleRateConverter {

    public final int inputSampleRate;
    public final int outputSampleRate;
    /** Input samples advanced per output sample. */
    public final double step;
    /**
     * Read position of the next output sample, relative to the first sample of the next block;
     * -1 points at {@link #lastSample}.
     */
    public double position = 0;
    public short lastSample = 0;

    public SampleRateConverter(int inputSampleRate, int outputSampleRate) {
        this.inputSampleRate = inputSampleRate;
        this.outputSampleRate = outputSampleRate;
        // For example, 48000 in and 16000 out gives 3.0, which keeps every third sample; 16000 to
        // 48000 gives about 0.333, which is three outputs per input.
        this.step = (double) inputSampleRate / (double) outputSampleRate;
    }

    /**
     * @return one buffer with the resampled block, or an empty list when the block yields no
     * output sample yet
     */
    public List<short[]> process(short[] input) {
        if (input == null || input.length == 0) {
            return Collections.emptyList();
        }
        final int n = input.length;
        // Upper bound on the outputs: at most about (n + 1) / step positions fit between index -1
        // and n - 1, and one more slot is spare.
        short[] output = new short[(int) Math.ceil((n + 1) / step) + 1];
        int count = 0;
        double pos = position;
        // Interpolates between sample floor(pos) and the one after it, the last sample of the
        // previous block standing in at index -1.
        while (pos < n - 1) {
            int i = (int) Math.floor(pos);
            double frac = pos - i;
            int a = i < 0 ? lastSample : input[i];
            int b = input[i + 1];
            // frac is in [0, 1), so the value stays between a and b and the cast to short cannot
            // overflow.
            output[count++] = (short) Math.round(a + (b - a) * frac);
            pos += step;
        }
        // The next block continues where this one stopped; this block's last sample becomes
        // index -1.
        position = pos - n;
        lastSample = input[n - 1];
        // With step 2, position 0 and five samples, outputs come from positions 0 and 2; position
        // 4 ends the loop and is saved as -1. A one-sample first block emits nothing but still
        // moves the state on.
        if (count == 0) {
            return Collections.emptyList();
        }
        short[] result = new short[count];
        System.arraycopy(output, 0, result, 0, count);
        return Collections.singletonList(result);
    }
}
