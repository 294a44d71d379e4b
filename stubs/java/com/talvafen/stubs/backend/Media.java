// Part of the local replacement of the SDK's REST backend, for running and testing on this machine:
// media it serves itself, generated in code - silent MP3 audio, a live stream of it (progressive
// behind an .m3u pointer for the radio player, HLS for the video player), solid colour PNG images
// and small PDF files.
package com.talvafen.stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import static com.talvafen.stubs.backend.Http.ApiException;
import static com.talvafen.stubs.backend.Http.Auth;
import static com.talvafen.stubs.backend.Http.Req;
import static com.talvafen.stubs.backend.Http.Resp;

final class Media {

    /** MPEG-1 Layer III, 32 kbit/s, 48 kHz, mono: 96-byte frames of 1152 samples (24 ms). */
    private static final byte[] MP3_HEADER = {(byte) 0xFF, (byte) 0xFB, (byte) 0x14, (byte) 0xC0};
    private static final int MP3_FRAME_BYTES = 96;
    private static final int FRAME_MILLIS = 24;
    private static final int SEGMENT_SECONDS = 6;
    private static final int LIVE_WINDOW = 5;
    /** Length of one progressive live stream response. */
    private static final int LIVE_STREAM_SECONDS = 3600;

    private final Content content;

    Media(Content content) {
        this.content = content;
    }

    void register(Http.Router r) {
        r.add("GET", "/media/audio/{file}", Auth.NONE, this::audio);
        r.add("GET", "/media/live/{file}", Auth.NONE, this::livePlaylist);
        r.add("GET", "/media/live/{id}/{segment}", Auth.NONE, this::liveSegment);
        r.add("GET", "/media/image/{file}", Auth.NONE, this::image);
        r.add("GET", "/media/pdf/{file}", Auth.NONE, this::pdf);
    }

    /** A track's audio ({trackId}.mp3, as long as the track) or silence.mp3?seconds=N. */
    private Resp audio(Req req) {
        String file = req.param("file");
        if (!file.endsWith(".mp3")) throw ApiException.notFound();
        String name = file.substring(0, file.length() - 4);
        int seconds;
        if (name.equals("silence")) {
            seconds = Math.min(Math.max(req.queryInt("seconds", 5), 1), 3600);
        } else {
            JsonObject track;
            try {
                track = content.tracks.get(Integer.parseInt(name));
            } catch (NumberFormatException e) {
                track = null;
            }
            if (track == null) throw ApiException.notFound();
            seconds = Math.max(1, Http.integer(track, "duration_s", 1));
        }
        return Resp.bytes("audio/mpeg", silentMp3(seconds * 1000 / FRAME_MILLIS, null))
                .header("Accept-Ranges", "bytes");
    }

    /**
     * {id}.m3u: a pointer whose one line is the station's progressive stream; {id}.m3u8: a sliding
     * live HLS playlist of 6-second MP3 segments, numbered by the clock.
     */
    private Resp livePlaylist(Req req) {
        String file = req.param("file");
        if (file.endsWith(".m3u")) {
            int id = liveId(file.substring(0, file.length() - 4));
            return Resp.bytes("audio/x-mpegurl", ("#EXTM3U\n{{server}}/media/live/" + id + "/stream.mp3\n")
                    .getBytes(StandardCharsets.UTF_8)).header("Cache-Control", "no-cache");
        }
        if (!file.endsWith(".m3u8")) throw ApiException.notFound();
        int id = liveId(file.substring(0, file.length() - 5));
        long newest = System.currentTimeMillis() / 1000 / SEGMENT_SECONDS;
        long first = newest - LIVE_WINDOW + 1;
        StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS + "\n");
        sb.append("#EXT-X-MEDIA-SEQUENCE:").append(first).append('\n');
        for (long s = first; s <= newest; s++) {
            sb.append("#EXTINF:").append(SEGMENT_SECONDS).append(".000,\n").append(id).append('/').append(s).append(".mp3\n");
        }
        return Resp.bytes("application/vnd.apple.mpegurl", sb.toString().getBytes(StandardCharsets.UTF_8))
                .header("Cache-Control", "no-cache");
    }

    private Resp liveSegment(Req req) {
        liveId(req.param("id"));
        String seg = req.param("segment");
        if (seg.equals("stream.mp3")) return Resp.bytes("audio/mpeg", silentMp3(LIVE_STREAM_SECONDS * 1000 / FRAME_MILLIS, null));
        if (!seg.endsWith(".mp3")) throw ApiException.notFound();
        long sequence;
        try {
            sequence = Long.parseLong(seg.substring(0, seg.length() - 4));
        } catch (NumberFormatException e) {
            throw ApiException.notFound();
        }
        long timestamp90k = (sequence * SEGMENT_SECONDS * 90_000L) & 0x1FFFFFFFFL;
        return Resp.bytes("audio/mpeg", silentMp3(SEGMENT_SECONDS * 1000 / FRAME_MILLIS, timestamp90k));
    }

    private int liveId(String text) {
        try {
            int id = Integer.parseInt(text);
            JsonObject p = content.playlists.get(id);
            if (p != null && content.isLive(p)) return id;
        } catch (NumberFormatException ignored) {
            // falls through to 404
        }
        throw ApiException.notFound();
    }

    /**
     * Silent MPEG audio frames; with a timestamp they are preceded by the ID3 PRIV tag HLS uses for
     * packed audio segments.
     */
    static byte[] silentMp3(int frames, Long timestamp90k) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(frames * MP3_FRAME_BYTES + 80);
        if (timestamp90k != null) {
            byte[] owner = "com.apple.streaming.transportStreamTimestamp\0".getBytes(StandardCharsets.ISO_8859_1);
            int frameSize = owner.length + 8;
            int tagSize = 10 + frameSize;
            out.writeBytes(new byte[]{'I', 'D', '3', 3, 0, 0});
            out.writeBytes(new byte[]{(byte) ((tagSize >> 21) & 0x7F), (byte) ((tagSize >> 14) & 0x7F),
                    (byte) ((tagSize >> 7) & 0x7F), (byte) (tagSize & 0x7F)});
            out.writeBytes(new byte[]{'P', 'R', 'I', 'V'});
            out.writeBytes(new byte[]{(byte) (frameSize >> 24), (byte) (frameSize >> 16), (byte) (frameSize >> 8), (byte) frameSize, 0, 0});
            out.writeBytes(owner);
            for (int i = 7; i >= 0; i--) out.write((int) (timestamp90k >> (8 * i)));
        }
        byte[] frame = new byte[MP3_FRAME_BYTES];
        System.arraycopy(MP3_HEADER, 0, frame, 0, MP3_HEADER.length);
        for (int i = 0; i < frames; i++) out.writeBytes(frame);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- images

    /** A 64x64 PNG in a colour derived from the file name. */
    private Resp image(Req req) {
        String file = req.param("file");
        if (!file.endsWith(".png")) throw ApiException.notFound();
        int[] rgb = hueColour((file.hashCode() >>> 8) % 360);
        return Resp.bytes("image/png", png(64, 64, rgb[0], rgb[1], rgb[2]))
                .header("Cache-Control", "max-age=86400");
    }

    /** A muted colour of the given hue (saturation 0.45, brightness 0.75). */
    static int[] hueColour(int hue) {
        double v = 0.75 * 255;
        double c = v * 0.45;
        double x = c * (1 - Math.abs((hue / 60.0) % 2 - 1));
        double m = v - c;
        double[][] sector = {{c, x, 0}, {x, c, 0}, {0, c, x}, {0, x, c}, {x, 0, c}, {c, 0, x}};
        double[] s = sector[Math.min(hue / 60, 5)];
        return new int[]{(int) Math.round(s[0] + m), (int) Math.round(s[1] + m), (int) Math.round(s[2] + m)};
    }

    static byte[] png(int width, int height, int r, int g, int b) {
        byte[] raw = new byte[height * (1 + width * 3)];
        for (int y = 0; y < height; y++) {
            int row = y * (1 + width * 3);
            for (int x = 0; x < width; x++) {
                raw[row + 1 + x * 3] = (byte) r;
                raw[row + 2 + x * 3] = (byte) g;
                raw[row + 3 + x * 3] = (byte) b;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        byte[] ihdr = new byte[13];
        putInt(ihdr, 0, width);
        putInt(ihdr, 4, height);
        ihdr[8] = 8;
        ihdr[9] = 2;
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] len = new byte[4];
        putInt(len, 0, data.length);
        out.writeBytes(len);
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        byte[] c = new byte[4];
        putInt(c, 0, (int) crc.getValue());
        out.writeBytes(c);
    }

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) (v >> 24);
        b[at + 1] = (byte) (v >> 16);
        b[at + 2] = (byte) (v >> 8);
        b[at + 3] = (byte) v;
    }

    // ---------------------------------------------------------------- PDFs

    /** An e-paper issue as a PDF with one page per entry of its "pages". */
    private Resp pdf(Req req) {
        String file = req.param("file");
        if (!file.endsWith(".pdf")) throw ApiException.notFound();
        JsonObject p;
        try {
            p = content.pdfs.get(Integer.parseInt(file.substring(0, file.length() - 4)));
        } catch (NumberFormatException e) {
            p = null;
        }
        if (p == null) throw ApiException.notFound();
        List<String> pages = new ArrayList<>();
        if (p.has("pages")) for (JsonElement e : p.getAsJsonArray("pages")) pages.add(e.getAsString());
        if (pages.isEmpty()) pages.add(Http.str(p, "title", ""));
        return Resp.bytes("application/pdf", pdf(pages));
    }

    static byte[] pdf(List<String> pages) {
        int n = pages.size();
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < n; i++) kids.append(4 + 2 * i).append(" 0 R ");
        objects.add("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + n + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int i = 0; i < n; i++) {
            String text = pages.get(i).replaceAll("[^\\x20-\\x7E]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
            String stream = "BT /F1 24 Tf 60 760 Td (" + text + ") Tj ET\nBT /F1 12 Tf 60 730 Td (Page " + (i + 1) + " of " + n + ") Tj ET";
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * i) + " 0 R >>");
            objects.add("<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream");
        }
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(sb.length());
            sb.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) sb.append(String.format("%010d 00000 n \n", off));
        sb.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
