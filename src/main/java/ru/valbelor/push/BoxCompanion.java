/*
 * Gives callers the one shared Box serializer, Box.$serializer.INSTANCE.
 */
package ru.valbelor.push;

import kotlinx.serialization.KSerializer;

public final class BoxCompanion {
   public final KSerializer serializer() {
      return Box.$serializer.INSTANCE;
   }
}
