/*
 * Records a cancellation as a required integer num and an optional subject string, and converts it
 * through kotlinx.serialization. Cancelled.$serializer gives num index 0 and subject index 1.
 * deserialize gathers both into locals and a presence mask, and the Cancelled constructor checks
 * that num arrived and puts "" in subject when subject did not. Encoding always writes num and
 * writes subject only when it differs from its default.
 */
package ru.valbelor.widget;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class Cancelled {
   public static final CancelledCompanion Companion = new CancelledCompanion();
   public final int num;
   public final String subject;

   // bit n of seen marks field n as present; num is required
   public Cancelled(int seen, String subject, int num) {
      // Only bit 0 is tested: seen 2 (subject only) gives 0 and fails, while seen 1 succeeds with
      // subject set to "".
      if (1 != (seen & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.num = num;
         if ((seen & 2) == 0) {
            this.subject = "";
         } else {
            this.subject = subject;
         }
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Cancelled)) {
         return false;
      } else {
         // num is compared first, then subject.
         if (this.num != ((Cancelled)other).num) {
            return false;
         } else if (!Intrinsics.areEqual(this.subject, ((Cancelled)other).subject)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Integer.hashCode(num) is num itself, so num 3, for example, adds 93 to the subject hash;
      // both fields used by equals feed in, so equal objects hash alike.
      return this.subject.hashCode() + Integer.hashCode(this.num) * 31;
   }

   @Override
   public final String toString() {
      return "Cancelled(num=" + this.num + ", subject=" + this.subject + ")";
   }

   public static final class $serializer implements GeneratedSerializer {
      public static final int $stable = 0;
      public static final $serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      static {
         $serializer serializer = new $serializer();
         INSTANCE = serializer;
         PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor(
            "ru.valbelor.widget.Cancelled", serializer, 2
         );
         // Index 0 is num and index 1 is subject, while the constructor takes (seen, subject,
         // num), so callers pass them in the reverse of this order.
         pluginDescriptor.addElement("num", false);
         pluginDescriptor.addElement("subject", true);
         descriptor = pluginDescriptor;
      }

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         KSerializer intSerializer = IntSerializer.INSTANCE;
         KSerializer stringSerializer = StringSerializer.INSTANCE;
         return new KSerializer[]{intSerializer, stringSerializer};
      }

      @Override
      public final Cancelled deserialize(Decoder decoder) {
         decoder.getClass();
         SerialDescriptor desc = descriptor;
         CompositeDecoder input = decoder.beginStructure(desc);
         boolean reading = true;
         String subject = null;
         int num = 0;
         int seen = 0;

         // The loop ends when decodeElementIndex returns -1; each known index sets its bit (1 for
         // num, 2 for subject), and any other index throws UnknownFieldException.
         while (reading) {
            int index = input.decodeElementIndex(desc);
            if (index == -1) {
               reading = false;
            } else if (index != 0) {
               if (index != 1) {
                  throw new UnknownFieldException(index);
               }

               subject = input.decodeStringElement(desc, 1);
               seen |= 2;
            } else {
               num = input.decodeIntElement(desc, 0);
               seen |= 1;
            }
         }

         input.endStructure(desc);
         // subject goes before num to match the constructor signature; a missing num surfaces as
         // the constructor's exception, after endStructure has already run.
         return new Cancelled(seen, subject, num);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public final void serialize(Encoder encoder, Cancelled cancelled) {
         encoder.getClass();
         // These getClass() calls act as null checks on encoder and cancelled before the structure
         // opens.
         cancelled.getClass();
         SerialDescriptor desc = descriptor;
         CompositeEncoder output = encoder.beginStructure(desc);
         int num = cancelled.num;
         String subject = cancelled.subject;
         // num is required, so it is always written, at index 0.
         output.encodeIntElement(desc, 0, num);
         // subject is left out when it equals "" unless output.shouldEncodeElementDefault(desc) is true. Reading it back
         // without subject yields "" again.
         if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(subject, "")) {
            output.encodeStringElement(desc, 1, subject);
         }
         output.endStructure(desc);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         // Casts the untyped value; an argument that is not a Cancelled throws ClassCastException.
         serialize(encoder, (Cancelled)value);
      }
   }
}
