/*
 * Runs a one-client HTTP server on its own thread. start() binds if needed and launches run(),
 * which accepts receivers with a 100 ms timeout and hands each one to serve(). serve() skips the
 * request head, sends a response head and wavHeader(), then loops: it polls the
 * AudioPlaybackBuffer, rewrites each buffer's 16-bit samples as little-endian bytes and recycles
 * the buffer. stop() clears running and closes both sockets so a blocked accept or write fails,
 * then joins the thread. running, streaming and current are volatile because other threads set or
 * read them.
 */
package com.talvafen.panther.sdk.audioengine;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import app.bridge.AudioPlaybackBuffer;

import timber.log.Timber;

/**
 * Serves the mixed cast PCM (44100 Hz, stereo, 16 bit) as an endless WAV stream over HTTP on the
 * given port, so the cast receiver can play it from {@link #getWifiUrl()}. The server listens on
 * the device's Wi-Fi address, where the receiver can reach it; without Wi-Fi it listens on the
 * loopback address only. While streaming is off, or no receiver is connected, the mixed audio is
 * dropped so the queue does not grow.
 */
public class VirtualAudioSource implements Runnable {
    /**
     * Used as the name of the serving thread.
     */
    public static final String TAG = "AE.VirtualSource";
    /**
     * Only appended to the URL. readRequestHead ignores the request line, so any path gets the
     * stream.
     */
    public static final String PATH = "/stream.wav";
    /**
     * The PCM is sent unchanged, so these three values must describe what the source buffer
     * delivers, or the header will misstate the format.
     */
    public static final int SAMPLE_RATE = 44100;
    public static final int CHANNELS = 2;
    public static final int BITS_PER_SAMPLE = 16;
    /**
     * While no receiver is connected, run() wakes this often to drain the source and check
     * running.
     */
    public static final int ACCEPT_TIMEOUT_MS = 100;

    public final Context context;
    public final int port;
    /**
     * Polled by serve and dropPending, and every buffer polled is handed back through recycle.
     */
    public final AudioPlaybackBuffer source;
    /**
     * Fixed at construction, so later Wi-Fi changes are not followed. start() rebinds to this same
     * host.
     */
    public final String host;
    /**
     * Replaced by start() once stop() has closed it.
     */
    public ServerSocket serverSocket;
    public Thread thread;
    /** The receiver currently being served, closed by {@link #stop()} to end a blocked write. */
    private volatile Socket current;
    public volatile boolean running = false;
    /** Whether mixed audio is sent to the connected receiver; when false it is dropped. */
    public volatile boolean streaming = false;

    /**
     * @throws IOException when the port cannot be bound
     */
    public VirtualAudioSource(Context context, int port, AudioPlaybackBuffer source) throws IOException {
        // The application context is kept so a long-lived source holds no activity.
        this.context = context.getApplicationContext();
        this.port = port;
        this.source = source;
        String wifiAddress = wifiAddress(this.context);
        this.host = wifiAddress != null ? wifiAddress : "127.0.0.1";
        // Binding with a backlog of 1 asks for at most one queued connection while another is
        // served. A port already in use makes the constructor throw.
        this.serverSocket = new ServerSocket(port, 1, InetAddress.getByName(host));
        // accept() then throws SocketTimeoutException after 100 ms instead of blocking forever.
        this.serverSocket.setSoTimeout(ACCEPT_TIMEOUT_MS);
    }

    /** @return the dotted IPv4 address of the Wi-Fi connection, or null when there is none */
    @SuppressWarnings("deprecation")
    public static String wifiAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifi == null || wifi.getConnectionInfo() == null) {
            return null;
        }
        int ip = wifi.getConnectionInfo().getIpAddress();
        // An address of 0 means no Wi-Fi connection, and the caller falls back to the loopback
        // address.
        if (ip == 0) {
            return null;
        }
        // The address is stored little-endian: the lowest byte is the first part.
        return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >> 24) & 0xff);
    }

    public String getWifiUrl() {
        return "http://" + host + ":" + port + PATH;
    }

    public void setStreaming(boolean streaming) {
        this.streaming = streaming;
    }

    public void start() {
        // A second start while the thread is alive does nothing.
        if (thread != null && thread.isAlive()) {
            return;
        }
        // stop() closes the socket, so starting again needs a fresh bind on the same host and
        // port.
        if (serverSocket.isClosed()) {
            try {
                serverSocket = new ServerSocket(port, 1, InetAddress.getByName(host));
                serverSocket.setSoTimeout(ACCEPT_TIMEOUT_MS);
            } catch (IOException e) {
                Timber.e("Virtual source cannot bind: " + e);
                // A failed bind leaves no thread running and running unchanged.
                return;
            }
        }
        // running is set before the thread starts, or run() could see false and exit at once.
        running = true;
        thread = new Thread(this, TAG);
        thread.start();
    }

    /** Stops serving, closes the server socket and waits for the serving thread to end. */
    public void stop() {
        // running is cleared first, so both loops end and the IOException from the closed socket
        // is not logged.
        running = false;
        try {
            // Closing the server socket makes a blocked accept() fail at once.
            serverSocket.close();
        } catch (IOException e) {
        }
        // The volatile field is read once, so the null check and the close use the same socket.
        Socket client = current;
        if (client != null) {
            try {
                client.close();
            } catch (IOException e) {
            }
        }
        if (thread != null) {
            try {
                // If the join is interrupted, thread is still cleared even though it may be
                // running.
                thread.join();
            } catch (InterruptedException e) {
            }
            thread = null;
        }
    }

    @Override
    public void run() {
        while (running) {
            // try-with-resources closes the client however serve ends.
            try (Socket client = serverSocket.accept()) {
                // current is not cleared after a receiver leaves, so stop() may close an already
                // closed socket, which has no effect.
                current = client;
                Timber.d("Receiver connected from " + client.getInetAddress());
                serve(client);
                Timber.d("Receiver disconnected");
            } catch (SocketTimeoutException e) {
                // A read timeout inside serve is also a SocketTimeoutException and lands here.
                // Draining between clients makes a new receiver start from current audio.
                dropPending();
            } catch (IOException e) {
                // After stop() the closed sockets raise IOExceptions, which are not logged.
                if (running) {
                    Timber.e("Virtual source connection failed: " + e);
                }
            }
        }
    }

    /** Reads the request, answers with a WAV header and then streams the mixed PCM. */
    public final void serve(Socket client) throws IOException {
        // Turns off Nagle's delay so small PCM writes leave at once.
        client.setTcpNoDelay(true);
        // A receiver that never finishes its request must not hold the serving thread.
        client.setSoTimeout(5000);
        // Nothing in the request is checked; any method and path get the same response.
        readRequestHead(client.getInputStream());
        OutputStream out = client.getOutputStream();
        // With no Content-Length and Connection: close, the stream ends only when the socket
        // closes.
        String head = "HTTP/1.1 200 OK\r\n"
                + "Content-Type: audio/wav\r\n"
                + "Cache-Control: no-cache\r\n"
                + "Connection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.US_ASCII));
        out.write(wavHeader());
        out.flush();
        // The scratch array grows to the largest buffer seen and is reused after that.
        byte[] chunk = new byte[0];
        while (running) {
            ByteBuffer data = source.poll();
            // An empty queue means a 5 ms sleep. An interrupt ends serve, and run() closes the
            // client.
            if (data == null) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    return;
                }
                continue;
            }
            // With streaming off the receiver stays connected but gets no bytes.
            if (streaming) {
                // Example: 4096 bytes remaining give 2048 samples, and chunk grows to 4096 bytes
                // if smaller.
                int samples = data.remaining() / 2;
                if (chunk.length < samples * 2) {
                    chunk = new byte[samples * 2];
                }
                // WAV data is little-endian whatever the buffer's byte order.
                for (int i = 0; i < samples; i++) {
                    // getShort reads in the buffer's own order and advances its position.
                    short s = data.getShort();
                    // The low byte goes first, then the high byte; for s = 0x1234 that writes
                    // 0x34, 0x12.
                    chunk[2 * i] = (byte) s;
                    chunk[2 * i + 1] = (byte) (s >> 8);
                }
                // The buffer goes back before the write, so a blocked or failed write does not
                // keep it.
                source.recycle(data);
                // This write can block until the receiver reads; stop() breaks it by closing
                // current.
                out.write(chunk, 0, samples * 2);
            } else {
                source.recycle(data);
            }
        }
    }

    /** Skips the request line and headers up to the empty line. */
    public static void readRequestHead(InputStream in) throws IOException {
        // matched counts how much of CR LF CR LF has been seen in a row.
        int matched = 0;
        int b;
        // End of stream also ends the loop, leaving serve to answer anyway.
        while (matched < 4 && (b = in.read()) != -1) {
            // Even positions expect CR and odd positions expect LF. A full header ends with
            // matched at 4.
            if ((matched % 2 == 0 && b == '\r') || (matched % 2 == 1 && b == '\n')) {
                matched++;
            } else {
                // A CR that breaks the pattern can begin a new one. For example, after CR LF CR a
                // second CR sets matched to 1, and a following LF makes it 2.
                matched = b == '\r' ? 1 : 0;
            }
        }
    }

    /** RIFF/WAVE header for PCM of unknown length: both sizes are set to their maximum. */
    public static byte[] wavHeader() {
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // 44100 × 2 × 16 / 8 = 176400 bytes per second.
        int byteRate = SAMPLE_RATE * CHANNELS * BITS_PER_SAMPLE / 8;
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII));
        // The RIFF size is set to its maximum because the stream has no end.
        header.putInt(0xFFFFFFFF);
        header.put("WAVE".getBytes(StandardCharsets.US_ASCII));
        header.put("fmt ".getBytes(StandardCharsets.US_ASCII));
        // The fmt chunk is 16 bytes long, and format 1 is uncompressed PCM.
        header.putInt(16);
        header.putShort((short) 1);
        header.putShort((short) CHANNELS);
        header.putInt(SAMPLE_RATE);
        header.putInt(byteRate);
        // The block align is 2 × 16 / 8 = 4 bytes per stereo frame.
        header.putShort((short) (CHANNELS * BITS_PER_SAMPLE / 8));
        header.putShort((short) BITS_PER_SAMPLE);
        header.put("data".getBytes(StandardCharsets.US_ASCII));
        // The RIFF size counts 36 bytes ("WAVE", the fmt chunk with its 8-byte head, and the data
        // chunk's 8-byte head) plus the data. The maximum RIFF size therefore leaves 0xFFFFFFFF -
        // 36 for the data.
        header.putInt(0xFFFFFFFF - 36);
        // All 44 bytes of the backing array are filled, so the whole array is the header.
        return header.array();
    }

    /** Drops the mixed audio that no receiver is there to take. */
    public final void dropPending() {
        ByteBuffer data;
        // The loop empties the queue completely and returns each buffer for reuse.
        while ((data = source.poll()) != null) {
            source.recycle(data);
        }
    }
}
