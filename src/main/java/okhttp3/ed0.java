/*
 * Declares a deprecated reader contract: seekTo takes a time in microseconds, getSeekMap may
 * return null, and read consumes an ExtractorInput, returning a long and possibly throwing
 * IOException.
 */
package okhttp3;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.SeekMap;

import java.io.IOException;

@Deprecated
public interface ed0 {

  void seekTo(long timeUs);

  @Nullable
  SeekMap getSeekMap();

  long read(ExtractorInput input) throws IOException;
}
