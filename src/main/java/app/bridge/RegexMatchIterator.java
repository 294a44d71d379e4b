/*
 * Supplies separator positions to RegexIteratorBase from the Matcher held by the pattern, which
 * must be a MatcherHolder.
 */
package app.bridge;

import com.google.android.gms.internal.ads.zzfuo;
import com.google.android.gms.internal.ads.zzfvr;

import java.util.regex.Matcher;

public final class RegexMatchIterator extends RegexIteratorBase {
   public final zzfuo pattern;

   public RegexMatchIterator(zzfvr splitter, CharSequence input, zzfuo pattern) {
      super(splitter, input);
      this.pattern = pattern;
   }

   @Override
   public final int separatorEnd(int start) {
      // Reports the end of the last match, so a preceding separatorStart must have found one;
      // otherwise Matcher.end() throws IllegalStateException.
      return ((MatcherHolder)this.pattern).matcher.end();
   }

   @Override
   public final int separatorStart(int start) {
      Matcher matcher = ((MatcherHolder)this.pattern).matcher;
      return matcher.find(start) ? matcher.start() : -1;
   }
}
