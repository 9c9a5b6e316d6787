/*
 * Returns the shared Notice serializer instance for callers that need a KSerializer.
 */
package ru.valbelor.push;

import kotlinx.serialization.KSerializer;

public final class NoticeCompanion {
   public final KSerializer serializer() {
      return Notice.$serializer.INSTANCE;
   }
}
