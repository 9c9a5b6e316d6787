/*
 * Carries one notice, made of a numeric id, a kind, a title, an optional body and an optional
 * nullable url, and converts it through kotlinx.serialization. Notice.$serializer fixes element
 * indices 0 to 4 in descriptor order, and childSerializers, deserialize and serialize all follow
 * that order. Decoding fills locals plus a bit mask, one bit per element; the Notice constructor
 * rejects input lacking any of the first three elements and fills defaults for the last two.
 * Encoding always writes id, kind and title and drops body and url when they hold their defaults.
 */
package ru.valbelor.push;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.Hashing;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class Notice {
   public static final NoticeCompanion Companion;
   public final String body;
   public final long id;
   public final String kind;
   public final String title;
   public final String url;

   // bit n of seen marks field n as present; id, kind and title are required
   public Notice(int seen, long id, String kind, String title, String body, String url) {
      // seen & 7 keeps bits 0 to 2. For example, seen 13 (id, title and body present) gives 5, not
      // 7, so kind is reported missing through throwMissingFieldException.
      if (7 != (seen & 7)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.id = id;
         this.kind = kind;
         this.title = title;
         if ((seen & 8) == 0) {
            this.body = "";
         } else {
            this.body = body;
         }

         if ((seen & 16) == 0) {
            // url is nullable, so an absent url and an explicitly decoded null both end up null
            // here.
            this.url = null;
         } else {
            this.url = url;
         }
      }
   }

   static {
      Companion = new NoticeCompanion();
   }

   /**
    * Fields are compared in descriptor order and the first difference returns false; url may be
    * null on either side because Intrinsics.areEqual accepts null.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Notice)) {
         return false;
      } else {
         if (this.id != ((Notice)other).id) {
            return false;
         } else if (!Intrinsics.areEqual(this.kind, ((Notice)other).kind)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, ((Notice)other).title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.body, ((Notice)other).body)) {
            return false;
         } else if (!Intrinsics.areEqual(this.url, ((Notice)other).url)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Starts from the id hash times 31, then folds in kind, title and body through
      // Hashing.combine in declaration order, passing 31 each time; url is added last and
      // contributes 0 when null.
      int result = Hashing.combine(Hashing.combine(Hashing.combine(Long.hashCode(this.id) * 31, this.kind, 31), this.title, 31), this.body, 31);
      String url = this.url;
      int urlHash;
      if (url == null) {
         urlHash = 0;
      } else {
         urlHash = url.hashCode();
      }

      return result + urlHash;
   }

   @Override
   public final String toString() {
      return "Notice(id=" + this.id + ", kind=" + this.kind + ", title=" + this.title + ", body=" + this.body + ", url=" + this.url + ")";
   }

   public static final class $serializer implements GeneratedSerializer {
      public static final int $stable = 0;
      public static final $serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      static {
         $serializer serializer = new $serializer();
         INSTANCE = serializer;
         PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor(
            "ru.valbelor.push.Notice", serializer, 5
         );
         // false marks id, kind and title required and true marks body and url optional; the call
         // order sets indices 0 to 4, which must match the switch cases in deserialize and the
         // mask bits 1, 2, 4, 8 and 16.
         pluginDescriptor.addElement("id", false);
         pluginDescriptor.addElement("kind", false);
         pluginDescriptor.addElement("title", false);
         pluginDescriptor.addElement("body", true);
         pluginDescriptor.addElement("url", true);
         descriptor = pluginDescriptor;
      }

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         // The url slot uses the nullable wrapper so that a null url can be written and read.
         KSerializer nullableString = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
         KSerializer string = StringSerializer.INSTANCE;
         return new KSerializer[]{LongSerializer.INSTANCE, string, string, string, nullableString};
      }

      @Override
      public final Notice deserialize(Decoder decoder) {
         decoder.getClass();
         SerialDescriptor desc = descriptor;
         CompositeDecoder input = decoder.beginStructure(desc);
         int seen = 0;
         // These placeholders are never stored: each element that stays absent is either rejected
         // by the constructor's mask check or replaced by its default.
         long id = 0L;
         String kind = null;
         String title = null;
         String body = null;
         String url = null;

         while (true) {
            // Elements may arrive in any order; each case sets its own bit, so seen records
            // presence no matter the order, and -1 ends the loop.
            int index = input.decodeElementIndex(desc);
            if (index != -1) {
               switch(index) {
               case 0:
                  id = input.decodeLongElement(desc, 0);
                  seen |= 1;
                  break;
               case 1:
                  kind = input.decodeStringElement(desc, 1);
                  seen |= 2;
                  break;
               case 2:
                  title = input.decodeStringElement(desc, 2);
                  seen |= 4;
                  break;
               case 3:
                  body = input.decodeStringElement(desc, 3);
                  seen |= 8;
                  break;
               case 4: {
                  // Passes the current url as previousValue and sets bit 16 even when the decoded
                  // value is null, so an explicit null counts as present.
                  url = (String)input.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, url);
                  seen |= 16;
                  break;
               }
               default:
                  // Any index outside 0 to 4 fails the whole decode.
                  throw new UnknownFieldException(index);
               }
            } else {
               input.endStructure(desc);
               return new Notice(seen, id, kind, title, body, url);
            }
         }
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public final void serialize(Encoder encoder, Notice notice) {
         encoder.getClass();
         // These getClass() calls throw NullPointerException for a null encoder or notice before
         // anything is written.
         notice.getClass();
         SerialDescriptor desc = descriptor;
         CompositeEncoder output = encoder.beginStructure(desc);
         long id = notice.id;
         String url = notice.url;
         String body = notice.body;
         // The required elements are written unconditionally, in index order 0, 1, 2.
         output.encodeLongElement(desc, 0, id);
         output.encodeStringElement(desc, 1, notice.kind);
         output.encodeStringElement(desc, 2, notice.title);
         // body and url are written only when output.shouldEncodeElementDefault(desc) is true or they differ from their
         // defaults, "" and null. Omitted ones come back as those same defaults.
         if (output.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(body, "")) {
            output.encodeStringElement(desc, 3, body);
         }

         if (output.shouldEncodeElementDefault(desc, 4) || url != null) {
            output.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, url);
         }
         output.endStructure(desc);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         // Casts the untyped value; an argument that is not a Notice throws ClassCastException.
         serialize(encoder, (Notice)value);
      }
   }
}
