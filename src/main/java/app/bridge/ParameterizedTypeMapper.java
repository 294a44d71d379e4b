/*
 * Kotlin one-argument function, shared through INSTANCE, that casts its input to ParameterizedType
 * and returns ReflectClassUtilKt.c for it; other non-null inputs raise ClassCastException.
 */
package app.bridge;

import java.lang.reflect.ParameterizedType;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;

public class ParameterizedTypeMapper implements Function1 {
   public static final ParameterizedTypeMapper INSTANCE =
      new ParameterizedTypeMapper(0);

   public ParameterizedTypeMapper() {
   }

   @Override
   public Object invoke(Object type) {
      return ReflectClassUtilKt.c((ParameterizedType) type);
   }

   public ParameterizedTypeMapper(int i) {
   }
}
