/*
 * Iterates the collection returned by zzeu.a(source) and casts each element to String; remove
 * always throws UnsupportedOperationException.
 */
package app.bridge;

import com.google.android.gms.internal.wearable.zzeu;

import java.util.Iterator;

public final class StringIterator implements Iterator {
   public final Iterator iterator;
   public final zzeu source;

   public StringIterator(zzeu source) {
      this.source = source;
      this.iterator = zzeu.a(source).iterator();
   }

   @Override
   public final boolean hasNext() {
      return this.iterator.hasNext();
   }

   @Override
   public final Object next() {
      // A non-String element surfaces here as ClassCastException.
      return (String)this.iterator.next();
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException();
   }
}
