/*
 * Static helpers, one for each put method of Guava's Hasher. Each passes its value unchanged to
 * the given Hasher and returns its result, so chained calls keep going through the same sink. None
 * of them add checks or keep state, so null handling and range errors come from the Hasher itself.
 */
package app.core;

import com.google.common.hash.Hasher;
import com.google.common.hash.PrimitiveSink;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class HasherDefaults {

   public static PrimitiveSink $default$putBoolean(final Hasher $this, final boolean value) {
      return $this.putBoolean(value);
   }

   public static PrimitiveSink $default$putByte(final Hasher $this, final byte b) {
      return $this.putByte(b);
   }

   public static PrimitiveSink $default$putBytes(final Hasher $this, final ByteBuffer bytes) {
      return $this.putBytes(bytes);
   }

   public static PrimitiveSink $default$putBytes(final Hasher $this, final byte[] bytes) {
      return $this.putBytes(bytes);
   }

   /**
    * offset and length are passed straight through, and any bounds checking is left to the Hasher.
    */
   public static PrimitiveSink $default$putBytes(final Hasher $this, final byte[] bytes, final int offset, final int length) {
      return $this.putBytes(bytes, offset, length);
   }

   public static PrimitiveSink $default$putChar(final Hasher $this, final char c) {
      return $this.putChar(c);
   }

   public static PrimitiveSink $default$putDouble(final Hasher $this, final double value) {
      return $this.putDouble(value);
   }

   public static PrimitiveSink $default$putFloat(final Hasher $this, final float value) {
      return $this.putFloat(value);
   }

   public static PrimitiveSink $default$putInt(final Hasher $this, final int i) {
      return $this.putInt(i);
   }

   public static PrimitiveSink $default$putLong(final Hasher $this, final long l) {
      return $this.putLong(l);
   }

   public static PrimitiveSink $default$putShort(final Hasher $this, final short s) {
      return $this.putShort(s);
   }

   /**
    * The charset decides which bytes are hashed, so the same text under two charsets can hash
    * differently.
    */
   public static PrimitiveSink $default$putString(final Hasher $this, final CharSequence charSequence, final Charset charset) {
      return $this.putString(charSequence, charset);
   }

   /**
    * Feeds the chars without any charset encoding, unlike the putString helper above.
    */
   public static PrimitiveSink $default$putUnencodedChars(final Hasher $this, final CharSequence charSequence) {
      return $this.putUnencodedChars(charSequence);
   }
}
