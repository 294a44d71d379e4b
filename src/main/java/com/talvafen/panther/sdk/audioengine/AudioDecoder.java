/*
 * Decodes one audio source on a background thread with MediaExtractor and MediaCodec, converts the
 * PCM to 44100 Hz stereo through AudioResampler and enqueues it into an AudioPlaybackBuffer.
 * setSource records cue, completion and duration in microseconds and calls start, which stops any
 * earlier thread before running run() on a new one. run opens the first audio track and repeats
 * decodeStep until finished or stopping is set, then releases codec and extractor. Position is the
 * last queued sample time minus any cast delay, and reaching completeTime notifies the Listener
 * once. Caller and decoder threads share the public fields, of which only stopping is volatile.
 */
package com.talvafen.panther.sdk.audioengine;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;

import com.talvafen.panther.sdk.feature.player.cast.BALCastPlayerManager;

import java.nio.ByteBuffer;

import app.bridge.AudioPlaybackBuffer;
import app.bridge.AudioResampler;

import timber.log.Timber;

public class AudioDecoder implements Runnable {
    public static final String TAG = "AE.AudioDecoder";
    /**
     * Input is fed until the buffered span leads the playback clock by this many microseconds (75
     * ms); clockStartUs is also set back by this amount on the first sample.
     */
    public static final int AHEAD_TIME_US = 75000;
    public static final int INPUT_TIMEOUT_US = 1000;
    public static final int OUTPUT_TIMEOUT_US = 10000;
    public final AudioPlaybackBuffer audioSink;
    public final BALCastPlayerManager castPlayerManager;
    public String source;
    public Thread thread;
    public int sampleRate = 0;
    public int channelCount = 0;
    public boolean playing;
    /**
     * Timestamp in microseconds of the first sample queued since the last start, seek, pause or
     * resume; it stays -1 until that sample arrives.
     */
    public long baseTime;
    /**
     * Presentation time in microseconds of the most recently queued input sample; it drives
     * position, buffering and end checks.
     */
    public long lastSampleTime;
    public long clockStartUs;
    public long cueStartUs;
    /**
     * Pending seek in milliseconds, or null; decodeStep consumes it at the start of its next call.
     */
    public Long seekTarget;
    /**
     * Written by stop on the caller thread and read by the decode loop, so it is volatile.
     */
    public volatile boolean stopping;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set by setFadeOut and reset to -1 by applyFadeOut, so a pending fade is started only once.
     */
    public long fadeOutStartUs;
    public long fadeOutDurationUs;
    public long expirationStartUs;
    public long expirationDurationUs;
    public float volume;
    public AudioManager.CrossFade crossFade;
    public boolean finished = false;
    public boolean playbackEnded = false;
    public MediaExtractor extractor = null;
    public MediaCodec codec = null;
    public ByteBuffer[] inputBuffers = null;
    public ByteBuffer[] outputBuffers = null;
    public MediaCodec.BufferInfo bufferInfo = null;
    public AudioResampler converter;
    public long completeTime = 0L;
    public long durationUs = 0L;

    /**
     * The ready, ended and error calls made in this class come from the decoder thread, inside run
     * and decodeStep.
     */
    public interface Listener {
        void onPlayerReady(AudioDecoder audioDecoder);
        void onPlayBackEnded(AudioDecoder audioDecoder);
        void onPlayerError(AudioDecoder audioDecoder);
        void onPlayerSeekAction(long offsetUs);
    }
    public Context context;
    public Listener listener;

    public AudioDecoder(Context context, AudioPlaybackBuffer sink) {
        this.context = context;
        this.audioSink = sink;
        this.castPlayerManager = BALCastPlayerManager.Companion.getInstance();
    }
    public void setListener(Listener listener) {
        this.listener = listener;
    }
    public final long getBufferedDuration() {
        // baseTime is -1 until the first sample after a reset, so nothing counts as buffered until
        // then; for example, a base of 2,000,000 and a last sample of 2,500,000 give 500,000 us.
        if (baseTime < 0L || lastSampleTime < baseTime) {
            return 0;
        }
        return lastSampleTime - baseTime;
    }
    public final long getStartOffset() {
        // Clamps the cue start to the range 0 to durationUs; for example, a cue at 5,000,000 us in
        // a 3,000,000 us track yields 3,000,000.
        return Math.max(0, Math.min(cueStartUs, durationUs));
    }
    public long getDuration() {
        return getCompleteTime() - getStartOffset();
    }
    public long getPosition() {
       return  getPlaybackPosition() - getStartOffset();
    }
    public final long getCompleteTime() {
        return completeTime;
    }
    public final long getPlaybackPosition() {
        return computePlaybackPosition();
    }
    public int getSampleRate() {
        return 44100;
    }
    public int getChannels() {
        return 2;
    }
    // Position of the last queued sample, minus the delay of a pending cast playback
    public final long computePlaybackPosition() {
        if (lastSampleTime < 0) {
            return 0;
        }
        // The cast delay is multiplied by 1000 to match sample times in microseconds; for example,
        // a last sample of 10,000,000 us with a delay of 2,000 reports 8,000,000.
        long _delay = castPlayerManager.getPlayingDelay() * 1000L;
        if (_delay > 0) {
            // Once the last sample reaches completeTime, the delay countdown is stopped. If the
            // cast player is ready, the countdown is launched again and its new value replaces the
            // delay.
            if (lastSampleTime >= completeTime) {
                castPlayerManager.stopPlayingDelay();
                if (BALCastPlayerManager.Companion.getInstance().isCastPlayerReadyToPlay()) {
                    _delay = castPlayerManager.launchPlayingDelayCountDown() * 1000L;
                }
            }
        } else if (_delay < 0) {
            castPlayerManager.setPlayingDelay(0L);
            _delay = 0L;
        }
        return lastSampleTime - _delay;
    }
    public final void applyFadeOut() {
        // Called repeatedly from decodeStep posts; the check and reset make every call after the
        // first do nothing until setFadeOut runs again.
        if (fadeOutStartUs > 0L) {
            audioSink.startFadeOut(fadeOutDurationUs);
            fadeOutStartUs = -1;
        }
    }
    public final void checkPlaybackEnd() {
        // Fires onPlayBackEnded at most once per run, and only while playing with a listener set;
        // a completeTime of zero or less never ends playback here.
        if (listener == null || playbackEnded || !playing)
            return;
        long _pos = computePlaybackPosition();
        if (completeTime > 0 && _pos >= completeTime) {
            Timber.v("Player - Cast: position %s", _pos);
            Timber.v("Player - Cast: completeTime %s", completeTime);
            playbackEnded = true;
            listener.onPlayBackEnded(this);
            Timber.v("Player - Cast: Processing playback end");
        }
    }
    public final long getElapsedUs() {
        if (clockStartUs < 0L) {
            return 0L;
        }
        return AudioManager.clockMicroseconds() - clockStartUs;
    }
    public boolean isDecoding() {
        return playing && !finished && thread != null && thread.isAlive() && !thread.isInterrupted();
    }
    public void pause() {
        Timber.d("pause");
        // Clearing the anchors lets the next queued sample re-anchor both clocks, so paused time
        // is not counted as elapsed.
        playing = false;
        clockStartUs = -1L;
        baseTime = -1L;
    }
    public boolean playEnded() {
        return playbackEnded;
    }
    public void resume(final long offset) {
        // Only the sign of offset is used: a positive value schedules a seek back to the last
        // queued sample, converted from microseconds to the milliseconds seekTarget holds.
        if (offset > 0L) {
            seekTarget = lastSampleTime / 1000L;
        }
        audioSink.setVolume(volume);
        playing = true;
        clockStartUs = -1L;
        baseTime = -1L;
    }
    @Override
    public void run() {
        Timber.d("run");
        baseTime = -1L;
        lastSampleTime = 0L;
        clockStartUs = -1L;
        playbackEnded = false;
        finished = false;
        expirationStartUs = -1L;
        fadeOutStartUs = -1L;
        expirationDurationUs = 0L;
        fadeOutDurationUs = 0L;
        this.audioSink.setVolume(volume);
        if (source != null) {
            try {
                extractor = new MediaExtractor();
                extractor.setDataSource(source);
                Timber.d("opened extractor for " + source);
            } catch (Exception e) {
                Timber.e("Unable to open extractor for " + source);
                extractor = null;
            }
        }
        if (extractor != null) {
            try {
                final int tracks = extractor.getTrackCount();
                for (int i = 0; i < tracks; i++) {
                    MediaFormat format = extractor.getTrackFormat(i);
                    String mime = format.getString(MediaFormat.KEY_MIME);
                    if (mime.startsWith("audio")) {
                        extractor.selectTrack(i);
                        codec = MediaCodec.createDecoderByType(mime);
                        sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                        channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                        // The smaller of the caller's duration and the track's duration is kept,
                        // so a shorter file caps the duration given to setSource.
                        durationUs = Math.min(durationUs, format.getLong(MediaFormat.KEY_DURATION));
                        codec.configure(format, null, null, 0);
                        converter = new AudioResampler(audioSink, sampleRate, channelCount, getSampleRate(), getChannels());
                        break;
                    }
                }
            } catch (Exception e) {
                Timber.e("Failed to initialize decoder: " + e);
            }
        }
        if (codec != null) {
            Timber.d("Starting decoding audio " + sampleRate + " " + channelCount + " duration: " + durationUs);
            try {
                codec.start();
                inputBuffers = codec.getInputBuffers();
                outputBuffers = codec.getOutputBuffers();
                bufferInfo = new MediaCodec.BufferInfo();
                while (!finished && !stopping) {
                    try {
                        decodeStep();
                    } catch (Exception e) {
                        if (listener != null) {
                            listener.onPlayerError(this);
                        }
                        Timber.e("Exception decoding: " + e);
                        break;
                    }
                }
                // After the loop, the sink is deactivated and one last end check runs, so playback
                // that reaches completeTime during the final step is still reported.
                audioSink.setActive(false);
                checkPlaybackEnd();
            } catch (Exception e) {
                if (listener != null) {
                    listener.onPlayerError(this);
                }
            }
        } else {
            if (listener != null) {
                listener.onPlayerError(this);
            }
        }
        Timber.v("Shutting Down Audio Decoder");
        // stop and release are wrapped separately so that release still runs when stop throws; the
        // fields are then cleared so the next run starts without stale codec state.
        if (codec != null) {
            try {
                codec.stop();
            } catch (Exception e) {
            }
            try {
                codec.release();
            } catch (Exception e) {
            }
            codec = null;
        }
        if (extractor != null) {
            try {
                extractor.release();
            } catch (Exception e) {
            }
            extractor = null;
        }
        inputBuffers = null;
        outputBuffers = null;
        bufferInfo = null;
        sampleRate = 0;
        channelCount = 0;
    }
    public void seekTo(final Long offset) {
        // offset is read as milliseconds, because decodeStep multiplies seekTarget by 1000;
        // clearing the anchors makes the next sample re-anchor the clock.
        seekTarget = offset;
        clockStartUs = -1L;
        baseTime = -1L;
    }
    public void setExpiration(final long duration) {
        expirationStartUs = AudioManager.clockMicroseconds();
        expirationDurationUs = duration * 1000;
    }
    public void setFadeOut(final long duration, final AudioManager.CrossFade fade) {
        // Stores the fade length in microseconds; with NonLinear, decodeStep later posts
        // applyFadeOut, which starts the sink's fade.
        fadeOutStartUs = AudioManager.clockMicroseconds();
        fadeOutDurationUs = duration * 1000;
        crossFade = fade;
    }
    public void setSource(final String path, final long cueStart, final long seekFromCue, final long completeTime, final long duration, final float volume) {
        Timber.d("setSource: " + path + " cue ms: " + cueStart + " seek from cue ms: " + seekFromCue);
        source = path;
        // Times arrive in milliseconds. Cue, completion and duration are stored in microseconds,
        // while seekTarget stays in milliseconds; for example, a cue of 2000 and a seek of 500
        // give a seekTarget of 2500, later sought at 2,500,000 us.
        cueStartUs = cueStart * 1000L;
        seekTarget = cueStart + seekFromCue;
        this.completeTime = completeTime * 1000L;
        durationUs = duration * 1000L;
        this.volume = volume;
        this.start();
    }
    public void start() {
        // Stopping first joins any running decoder thread, so only one thread decodes into the
        // sink at a time.
        this.stop();
        audioSink.setVolume(volume);
        playing = true;
        stopping = false;
        Timber.d("start");
        thread = new Thread(this, TAG);
        thread.start();
        castPlayerManager.setPlayingDelay(0L);
        audioSink.setActive(true);
        finished = false;
    }
    public void stop() {
        Timber.d("stop");
        // stopping is set before the interrupt so the loop exits at its next check; join then
        // blocks the caller until run has released codec and extractor.
        if (thread != null && thread.isAlive()) {
            stopping = true;
            if (!thread.isInterrupted()) {
                thread.interrupt();
            }
            try {
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        audioSink.reset();
        audioSink.setActive(false);
    }
    public final void decodeStep() {
        long now = AudioManager.clockMicroseconds();
        Long pendingSeek = seekTarget;
        if (pendingSeek != null) {
            // seek target is given in milliseconds, the extractor works in microseconds
            long targetUs = pendingSeek * 1000L;
            seekTarget = targetUs;
            // SEEK_TO_NEXT_SYNC lands on a sync sample at or after the target, so decoding may
            // start slightly later than requested.
            extractor.seekTo(targetUs, MediaExtractor.SEEK_TO_NEXT_SYNC);
            // Before the first sample is queued a flush would drop the codec data given at
            // configure.
            if (lastSampleTime > 0L) {
                codec.flush();
            }
            seekTarget = null;
        }
        // feed input while playing, as long as decoding is not too far ahead of the playback clock
        if (playing && ((clockStartUs < 0L && baseTime < 0L) || getElapsedUs() + AHEAD_TIME_US > getBufferedDuration())) {
            final int inputIndex = codec.dequeueInputBuffer(INPUT_TIMEOUT_US);
            if (inputIndex >= 0) {
                final ByteBuffer inputBuffer = inputBuffers[inputIndex];
                inputBuffer.clear();
                final int sampleSize = extractor.readSampleData(inputBuffer, 0);
                if (sampleSize < 0) {
                    // A negative sample size means the extractor has no more data, so an empty
                    // buffer carrying the end-of-stream flag is queued.
                    codec.queueInputBuffer(inputIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                } else {
                    lastSampleTime = extractor.getSampleTime();
                    // The first sample after a reset anchors the clock 75 ms back, matching the
                    // lead, and reports readiness; as a result, onPlayerReady fires again after
                    // each seek, pause or resume.
                    if (baseTime < 0L) {
                        baseTime = lastSampleTime;
                        clockStartUs = now - AHEAD_TIME_US;
                        if (listener != null) {
                            listener.onPlayerReady(AudioDecoder.this);
                        }
                    }
                    codec.queueInputBuffer(inputIndex, 0, sampleSize, lastSampleTime, 0);
                    extractor.advance();
                }
            }
        }
        // While the crossfade is NonLinear, this posts a delayed call on every step, but
        // applyFadeOut acts only on the first.
        if (crossFade == AudioManager.CrossFade.NonLinear) {
            handler.postDelayed(this::applyFadeOut, 100);
        }
        int decodeStatus = codec.dequeueOutputBuffer(bufferInfo, OUTPUT_TIMEOUT_US);
        switch (decodeStatus) {
            case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED: {
                // A new output format rebuilds the resampler for the codec's actual rate and
                // channel count.
                final MediaFormat format = codec.getOutputFormat();
                sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                converter = new AudioResampler(audioSink, sampleRate, channelCount, getSampleRate(), getChannels());
                Timber.d("INFO_OUTPUT_FORMAT_CHANGED: " + format);
                break;
            }
            case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED: {
                outputBuffers = codec.getOutputBuffers();
                break;
            }
            case MediaCodec.INFO_TRY_AGAIN_LATER: {
                break;
            }
            default: {
                final ByteBuffer buffer = outputBuffers[decodeStatus];
                if (bufferInfo.size > 0) {
                    // Position and limit bound the buffer to the decoded bytes. While paused the
                    // data is dropped, yet the buffer is still released back to the codec below.
                    buffer.position(bufferInfo.offset);
                    buffer.limit(bufferInfo.offset + bufferInfo.size);
                    if (playing) {
                        ByteBuffer newBuffer = converter.resample(buffer);
                        if (newBuffer != null && newBuffer.limit() != 0) {
                            audioSink.enqueue(newBuffer);
                            audioSink.setActive(true);
                        }
                    }
                    buffer.clear();
                }
                codec.releaseOutputBuffer(decodeStatus, false);
            }
        }
        // Finished only after the position reaches completeTime and either the codec signalled end
        // of stream or the sink's fade-out has brought it to silence.
        if (computePlaybackPosition() >= completeTime && (((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) || audioSink.isFadeComplete())) {
            finished = true;
        }
        if (!playing || finished) audioSink.setActive(false);
        checkPlaybackEnd();
        // A paused decoder sleeps 100 ms per step instead of spinning; an interrupt here is
        // ignored, and the stopping flag ends the loop.
        if (!playing) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }
        }
    }
    // marks decoding as finished once the expiration time or the complete time is reached
    public final void checkExpiration(long now) {
        if (expirationStartUs > 0L && now >= (expirationStartUs + expirationDurationUs)) {
            finished = true;
            // Reset to -1 so the expiration fires only once per setExpiration call.
            expirationStartUs = -1;
        } else if (computePlaybackPosition() >= completeTime) {
            finished = true;
        }
    }
}
