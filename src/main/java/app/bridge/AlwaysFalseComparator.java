/*
 * Implements a two-argument Kotlin function over declaration descriptors that always answers
 * false; INSTANCE is a shared instance.
 */
package app.bridge;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;

public class AlwaysFalseComparator implements Function2 {
   public static final AlwaysFalseComparator INSTANCE = new AlwaysFalseComparator(0);

   public AlwaysFalseComparator() {
   }

   @Override
   public Object invoke(Object first, Object second) {
      // Both casts run before the return, so any non-null argument that is not a
      // DeclarationDescriptor raises ClassCastException.
      DeclarationDescriptor firstDescriptor = (DeclarationDescriptor) first;
      DeclarationDescriptor secondDescriptor = (DeclarationDescriptor) second;
      return Boolean.FALSE;
   }

   public AlwaysFalseComparator(int i) {
   }
}
