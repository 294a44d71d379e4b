package com.talvafen.panther.sdk.feature.question.answer.voiceanswer

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Process
import com.naman14.androidlame.AndroidLame
import com.naman14.androidlame.LameBuilder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import timber.log.Timber

/**
 * Records audio from the microphone and encodes to MP3 using LameBuilder (AndroidLame).
 *
 * This class handles:
 * - Opening AudioRecord for PCM capture
 * - Initializing LAME encoder with configured parameters
 * - Streaming encoded MP3 frames to output file
 * - Resource cleanup on stop or error
 *
 * Usage:
 * ```
 * val recorder = LameMP3Recorder(outputFile)
 * recorder.start()
 * // ... recording in progress ...
 * recorder.stop()
 * ```
 */
internal class LameMP3Recorder(
    private val outputFile: File
) {

    private var audioRecord: AudioRecord? = null
    private var lameEncoder: AndroidLame? = null
    private var outputStream: FileOutputStream? = null
    private var recordingThread: Thread? = null
    private var recording = false

    /**
     * Lazy, so getMinBufferSize runs once and the capture thread reuses the same value for its
     * read size and both buffers.
     */
    private val bufferSize: Int by lazy { computeBufferSize() }

    /**
     * Starts recording audio from the microphone in a background thread.
     * Throws IOException if recording cannot be started or if permission is denied.
     */
    @Throws(IOException::class)
    fun start() {
        // A second start while recording only logs, so it never opens a second AudioRecord or
        // output stream.
        if (recording) {
            Timber.w("$TAG: Already recording")
            return
        }
        try {
            // Create AudioRecord capturing from the microphone
            audioRecord = AudioRecord(
                AUDIO_SOURCE,
                SAMPLE_RATE,
                CHANNEL_IN,
                ENCODING,
                bufferSize
            )

            // A failed AudioRecord constructor leaves the object in an uninitialized state instead
            // of throwing, so the state check is what catches it.
            if (audioRecord?.state != AudioRecord.STATE_INITIALIZED) {
                throw IOException("Failed to initialize AudioRecord")
            }

            // Initialize LAME encoder
            lameEncoder = LameBuilder()
                .setInSampleRate(SAMPLE_RATE)
                .setOutChannels(CHANNEL_COUNT)
                .setOutBitrate(BITRATE)
                .setOutSampleRate(SAMPLE_RATE)
                .setQuality(QUALITY)
                .setMode(LameBuilder.Mode.MONO)
                .build()

            // Open output stream
            outputStream = FileOutputStream(outputFile)

            // The flag is set before the thread starts because RecordingTask exits at once while
            // recording is false.
            recording = true
            audioRecord?.startRecording()

            // Start recording in background thread for real-time encoding
            recordingThread = Thread(RecordingTask()).apply {
                // This Java-level priority is separate from the urgent-audio priority that
                // RecordingTask sets through Process once the thread is running.
                priority = Thread.MAX_PRIORITY
                start()
            }

            Timber.d("$TAG: Recording started")
        } catch (e: SecurityException) {
            // Whatever was opened before the failure is released, leaving the recorder ready for
            // another start.
            releaseResources()
            throw IOException("Microphone permission denied", e)
        } catch (e: Exception) {
            releaseResources()
            throw IOException("Failed to start recording: ${e.message}", e)
        }
    }

    /**
     * Stops recording and finalizes the MP3 file.
     */
    fun stop() {
        if (!recording) {
            Timber.w("$TAG: Not recording")
            return
        }

        // Clearing the flag ends the capture loop after its current read; join then waits up to
        // 2000 ms for that.
        recording = false

        try {
            // Wait for recording thread to finish
            recordingThread?.join(2000)
        } catch (e: InterruptedException) {
            Timber.e(e, "$TAG: Interrupted while waiting for recording thread")
        }

        // Finalize encoding by flushing remaining frames
        try {
            // Runs after the join, so the flushed frames come after the last frames the capture
            // thread wrote.
            flushEncoder()
        } catch (e: Exception) {
            Timber.e(e, "$TAG: Error finalizing recording")
        }

        // Runs even when the flush fails, so the microphone and the file are always freed on stop.
        releaseResources()
        Timber.d("$TAG: Recording stopped, file saved to ${outputFile.absolutePath}")
    }

    /**
     * Checks if currently recording.
     */
    fun isRecording(): Boolean = recording

    /**
     * Inner runnable for the recording thread.
     * Continuously reads from AudioRecord, encodes to MP3, and writes to output.
     */
    private inner class RecordingTask : Runnable {
        override fun run() {
            // Run the capture thread at urgent audio priority
            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO)

            // Reads are capped at bufferSize shorts. Both channel arguments to encode get the same
            // mono buffer.
            val pcmBuffer = ShortArray(bufferSize)
            // LAME MP3 buffer: 1.25 * pcmBuffer size + 7200
            val mp3Buffer = ByteArray((1.25 * bufferSize + 7200).toInt())

            while (recording) {
                try {
                    // A missing AudioRecord counts as 0 samples read; the loop keeps polling until
                    // recording turns false.
                    val numRead = audioRecord?.read(pcmBuffer, 0, bufferSize) ?: 0

                    if (numRead > 0) {
                        // Encode PCM to MP3
                        val numEncoded = lameEncoder?.encode(
                            pcmBuffer,
                            pcmBuffer,
                            numRead,
                            mp3Buffer
                        ) ?: 0

                        if (numEncoded > 0) {
                            outputStream?.write(mp3Buffer, 0, numEncoded)
                        }
                    } else if (numRead < 0) {
                        Timber.e("$TAG: AudioRecord read error: $numRead")
                        break
                    }
                } catch (e: Exception) {
                    Timber.e(e, "$TAG: Error during recording")
                    break
                }
            }
        }
    }

    /**
     * Flushes remaining MP3 frames from the encoder buffer.
     */
    private fun flushEncoder() {
        val encoder = lameEncoder
        if (encoder != null) {
            // Holds the frames still buffered inside the encoder at the end of the recording.
            val mp3Buffer = ByteArray(8192)
            val numEncoded = encoder.flush(mp3Buffer)
            if (numEncoded > 0) {
                outputStream?.write(mp3Buffer, 0, numEncoded)
            }
        }
        outputStream?.flush()
    }

    /**
     * Releases all audio resources.
     */
    private fun releaseResources() {
        try {
            // Each release step has its own try, so one failure still lets the others run; the
            // fields are set to null afterwards so a later start begins fresh.
            audioRecord?.stop()
        } catch (e: Exception) {
            Timber.e(e, "$TAG: Error stopping AudioRecord")
        }
        try {
            audioRecord?.release()
        } catch (e: Exception) {
            Timber.e(e, "$TAG: Error releasing AudioRecord")
        }

        try {
            lameEncoder?.close()
        } catch (e: Exception) {
            Timber.e(e, "$TAG: Error closing AndroidLame")
        }

        try {
            outputStream?.close()
        } catch (e: Exception) {
            Timber.e(e, "$TAG: Error closing FileOutputStream")
        }

        audioRecord = null
        lameEncoder = null
        outputStream = null
        recordingThread = null
    }

    companion object {
        private const val TAG = "LameMP3Recorder"

        // Audio configuration
        private const val SAMPLE_RATE = 44100
        private const val BITRATE = 128
        private const val QUALITY = 5  // 2 = high quality, 7 = fast
        private const val CHANNEL_COUNT = 1  // Mono output
        private const val AUDIO_SOURCE = MediaRecorder.AudioSource.MIC
        private const val CHANNEL_IN = AudioFormat.CHANNEL_IN_MONO
        private val ENCODING = AudioFormat.ENCODING_PCM_16BIT

        /**
         * Computes the buffer size for AudioRecord.
         */
        private fun computeBufferSize(): Int {
            // Returns a negative error code for an unsupported configuration; maxOf then falls
            // back to 8192.
            val minSize = AudioRecord.getMinBufferSize(
                SAMPLE_RATE,
                CHANNEL_IN,
                ENCODING
            )
            // Use 2x minimum, but never less than 8192
            return maxOf(minSize * 2, 8192)
        }
    }
}
