/*
 * Encodes raw PCM chunks handed to queueInput into AAC with a MediaCodec encoder running on its
 * own audio-priority thread. Each encoded frame is written, behind a 7-byte ADTS header, into a
 * PipedOutputStream whose connected read end getPipeInput exposes. start3 creates the pipe and
 * then starts the thread. run configures the codec and loops, moving queued chunks into codec
 * input buffers and draining codec output, until interrupted or endOfStream is set. The caller and
 * the encoder thread share the BufferQueue and endOfStream, and stop interrupts the thread, closes
 * both pipe ends and clears the queue.
 */
package app.bridge;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Process;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.ByteBuffer;

import timber.log.Timber;

public class AacEncoder implements Runnable {

    /**
     * MediaCodec MIME type for AAC, used both for the format and for choosing the encoder.
     */
    public static final String MIME_TYPE = "audio/mp4a-latm";
    /**
     * Target bit rate in bits per second (192 kbps), set on the format in run.
     */
    public static final int BIT_RATE = 192000;

    /**
     * queueInput drops the whole backlog once the queue holds more than three times this, i.e.
     * over 3,145,728 bytes.
     */
    public static final int BUFFER_CAPACITY = 1024 * 1024;
    /**
     * Timeout of 10 ms for both dequeue calls, so one loop pass never waits long on input before
     * checking output.
     */
    public static final long DEQUEUE_TIMEOUT_US = 10000;

    public static final String THREAD_NAME = "AE.AACEncoder";

    /**
     * ADTS profile; writeAdtsHeader stores adtsProfile - 1 in two bits, so 2 (AAC LC, matching the
     * AACObjectLC set in run) is written as 1.
     */
    public static int adtsProfile = 2;

    // ADTS sampling frequency index; 4 is 44100 Hz
    public static int sampleRateIndex = 4;

    /**
     * ADTS channel configuration; these three fields are static, so all instances share them, and
     * the constructor resets two of them.
     */
    public static int channelCount = 2;

    /**
     * Both pipe ends stay null until start3, and stay null if creating the pipe fails.
     */
    public InputStream pipeInput;
    /**
     * Written only by the encoder thread in writeOutputFrame; closing it lets readers of pipeInput
     * reach end of stream.
     */
    public OutputStream pipeOutput;

    /**
     * Returns null before start3 has run.
     */
    public InputStream getPipeInput() {
        return pipeInput;
    }

    public Thread encoderThread;
    /**
     * Set on codec end-of-stream, an output write failure or a closed pipe; it ends the run loop
     * and makes queueInput discard data.
     */
    public boolean endOfStream = false;
    /**
     * Running total of PCM bytes given to the codec; presentation times are derived from it.
     */
    public long totalBytesQueued = 0;
    public long presentationTimeUs = 0;
    public long lastOutputTimeUs = 0;
    /**
     * Equals 44100 samples × 2 channels × 2 bytes, so timestamps assume 16-bit stereo PCM at the
     * rate set in run.
     */
    public static final long BYTE_RATE = 176400;
    /**
     * Shared by the producer in queueInput and the encoder thread in run and queueInputData.
     */
    public final BufferQueue queue = new BufferQueue();

    /**
     * Resets the shared static header fields to index 4 (44100 Hz) and two channels for each new
     * instance.
     */
    public AacEncoder() {
        sampleRateIndex = 4;
        channelCount = 2;
    }

    /**
     * The pipe exists before the thread starts, so run always sees it.
     */
    public void start3() {
        try {
            // 24 KiB pipe buffer; writes block once it is full until a reader drains it.
            pipeInput = new PipedInputStream(24 * 1024);
            pipeOutput = new PipedOutputStream((PipedInputStream) pipeInput);
        } catch (IOException e) {
            // Failure is only logged; the thread below is started regardless.
            Timber.e(e, "Pipe creation failed...");
        }
        encoderThread = new Thread(this, THREAD_NAME);
        encoderThread.start();
        Timber.d("Encoder started");
    }

    public void stop() {
        // The interrupt ends the run loop at its next check, after which run stops and releases
        // the codec.
        if (encoderThread != null && !encoderThread.isInterrupted()) {
            encoderThread.interrupt();
        }
        // Closing the read end makes later writes fail with "Pipe closed", which writeOutputFrame
        // treats as end of stream.
        if (pipeInput != null) {
            try {
                pipeInput.close();
            } catch (IOException ignore) {
            }
        }
        if (pipeOutput != null) {
            try {
                pipeOutput.close();
            } catch (IOException ignore) {
            }
        }
        queue.clear();
    }

    @Override
    public void run() {

        // Raises this thread's priority to the audio level for steady encoding.
        Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO);

        final MediaFormat format;
        final MediaCodec codec;

        try {
            // 44100 Hz stereo, matching sampleRateIndex 4, channelCount 2 and BYTE_RATE.
            format = MediaFormat.createAudioFormat(MIME_TYPE, 44100, 2);
            format.setInteger(MediaFormat.KEY_AAC_PROFILE,
                    MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            format.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
            codec = MediaCodec.createEncoderByType(MIME_TYPE);
        } catch (IOException e) {
            Timber.e(e, "creating codec");
            // Without a codec the thread ends here and the pipe is never closed by run.
            return;
        }

        // The codec must be configured and started before any dequeue call.
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();
        // These arrays stay null; the accessor methods ignore them and fetch buffers from the
        // codec by index.
        ByteBuffer[] codecInputBuffers = null;
        ByteBuffer[] codecOutputBuffers = null;

        // Counters reset so each run starts its timestamps at zero.
        totalBytesQueued = 0;
        presentationTimeUs = 0;
        lastOutputTimeUs = 0;

        while (!Thread.currentThread().isInterrupted() && !endOfStream) {

            ByteBuffer data = queue.poll();
            // A null chunk skips input for this pass and goes straight to draining output.
            if (data != null) {
                // Waits up to 10 ms for a free input buffer; -1 means none was free.
                int index = codec.dequeueInputBuffer(DEQUEUE_TIMEOUT_US);
                try {
                    if (index != -1) {
                        queueInputData(codec, codecInputBuffers, index, data);
                    } else {
                        Timber.d("Re-Adding data to queue");
                        // The chunk goes back to the queue and is retried on a later pass.
                        queue.requeue(data);
                    }
                } catch (IOException ie) {
                    Timber.e(ie, "queuing failure. Adding EOS");
                    // Signals end of stream on the same input buffer so the codec later emits an
                    // end-of-stream output, which ends the loop.
                    codec.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                }
            }

            // A fresh BufferInfo is filled by each dequeueOutputBuffer call.
            final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            int index = codec.dequeueOutputBuffer(bufferInfo, DEQUEUE_TIMEOUT_US);
            // On the end-of-stream flag the loop exits without writing this buffer.
            if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                    == MediaCodec.BUFFER_FLAG_END_OF_STREAM) {
                Timber.d("Dequeued End Of Stream.");
                endOfStream = true;
                continue;
            }

            try {
                // Only logged; the ADTS header uses the static fields, not the reported format.
                if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    Timber.d(("INFO_OUTPUT_FORMAT_CHANGED: " + codec.getOutputFormat()));
                }
                // Other negative codes, such as try-again, are ignored for this pass.
                if (index >= 0) {
                    writeOutputFrame(codec, codecOutputBuffers, index, bufferInfo);
                }

            } catch (IOException ie) {
                Timber.e(ie, "Exception dequeuing output buffer");
                // Any write error other than a closed pipe ends encoding.
                endOfStream = true;
            }

        }
        Timber.d("stopping...");

        // Stops and releases the codec, then closes the write end so pipe readers see end of
        // stream.
        codec.stop();
        codec.release();
        try {
            pipeOutput.close();
        } catch (IOException ie) {
            Timber.e(ie, "closing streams");
        }
        Timber.d("Done.");
    }

    /**
     * Copies the caller's chunk into a queue buffer, so the caller may reuse data afterwards;
     * returns true once encoding has ended and the input is discarded.
     */
    public boolean queueInput(ByteBuffer data) {
        if (endOfStream) {
            return true;
        }
        ByteBuffer temp = queue.obtain(data.limit());
        temp.put(data);
        // Flip makes the new buffer readable from position 0 up to the copied length.
        temp.flip();
        queue.add(temp);

        // If the encoder falls behind, for example while blocked on a full pipe, all pending audio
        // is dropped at once.
        if (queue.byteCount() > 3 * BUFFER_CAPACITY) {
            Timber.e("Emergency flush");
            queue.clear();
        }
        return false;
    }

    /**
     * The array argument is ignored; buffers come from the codec by index.
     */
    public final ByteBuffer getOutputBufferAt(final MediaCodec codec,
                                              final ByteBuffer[] codecOutputBuffers,
                                              final int index) {
        return codec.getOutputBuffer(index);
    }

    public final ByteBuffer getInputBufferAt(final MediaCodec codec,
                                             final ByteBuffer[] codecInputBuffers,
                                             final int index) {
        return codec.getInputBuffer(index);
    }

    /**
     * Copies at most one codec input buffer's worth from data, requeues any leftover or recycles
     * the emptied chunk, submits the buffer and advances the timestamp; returns the bytes copied.
     */
    public final int queueInputData(final MediaCodec codec, final ByteBuffer[] codecInputBuffers,
                                    final int index, final ByteBuffer data)
            throws IOException {

        // Copy as much data as will fit

        ByteBuffer inputBuffer = getInputBufferAt(codec, codecInputBuffers, index);

        // Clear resets position to 0 and limit to capacity, so limit below is the buffer's full
        // size.
        inputBuffer.clear();
        int length = data.remaining();
        // Example: 10000 bytes remaining and a limit of 8192 copy 8192 now and requeue the other
        // 1808.
        if (length >= inputBuffer.limit()) {
            length = inputBuffer.limit();
        }
        int dataLimit = data.limit();
        // Temporarily shrinking data's limit makes put copy exactly length bytes; restoring it
        // keeps the leftover visible.
        data.limit(data.position() + length);
        inputBuffer.put(data);
        data.limit(dataLimit);

        // If all data was not copied, preserve remainder for next round

        if (data.hasRemaining()) {
            queue.requeue(data);
            Timber.d("Adding remaining data to queue");
        } else {
            // Return data to source

            queue.recycle(data);
        }

        // The total is raised before the timestamp is recomputed, so presentationTimeUs always
        // holds the time for the next buffer.
        totalBytesQueued += length;
        // Команда на кодировку
        codec.queueInputBuffer(index, 0, length, presentationTimeUs, 0);

        // Set presentation time, in microseconds

        float pts = totalBytesQueued / (float) BYTE_RATE * 1000000;
        // Example: after 4096 bytes, 4096 / 176400 × 1,000,000 truncates to 23219 µs; after 176400
        // bytes it is 1,000,000 µs.
        presentationTimeUs = (long) pts;

        return length;
    }

    // Encoded data
    public final int writeOutputFrame(final MediaCodec codec,
                                      final ByteBuffer[] codecOutputBuffers,
                                      final int index, MediaCodec.BufferInfo bufferInfo) throws IOException {
        // Size of the encoded payload; the packet adds the 7-byte header.
        int length = bufferInfo.size;
        // 7-byte ADTS header followed by the frame
        int packetLength = 7 + length;

        ByteBuffer outputBuffer = getOutputBufferAt(codec, codecOutputBuffers, index);
        // Position and limit restrict reads to the payload within the codec buffer.
        outputBuffer.position(bufferInfo.offset);
        outputBuffer.limit(bufferInfo.offset + length);

        // One array holds the header at bytes 0 to 6 and the payload from byte 7.
        byte[] header = new byte[packetLength];

        writeAdtsHeader(header, packetLength);
        outputBuffer.get(header, 7, length);

        lastOutputTimeUs = bufferInfo.presentationTimeUs;

        // Codec config buffers are not written; only ordinary frames reach the pipe, each with its
        // own ADTS header.
        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            Timber.d(("MediaCodec.BUFFER_FLAG_CODEC_CONFIG"));
        } else {
            try {
                // May block while the pipe buffer is full until a reader drains it.
                pipeOutput.write(header, 0, packetLength);
            } catch (IOException ie) {
                // A closed reader is matched by the "Pipe closed" message and ends encoding
                // quietly; other errors go up to run.
                if (ie.getMessage() != null &&
                        ie.getMessage().equals("Pipe closed")) {
                    Timber.d("Connection closed");
                    endOfStream = true;
                } else {
                    throw ie;
                }
            }
        }

        // The buffer must be released for the codec to reuse it; false means it is not rendered.
        outputBuffer.clear();
        codec.releaseOutputBuffer(index, false);

        return length;
    }

    /**
     * Fills bytes 0 to 6 of an ADTS header without CRC; packetLen is header plus payload and goes
     * in a 13-bit field, so at most 8191.
     */
    public final void writeAdtsHeader(byte[] packet, int packetLen) {

        int freqIdx = sampleRateIndex;

        int chanCfg = channelCount;  //MPEG-4 Audio Channel Configuration. 1 Channel front-center  2 Channel front-left, front-right

        // fill in ADTS data
        packet[0] = (byte) 0xFF;
        // Low four sync bits, MPEG-2 ID, layer 0 and protection-absent set, meaning no CRC
        // follows.
        packet[1] = (byte) 0xF9;
        // Example: profile 2, index 4, channels 2 give (1 << 6) + (4 << 2) + 0 = 0x50.
        packet[2] = (byte) (((adtsProfile - 1) << 6) + (freqIdx << 2) + (chanCfg >> 2));
        // Example: channels 2 and packetLen 371 give (2 << 6) + (371 >> 11) = 0x80.
        packet[3] = (byte) (((chanCfg & 3) << 6) + (packetLen >> 11));
        // Middle eight bits of the frame length; 371 gives 371 >> 3 = 0x2E.
        packet[4] = (byte) ((packetLen & 0x7FF) >> 3);
        // Last three length bits plus the top five bits of buffer fullness 0x7FF; 371 gives (3 <<
        // 5) + 0x1F = 0x7F.
        packet[5] = (byte) (((packetLen & 7) << 5) + 0x1F);
        // Remaining six fullness bits, all ones, and zero for one raw data block per frame.
        packet[6] = (byte) 0xFC;
    }

}
