/*
 * Holds an enable flag and a timeout as a small value object whose equality, hash code and text
 * form are built from exactly those two fields.
 */
package com.bytedance.ads.convert.flat.a;

import unnamed.StringBuilderKt;

public final class Config {
   public boolean enable;
   public long timeout;

   public Config(boolean enable, long timeout) {
      this.enable = enable;
      this.timeout = timeout;
   }

   public final long a() {
      return this.timeout;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof Config) {
            Config config = (Config)other;
            if(this.enable == config.enable && this.timeout == config.timeout) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Combines the fields as flag*31 + Long.hashCode(timeout); for enable=true and timeout=5
      // that gives 1*31 + 5 = 36, so equal configs always hash alike.
      int result = this.enable ? 1 : 0;
      return result * 31 + Long.hashCode(this.timeout);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Config(enable=");
      builder.append(this.enable);
      builder.append(", timeout=");
      return StringBuilderKt.appendAndBuild(this.timeout, ")", builder);
   }
}
