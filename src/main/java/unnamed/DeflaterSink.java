/*
 * Compresses bytes written to it with a java.util.zip.Deflater and appends the output to segments
 * of a buffered sink wrapped around the given Buffer2. write feeds the source's head segments to
 * the deflater one at a time and drains output after each. flush drains with a sync flush before
 * flushing the sink. close finishes the stream, ends the deflater and closes the sink. A Deflater
 * used after end throws NullPointerException, which deflate reports as IOException.
 */
package unnamed;

import java.io.IOException;
import java.util.zip.Deflater;

public final class DeflaterSink implements ByteSink {
   public final Pj0 bufferedSink;
   public final Deflater deflater;
   /**
    * Set by close after all three cleanup steps have run, so a second close does nothing; write
    * and flush never read it.
    */
   public boolean closed;

   public DeflaterSink(Buffer2 sink, Deflater deflater) {
      Pj0 buffered = RectUtils.j(sink);
      this.bufferedSink = buffered;
      this.deflater = deflater;
   }

   /**
    * Takes a tail segment with at least one free byte and deflates into it up to offset 8192,
    * repeating until the deflater needs input. Mode 2 is Deflater.SYNC_FLUSH, so all pending
    * output is emitted; the three-argument call uses NO_FLUSH.
    */
   public final void deflate(boolean syncFlush) {
      try {
         Pj0 buffered = this.bufferedSink;
         Buffer2 buffer = buffered.b;

         while(true) {
            Segment segment = buffer.af(1);
            int deflated;
            if (syncFlush) {
               Deflater deflater = this.deflater;
               byte[] data = segment.a;
               int limit = segment.c;

               try {
                  deflated = deflater.deflate(data, limit, 8192 - limit, 2);
               } catch (NullPointerException e) {
                  throw new IOException("Deflater already closed", e);
               }
            } else {
               Deflater deflater = this.deflater;
               byte[] data = segment.a;
               int limit = segment.c;

               try {
                  deflated = deflater.deflate(data, limit, 8192 - limit);
               } catch (NullPointerException e) {
                  throw new IOException("Deflater already closed", e);
               }
            }

            // Positive output advances the segment limit and buffer size, and buffered.G()
            // follows. For example, limit 100 with 300 bytes deflated moves the limit to 400. Zero
            // output without needsInput loops again.
            if (deflated > 0) {
               segment.c += deflated;
               buffer.size += (long)deflated;
               buffered.G();
            } else if (this.deflater.needsInput()) {
               // When this segment is left holding no data, buffer.head is set to segment.a() and
               // the segment goes to SegmentPool.a.
               if (segment.b == segment.c) {
                  buffer.head = segment.a();
                  SegmentPool.a(segment);
               }

               return;
            }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public void close() {
      try {
         Deflater deflater = this.deflater;
         // Every cleanup step runs even if an earlier one threw. Only the first throwable is kept,
         // and it is thrown after closed is set.
         if (!this.closed) {
            Throwable error;
            try {
               // finish followed by a no-flush deflate drains the final compressed bytes before
               // end releases the deflater.
               deflater.finish();
               this.deflate(false);
               error = null;
            } catch (Throwable thrown) {
               error = thrown;
            }

            try {
               deflater.end();
            } catch (Throwable thrown) {
               if (error == null) {
                  error = thrown;
               }
            }

            try {
               this.bufferedSink.close();
            } catch (Throwable thrown) {
               if (error == null) {
                  error = thrown;
               }
            }

            this.closed = true;
            if (error != null) {
               throw error;
            }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public void flush() {
      // The sync flush comes first so compressed bytes reach the buffered sink before its own
      // flush pushes them on.
      this.deflate(true);
      this.bufferedSink.flush();
   }

   @Override
   public VB0 timeout() {
      return this.bufferedSink.a.timeout();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("DeflaterSink(");
      builder.append(this.bufferedSink);
      return builder.append(')').toString();
   }

   @Override
   public void write(Buffer2 source, long byteCount) {
      // source must be non-null. Its size, 0 and byteCount go to ComposeUtils3.J before any byte
      // is consumed.
      FR.r(source, "source");
      ComposeUtils3.J(source.size, 0L, byteCount);

      while(true) {
         long count;
         // Once all bytes are consumed, the deflater's input is replaced with an empty array so it
         // no longer points into source segments, which may be recycled.
         if (byteCount <= 0L) {
            byte[] empty = EnumEntriesFactory.q;
            this.deflater.setInput(empty, 0, 0);
            return;
         }

         Segment head = source.head;
         FR.o(head);
         count = (long)head.c - (long)head.b;
         int toDeflate;
         // Each pass takes the smaller of byteCount and the head segment's readable bytes. With
         // 500 readable and byteCount 200, 200 bytes are deflated and head.b advances by 200.
         if (byteCount < count) {
            toDeflate = (int)byteCount;
         } else {
            toDeflate = (int)count;
         }

         Deflater deflater = this.deflater;
         byte[] data = head.a;
         int pos = head.b;
         deflater.setInput(data, pos, toDeflate);
         this.deflate(false);
         long size = source.size;
         count = (long)toDeflate;
         source.size = size - count;
         toDeflate = head.b + toDeflate;
         head.b = toDeflate;
         // A fully consumed head is unlinked via head.a() and handed to SegmentPool.a.
         if (toDeflate == head.c) {
            source.head = head.a();
            SegmentPool.a(head);
         }

         byteCount -= count;
      }
   }

   // Throws a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
