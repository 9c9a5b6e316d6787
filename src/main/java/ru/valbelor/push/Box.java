/*
 * Holds a list of items and converts it to and from a structured format through
 * kotlinx.serialization. Box.$serializer describes one optional element, "items", whose element
 * serializer lives in the lazily built Box.serializers array. childSerializers, deserialize and
 * serialize all read that same slot, so the list serializer is built once, on first use. Decoding
 * collects the element and a presence mask into locals and hands both to the Box constructor,
 * which applies the empty-list default. Encoding leaves out a list equal to EmptyList, so such a
 * Box round-trips through a missing element.
 */
package ru.valbelor.push;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.collections.EmptyList;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.Lazy;
import unnamed.LazyInit;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class Box {
   public static final BoxCompanion Companion;
   /**
    * Slot 0 holds the serializer for items; with PUBLICATION mode, threads racing on the first
    * read may each run the initializer, but all of them get the first stored value.
    */
   public static final Lazy[] serializers;
   public final List items;

   // bit 0 of seen is set when items was present in the input
   public Box(int seen, List items) {
      if ((seen & 1) == 0) {
         this.items = EmptyList.INSTANCE;
      } else {
         this.items = items;
      }
   }

   static {
      LazyInit initializer = new LazyInit((byte)1);
      // The list serializer is not created here; getValue() on this Lazy runs the initializer the
      // first time a serializer method needs it.
      serializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer)};
      Companion = new BoxCompanion();
   }

   /**
    * Equality rests on items alone, compared with Intrinsics.areEqual, so two Boxes holding equal
    * lists are equal even when the lists are different instances.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Box)) {
         return false;
      } else {
         if (!Intrinsics.areEqual(this.items, ((Box)other).items)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Uses the same single field as equals, so equal Boxes always hash alike.
      return this.items.hashCode();
   }

   @Override
   public final String toString() {
      return "Box(items=" + this.items + ")";
   }

   public static final class $serializer implements GeneratedSerializer {
      public static final int $stable = 0;
      public static final $serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      static {
         $serializer serializer = new $serializer();
         INSTANCE = serializer;
         PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor(
            "ru.valbelor.push.Box", serializer, 1
         );
         // true marks the element optional, which matches the constructor default; this call's
         // position makes "items" index 0, the index deserialize and serialize use.
         pluginDescriptor.addElement("items", true);
         descriptor = pluginDescriptor;
      }

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         return new KSerializer[]{(KSerializer)Box.serializers[0].getValue()};
      }

      @Override
      public final Box deserialize(Decoder decoder) {
         decoder.getClass();
         SerialDescriptor desc = descriptor;
         CompositeDecoder input = decoder.beginStructure(desc);
         Lazy[] serializers = Box.serializers;
         // reading drops to false once decodeElementIndex returns -1, the end of the structure;
         // the next loop pass then closes the structure and builds the Box.
         boolean reading = true;
         int seen = 0;
         List items = null;

         while (true) {
            int index;
            if (reading) {
               index = input.decodeElementIndex(desc);
            } else {
               input.endStructure(desc);
               return new Box(seen, items);
            }

            // Index 0 is the only known element, so any other index, for example 1, aborts
            // decoding with UnknownFieldException.
            if (index != -1) {
               if (index != 0) {
                  throw new UnknownFieldException(index);
               }

               // The current items value is passed as previousValue, so a repeated "items" element
               // receives the earlier result; setting seen to 1 tells the constructor to use the
               // decoded list.
               items = (List)input.decodeSerializableElement(desc, 0, (KSerializer)serializers[0].getValue(), items);
               seen = 1;
            } else {
               reading = false;
            }
         }
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public final void serialize(Encoder encoder, Box box) {
         // These getClass() calls throw NullPointerException when encoder or box is null, before
         // any structure is opened.
         encoder.getClass();
         box.getClass();
         List items = box.items;
         SerialDescriptor desc = descriptor;
         CompositeEncoder output = encoder.beginStructure(desc);
         Lazy[] serializers = Box.serializers;
         // items is skipped when it equals EmptyList unless output.shouldEncodeElementDefault(desc) is true. A reader then
         // restores it as EmptyList through the constructor default.
         if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(items, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(desc, 0, (KSerializer)serializers[0].getValue(), items);
         }
         output.endStructure(desc);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         // Bridges the untyped KSerializer signature; a value that is not a Box fails the cast
         // with ClassCastException.
         serialize(encoder, (Box)value);
      }
   }
}
