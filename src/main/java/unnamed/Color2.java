/*
 * Wraps a packed 64-bit color and offers static helpers that read the channels, alpha and color
 * space straight from the long. The low six bits index ColorSpaces.spacesById and also choose the
 * channel layout: either 8-bit bytes, or 16-bit half floats with a 10-bit alpha. convert finds or
 * builds a ColorConnector for the source and target spaces and caches it by id pair. toString
 * joins the four channel getters with the space name.
 */
package unnamed;

public final class Color2 {
   public static final int Unspecified = 0;
   public static final long Black;
   public static final long Gray;
   public static final long White;
   public static final long Red;
   public static final long Blue;
   public static final long Transparent;
   public static final long UnspecifiedColor;
   public final long packedValue;

   static {
      Black = ColorFactory.fromArgbLong(4278190080L);
      ColorFactory.fromArgbLong(4282664004L);
      Gray = ColorFactory.fromArgbLong(4287137928L);
      ColorFactory.fromArgbLong(4291611852L);
      White = ColorFactory.fromArgbLong(4294967295L);
      Red = ColorFactory.fromArgbLong(4294901760L);
      ColorFactory.fromArgbLong(4278255360L);
      Blue = ColorFactory.fromArgbLong(4278190335L);
      ColorFactory.fromArgbLong(4294967040L);
      ColorFactory.fromArgbLong(4278255615L);
      ColorFactory.fromArgbLong(4294902015L);
      Transparent = ColorFactory.fromArgbInt(0);
      UnspecifiedColor = ColorFactory.fromComponents(0.0F, 0.0F, 0.0F, 0.0F, ColorSpaces.Unspecified);
   }

   public Color2(long packedValue) {
      this.packedValue = packedValue;
   }

   public static final long convert(long color, ColorSpace target) {
      ColorSpace source = getColorSpace(color);
      int sourceId = source.id;
      int targetId = target.id;
      ColorConnector connector;
      // A negative id on either side makes the OR negative, so such pairs skip the cache and build
      // a new connector on every call.
      if ((sourceId | targetId) < 0) {
         connector = ColorConnectors.connect(source, target);
      } else {
         // Connectors between known spaces are cached under both ids packed into one key
         IntKeyedCache cache = ConnectorCache.connectors;
         // The target id is shifted past the low six bits, so source 1 and target 2 give key 1 |
         // 128 = 129; keys stay distinct while source ids fit in six bits.
         int key = sourceId | targetId << 6;
         Object cached = cache.get(key);
         if (cached == null) {
            cached = ColorConnectors.connect(source, target);
            cache.put(key, cached);
         }
         connector = (ColorConnector) cached;
      }
      return connector.convert(color);
   }

   /**
    * Keeps the red, green, blue and color space of color and replaces only alpha; alpha comes
    * first in the arguments.
    */
   public static long copy(float alpha, long color) {
      return ColorFactory.fromComponents(getRed(color), getGreen(color), getBlue(color), alpha, getColorSpace(color));
   }

   public static final boolean packedEquals(long first, long second) {
      return first == second;
   }

   public static final ColorSpace getColorSpace(long color) {
      float[] values = ColorSpaces.lookupValues;
      return ColorSpaces.spacesById[(int)(color & 63L)];
   }

   // Zero low six bits mean 8-bit sRGB channels; otherwise the channels are half floats
   public static final float getRed(long color) {
      // In this layout red is the byte at bits 48 to 55, divided by 255.
      if ((63L & color) == 0L) {
         return (float)UiUtils.bitsToDouble(color >>> 48 & 255L) / 255.0F;
      }
      // Otherwise red is an IEEE half float in bits 48 to 63 (one sign, five exponent and ten
      // mantissa bits), widened here by hand to a 32-bit float.
      short half = (short)((int)(color >>> 48 & 65535L));
      int sign = 0x8000 & half;
      int exponent = (0xffff & half) >>> 10 & 0x1f;
      int mantissa = half & 0x3ff;
      int bits;
      if (exponent == 0) {
         // Exponent zero with a nonzero mantissa is a subnormal half and takes its own path, with
         // the sign applied afterwards; a zero mantissa falls through as a signed zero.
         if (mantissa != 0) {
            float value = Float.intBitsToFloat(mantissa + 1056964608) - FloatConstants.HALF_VALUE;
            if (sign == 0) {
               return value;
            }
            return -value;
         }
         exponent = 0;
         bits = 0;
      } else {
         // The ten mantissa bits move up by 13 to fill the float's 23-bit field.
         bits = mantissa << 13;
         if (exponent == 31) {
            // Exponent 31 marks infinity or NaN and becomes the float's all-ones exponent, with
            // bit 22 set when a NaN payload is present.
            exponent = 255;
            if (bits != 0) {
               bits |= 0x400000;
            }
         } else {
            // Rebias from 15 to 127: half 0x3C00 has exponent 15 and mantissa 0, giving float
            // exponent 127, which is 1.0.
            exponent += 112;
         }
      }
      // sign << 16 moves the half's bit 15 to float bit 31.
      return Float.intBitsToFloat(exponent << 23 | sign << 16 | bits);
   }

   /**
    * Same decoding as getRed, reading the byte at bits 40 to 47 or the half float at bits 32 to
    * 47.
    */
   public static final float getGreen(long color) {
      if ((63L & color) == 0L) {
         return (float)UiUtils.bitsToDouble(color >>> 40 & 255L) / 255.0F;
      }
      short half = (short)((int)(color >>> 32 & 65535L));
      int sign = 0x8000 & half;
      int exponent = (0xffff & half) >>> 10 & 0x1f;
      int mantissa = half & 0x3ff;
      int bits;
      if (exponent == 0) {
         if (mantissa != 0) {
            float value = Float.intBitsToFloat(mantissa + 1056964608) - FloatConstants.HALF_VALUE;
            if (sign == 0) {
               return value;
            }
            return -value;
         }
         exponent = 0;
         bits = 0;
      } else {
         bits = mantissa << 13;
         if (exponent == 31) {
            exponent = 255;
            if (bits != 0) {
               bits |= 0x400000;
            }
         } else {
            exponent += 112;
         }
      }
      return Float.intBitsToFloat(exponent << 23 | sign << 16 | bits);
   }

   /**
    * Same decoding as getRed, reading the byte at bits 32 to 39 or the half float at bits 16 to
    * 31.
    */
   public static final float getBlue(long color) {
      if ((63L & color) == 0L) {
         return (float)UiUtils.bitsToDouble(color >>> 32 & 255L) / 255.0F;
      }
      short half = (short)((int)(color >>> 16 & 65535L));
      int sign = 0x8000 & half;
      int exponent = (0xffff & half) >>> 10 & 0x1f;
      int mantissa = half & 0x3ff;
      int bits;
      if (exponent == 0) {
         if (mantissa != 0) {
            float value = Float.intBitsToFloat(mantissa + 1056964608) - FloatConstants.HALF_VALUE;
            if (sign == 0) {
               return value;
            }
            return -value;
         }
         exponent = 0;
         bits = 0;
      } else {
         bits = mantissa << 13;
         if (exponent == 31) {
            exponent = 255;
            if (bits != 0) {
               bits |= 0x400000;
            }
         } else {
            exponent += 112;
         }
      }
      return Float.intBitsToFloat(exponent << 23 | sign << 16 | bits);
   }

   /**
    * Alpha is the top byte over 255 in the byte layout, or otherwise a 10-bit field at bits 6 to
    * 15 over 1023, so 1023 gives 1.0.
    */
   public static final float getAlpha(long color) {
      float divisor;
      if ((63L & color) == 0L) {
         divisor = 255.0F;
      } else {
         divisor = 1023.0F;
      }

      float value;
      if ((63L & color) == 0L) {
         value = (float)UiUtils.bitsToDouble(color >>> 56 & 255L);
      } else {
         value = (float)UiUtils.bitsToDouble(color >>> 6 & 1023L);
      }

      return value / divisor;
   }

   public static String colorToString(long color) {
      StringBuilder builder = new StringBuilder("Color(");
      builder.append(getRed(color));
      builder.append(", ");
      builder.append(getGreen(color));
      builder.append(", ");
      builder.append(getBlue(color));
      builder.append(", ");
      builder.append(getAlpha(color));
      builder.append(", ");
      return StringBuilderKt.appendWithSuffix(builder, getColorSpace(color).name, ')');
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof Color2) {
         long packedValue = ((Color2) other).packedValue;
         if (this.packedValue == packedValue) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.packedValue);
   }

   @Override
   public final String toString() {
      return colorToString(this.packedValue);
   }
}
