/*
 * Describes one day as a date string, an integer weekday and two lists, pairs and cancelled, and
 * converts it through kotlinx.serialization. The two list serializers sit in the lazily built
 * Day.serializers array at the same indices, 2 and 3, as their elements in the descriptor. date
 * and weekday use the built-in String and Int serializers, so slots 0 and 1 stay null. deserialize
 * collects elements into locals and a four-bit presence mask; the Day constructor requires date
 * and weekday and puts EmptyList into each list that was absent. serialize always writes date and
 * weekday and omits a list that equals EmptyList.
 */
package ru.valbelor.widget;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.collections.EmptyList;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.Hashing;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.Lazy;
import unnamed.LazyInit;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class Day {
   public static final DayCompanion Companion = new DayCompanion();
   public final List cancelled;
   public final String date;
   public final List pairs;
   /**
    * Indexed like the descriptor; getValue() on null slot 0 or 1 would throw NullPointerException,
    * and only indices 2 and 3 are ever read.
    */
   public static final Lazy[] serializers;
   public final int weekday;

   // bit n of seen marks field n as present; date and weekday are required
   public Day(int seen, String date, int weekday, List pairs, List cancelled) {
      // seen & 3 keeps the date and weekday bits. For example, seen 13 (date, pairs and cancelled
      // present) gives 1, so weekday is reported missing.
      if (3 != (seen & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.date = date;
         this.weekday = weekday;
         // Both lists fall back to the one shared EmptyList instance.
         EmptyList emptyList = EmptyList.INSTANCE;
         if ((seen & 4) == 0) {
            this.pairs = emptyList;
         } else {
            this.pairs = pairs;
         }

         if ((seen & 8) == 0) {
            this.cancelled = emptyList;
         } else {
            this.cancelled = cancelled;
         }
      }
   }

   static {
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
      LazyInit pairsInitializer = new LazyInit((byte)8);
      LazyInit cancelledInitializer = new LazyInit((byte)9);
      // With PUBLICATION mode, concurrent first reads may each run an initializer, but every
      // caller then gets the first published serializer.
      serializers = new Lazy[]{null, null, LazyKt.lazy(mode, pairsInitializer), LazyKt.lazy(mode, cancelledInitializer)};
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Day)) {
         return false;
      } else {
         // Compared in the order date, weekday, pairs, cancelled; the lists compare by contents
         // through their own equals.
         if (!Intrinsics.areEqual(this.date, ((Day)other).date)) {
            return false;
         } else if (this.weekday != ((Day)other).weekday) {
            return false;
         } else if (!Intrinsics.areEqual(this.pairs, ((Day)other).pairs)) {
            return false;
         } else if (!Intrinsics.areEqual(this.cancelled, ((Day)other).cancelled)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The hash is built as ((date hash times 31, combined with weekday) plus pairs hash) times
      // 31 plus cancelled hash, so all four fields used by equals feed in.
      int dateHash = this.date.hashCode() * 31;
      int result = Hashing.combineInt(this.weekday, dateHash, 31);
      return this.cancelled.hashCode() + (result + this.pairs.hashCode()) * 31;
   }

   @Override
   public final String toString() {
      return "Day(date=" + this.date + ", weekday=" + this.weekday + ", pairs=" + this.pairs + ", cancelled=" + this.cancelled + ")";
   }

   public static final class $serializer implements GeneratedSerializer {
      public static final int $stable = 0;
      public static final $serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      static {
         $serializer serializer = new $serializer();
         INSTANCE = serializer;
         PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor(
            "ru.valbelor.widget.Day", serializer, 4
         );
         // Call order fixes the indices: date 0, weekday 1, pairs 2, cancelled 3. These match mask
         // bits 1, 2, 4 and 8 and, for the lists, slots 2 and 3 of Day.serializers.
         pluginDescriptor.addElement("date", false);
         pluginDescriptor.addElement("weekday", false);
         pluginDescriptor.addElement("pairs", true);
         pluginDescriptor.addElement("cancelled", true);
         descriptor = pluginDescriptor;
      }

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         Lazy[] serializers = Day.serializers;
         KSerializer stringSerializer = StringSerializer.INSTANCE;
         KSerializer intSerializer = IntSerializer.INSTANCE;
         // Asking for the child serializers forces both lazy list serializers to be created.
         return new KSerializer[]{stringSerializer, intSerializer, (KSerializer)serializers[2].getValue(), (KSerializer)serializers[3].getValue()};
      }

      @Override
      public final Day deserialize(Decoder decoder) {
         decoder.getClass();
         SerialDescriptor desc = descriptor;
         CompositeDecoder input = decoder.beginStructure(desc);
         Lazy[] serializers = Day.serializers;
         int seen = 0;
         int weekday = 0;
         String date = null;
         List pairs = null;
         List cancelled = null;
         boolean reading = true;

         while (true) {
            int index;
            if (reading) {
               // Elements may arrive in any order; -1 sets reading to false, and the next pass
               // closes the structure and constructs the Day.
               index = input.decodeElementIndex(desc);
            } else {
               input.endStructure(desc);
               return new Day(seen, date, weekday, pairs, cancelled);
            }

            if (index != -1) {
               if (index != 0) {
                  if (index != 1) {
                     if (index != 2) {
                        if (index != 3) {
                           throw new UnknownFieldException(index);
                        }

                        // The earlier cancelled value is passed as previousValue and bit 8 is set;
                        // pairs below follows the same pattern with bit 4.
                        cancelled = (List)input.decodeSerializableElement(desc, 3, (KSerializer)serializers[3].getValue(), cancelled);
                        seen |= 8;
                     } else {
                        pairs = (List)input.decodeSerializableElement(desc, 2, (KSerializer)serializers[2].getValue(), pairs);
                        seen |= 4;
                     }
                  } else {
                     // weekday keeps its placeholder 0 until it arrives; if bit 2 is never set,
                     // the constructor rejects the whole object.
                     weekday = input.decodeIntElement(desc, 1);
                     seen |= 2;
                  }
               } else {
                  date = input.decodeStringElement(desc, 0);
                  seen |= 1;
               }
            } else {
               reading = false;
            }
         }
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public final void serialize(Encoder encoder, Day day) {
         encoder.getClass();
         day.getClass();
         SerialDescriptor desc = descriptor;
         CompositeEncoder output = encoder.beginStructure(desc);
         Lazy[] serializers = Day.serializers;
         String date = day.date;
         List cancelled = day.cancelled;
         List pairs = day.pairs;
         // date and weekday are required and always written, in index order.
         output.encodeStringElement(desc, 0, date);
         output.encodeIntElement(desc, 1, day.weekday);
         // shouldEncodeElementDefault is asked per element index, once here for pairs and again
         // below for cancelled.
         boolean encodeDefaults = output.shouldEncodeElementDefault(desc, 2);
         EmptyList emptyList = EmptyList.INSTANCE;
         // Each list is written only when output.shouldEncodeElementDefault(desc) is true or it is not equal to EmptyList.
         // An empty list is therefore omitted and restored as EmptyList on read.
         if (encodeDefaults || !Intrinsics.areEqual(pairs, emptyList)) {
            output.encodeSerializableElement(desc, 2, (KSerializer)serializers[2].getValue(), pairs);
         }

         if (output.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(cancelled, emptyList)) {
            output.encodeSerializableElement(desc, 3, (KSerializer)serializers[3].getValue(), cancelled);
         }
         output.endStructure(desc);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         // Casts the untyped value; an argument that is not a Day throws ClassCastException.
         serialize(encoder, (Day)value);
      }
   }
}
