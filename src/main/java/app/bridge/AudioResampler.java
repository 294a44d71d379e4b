/*
 * Converts interleaved 16-bit PCM held in ByteBuffers between sample rates and between mono and
 * stereo. resample reads the input into a short array and picks a path: a byte copy when nothing
 * changes, channel duplication or averaging when only the channel count differs, or rate
 * conversion through SampleRateConverter combined with splitting, merging, averaging or
 * duplicating channels. Output buffers come from the shared AudioPlaybackBuffer and keep the
 * input's byte order. Bad input, helper failures and unsupported layouts give null, most of them
 * with a Timber error.
 */
package app.bridge;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * Converts 16-bit PCM buffers between sample rates and channel counts.
 */
public class AudioResampler {
    public static final String TAG = "AudioResampler";

    /**
     * Rates and channel counts are fixed at construction; resample compares them on every call to
     * choose its path.
     */
    public int inputSampleRate;
    public int outputSampleRate;
    public int inputChannels;
    public int outputChannels;
    /**
     * Source of every output ByteBuffer; obtainBuffer is asked for a size in bytes.
     */
    public AudioPlaybackBuffer allocator;
    /**
     * Two converters let the stereo-to-stereo path pass each channel through its own converter;
     * every other path uses only the primary one.
     */
    public SampleRateConverter primaryResampler;
    public SampleRateConverter secondaryResampler;

    public AudioResampler(AudioPlaybackBuffer allocator, int inputSampleRate, int inputChannels, int outputSampleRate, int outputChannels) {
        this.allocator = allocator;
        this.inputSampleRate = inputSampleRate;
        this.outputSampleRate = outputSampleRate;
        this.inputChannels = inputChannels;
        this.outputChannels = outputChannels;
        this.primaryResampler = new SampleRateConverter(inputSampleRate, outputSampleRate);
        this.secondaryResampler = new SampleRateConverter(inputSampleRate, outputSampleRate);
    }

    /**
     * Reads limit()/2 shorts from the current position in the buffer's byte order, so an odd
     * trailing byte is dropped; a limit of 7 gives 3 samples. Reading advances the position.
     */
    public static short[] readShorts(ByteBuffer input) {
        int bufferSize = input.limit() / 2;
        short[] inPcm = new short[bufferSize];
        for (int i = 0; i < bufferSize; i++) {
            inPcm[i] = input.getShort();
        }
        return inPcm;
    }

    /**
     * Deinterleaves stereo: even indexes go left, odd ones right, so [L0,R0,L1,R1] gives [L0,L1]
     * and [R0,R1]. Null, empty or odd-length input is logged and returns null.
     */
    public static List<short[]> splitChannels(short[] input) {
        if (input == null || input.length == 0 || input.length % 2 != 0) {
            Timber.e("invalid number of samples while splitting channels");
            return null;
        }

        short[] leftBuffer = new short[input.length / 2];
        short[] rightBuffer = new short[input.length / 2];

        for (int i = 0; i < input.length; i += 2) {
            leftBuffer[i / 2] = input[i];
            rightBuffer[i / 2] = input[i+1];
        }

        return Arrays.asList(leftBuffer, rightBuffer);
    }

    /**
     * Inverse of splitChannels: interleaves two equal-length arrays into one array, wrapped in a
     * one-element list. A list whose size is not two, a null or empty left array, or unequal
     * lengths return null.
     */
    public static List<short[]> mergeChannels(List<short[]> inputs) {
        if (inputs == null || inputs.size() != 2) {
            Timber.e("invalid number of samples while merging channels");
            return null;
        }

        short[] leftBuffer = inputs.get(0);
        short[] rightBuffer = inputs.get(1);
        if (leftBuffer == null || rightBuffer == null || leftBuffer.length == 0 || (leftBuffer.length != rightBuffer.length)) {
            Timber.e("invalid sample buffers while merging channels");
            return null;
        }

        short[] output = new short[leftBuffer.length + rightBuffer.length];

        // i moves two output slots per step and j one sample per channel, so j always equals i/2.
        for (int i = 0, j = 0; i < output.length; i += 2, j += 1) {
            output[i] = leftBuffer[j];
            output[i + 1] = rightBuffer[j];
        }

        return Collections.singletonList(output);
    }

    /**
     * Averages each left/right pair into one sample; odd-length input is rejected because its last
     * pair is incomplete.
     */
    public static List<short[]> downmixToMono(short[] input) {
        if (input == null || input.length == 0 || input.length % 2 != 0) {
            Timber.e("invalid number of samples while averaging channels to mono");
            return null;
        }

        short[] output = new short[input.length / 2];

        // The sum is formed in int, so 32767+32767 does not wrap before the shift; >> 1 rounds
        // toward negative infinity, so -3 and 0 give -2.
        for (int i = 0; i < input.length; i += 2) {
            // average the channels to obtain one mono sample
            output[i / 2] = (short) ((input[i] + input[i + 1]) >> 1);
        }

        return Collections.singletonList(output);
    }

    /**
     * Makes stereo from mono by writing each sample to both slots, so [a,b] becomes [a,a,b,b]. Odd
     * lengths are accepted here; only null or empty input returns null.
     */
    public static List<short[]> duplicateChannels(short[] input) {
        if (input == null || input.length == 0) {
            Timber.e("invalid number of samples while duplicating channels");
            return null;
        }

        short[] output = new short[input.length * 2];

        for (int i = 0; i < output.length; i += 2) {
            output[i] = output[i + 1] = input[i / 2];
        }

        return Collections.singletonList(output);
    }

    /**
     * Concatenates the arrays in list order into one allocator buffer of two bytes per sample,
     * then flips it so reading starts at 0 and stops at the written length. A null or empty list
     * returns null.
     */
    public ByteBuffer toByteBuffer(List<short[]> inputBuffers, ByteOrder order) {
        if (inputBuffers == null || inputBuffers.isEmpty()) {
            Timber.e("invalid input buffers list");
            return null;
        }

        int buffersSum = 0;
        for (short[] buffer : inputBuffers) {
            buffersSum += buffer.length;
        }

        // allocate buffer and set byte order
        ByteBuffer buffer = allocator.obtainBuffer(buffersSum * 2);
        // The order must be set before writing because putShort encodes each sample in the
        // buffer's current byte order.
        buffer.order(order);
        ((Buffer) buffer).clear();

        // append all inputBuffers to the final output byte buffer
        for (short[] inBuffer : inputBuffers) {
            for (int i = 0; i < inBuffer.length; i++) {
                buffer.putShort(inBuffer[i]);
            }
        }

        ((Buffer) buffer).flip();
        return buffer;
    }

    /**
     * Returns a new buffer ready to read, or null for null or empty input, a failed helper or an
     * unsupported layout. Reading advances the input's position, and its byte order carries over
     * to the output.
     */
    public ByteBuffer resample(ByteBuffer inByteBuffer) {
        if (inByteBuffer == null || inByteBuffer.limit() == 0) {
            Timber.e("invalid input buffer!");
            return null;
        }

        // check if channel/rate are already as requested
        // in this case just copy from one byte buffer to another
        if (inputSampleRate == outputSampleRate && inputChannels == outputChannels) {
            // Same rate and channels: bytes from the current position to the limit are copied
            // unchanged into a buffer sized to the limit.
            ByteBuffer outByteBuffer = allocator.obtainBuffer(inByteBuffer.limit());
            outByteBuffer.order(inByteBuffer.order());
            outByteBuffer.put(inByteBuffer);
            ((Buffer) outByteBuffer).flip();
            return outByteBuffer;
        }

        // From here on the raw bytes are read as 16-bit samples in the input's byte order.
        short[] inPcm = readShorts(inByteBuffer);

        // With equal rates only the output count is checked: 2 duplicates each sample, 1 averages
        // each pair, any other count returns null.
        if (inputSampleRate == outputSampleRate) {
            // here sample rate matches, but the channel number does not
            if (outputChannels == 2) {
                // mono to stereo
                return toByteBuffer(duplicateChannels(inPcm), inByteBuffer.order());
            } else if (outputChannels == 1) {
                // stereo to mono
                return toByteBuffer(downmixToMono(inPcm), inByteBuffer.order());
            } else {
                Timber.e("invalid number of output channels!");
                return null;
            }
        }

        // sample rate and/or channel number need modification
        if (inputChannels == 2 && outputChannels == 2) {
            // stereo to stereo: split the left and right buffers
            // and process them separately
            List<short[]> inputBuffers = splitChannels(inPcm);

            // splitChannels returns null for odd-length input, which ends the conversion here.
            if (inputBuffers == null || inputBuffers.size() != 2) {
                Timber.e("error splitting channels, invalid number of output buffers, aborting!");
                return null;
            }

            // resample the splitted buffers
            List<short[]> leftBuffer = primaryResampler.process(inputBuffers.get(0));
            List<short[]> rightBuffer = secondaryResampler.process(inputBuffers.get(1));

            // check that both channels produced the same number of buffers
            if (leftBuffer == null || rightBuffer == null || leftBuffer.size() != rightBuffer.size() || leftBuffer.isEmpty()) {
                // Both channels must produce the same number of arrays for stereo pairs to be
                // matched; a mismatch or an empty result returns null without a log line.
                return null;
            }

            // merge left/right
            List<short[]> outputBuffers = new ArrayList<>();
            // Arrays at equal indexes are interleaved and appended in order, so left [[a,b]] and
            // right [[c,d]] give [[a,c,b,d]].
            for (int i = 0; i < leftBuffer.size(); i++) {
                short[] inputLeft = leftBuffer.get(i);
                short[] inputRight = rightBuffer.get(i);
                List<short[]> merged;

                // again consider the size discrepancy
                if (inputLeft.length != inputRight.length) {
                    Timber.e("error processing channels, buffer sizes are invalid, aborting!");
                    return null;
                }

                merged = mergeChannels(Arrays.asList(inputLeft, inputRight));

                if (merged == null || merged.isEmpty()) {
                    Timber.e("error merging channels, number of merged buffers is invalid, aborting!");
                    return null;
                }

                outputBuffers.addAll(merged);
            }

            return toByteBuffer(outputBuffers, inByteBuffer.order());
        } else if (inputChannels == 2 && outputChannels == 1) {
            // stereo to mono: mix both channels into one
            List<short[]> inputBuffer = downmixToMono(inPcm);

            // Averaging happens before rate conversion, so only one channel passes through the
            // converter.
            if (inputBuffer == null || inputBuffer.size() != 1) {
                Timber.e("error averaging channels ro mono, invalid number of output buffers, aborting!");
                return null;
            }

            // resample data
            List<short[]> completeBuffers = primaryResampler.process(inputBuffer.get(0));

            if (completeBuffers == null || completeBuffers.isEmpty()) {
                return null;
            }

            return toByteBuffer(completeBuffers, inByteBuffer.order());
        } else if (inputChannels == 1 && outputChannels == 2) {
            // mono to stereo: resample the mono samples, then
            // duplicate every resampled buffer into a stereo one
            List<short[]> completeBuffers = primaryResampler.process(inPcm);

            if (completeBuffers == null || completeBuffers.isEmpty()) {
                return null;
            }

            List<short[]> outputBuffers = new ArrayList<>();
            // Each converted mono array becomes its own stereo array, in the order process
            // returned them.
            for (int i = 0; i < completeBuffers.size(); i++) {
                List<short[]> duplicated = duplicateChannels(completeBuffers.get(i));

                if (duplicated == null || duplicated.isEmpty()) {
                    Timber.e("error duplicating channels, number of duplicated buffers is invalid, aborting!");
                    return null;
                }

                outputBuffers.addAll(duplicated);
            }

            return toByteBuffer(outputBuffers, inByteBuffer.order());
        } else if (inputChannels == 1 && outputChannels == 1) {
            // only resample (we have only one channel)
            List<short[]> completeBuffers = primaryResampler.process(inPcm);
            // The result of process goes on unchecked here; a null or empty list still gives null
            // through toByteBuffer's own check.
            return toByteBuffer(completeBuffers, inByteBuffer.order());
        } else {
            // unsupported channel configuration, log it and return null
            Timber.e("invalid channel convertion configuration!");
            // Reached for channel counts other than 1 or 2 once rates differ, such as 2 in and 6
            // out.
            return null;
        }
    }
}
