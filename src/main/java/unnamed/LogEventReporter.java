/*
 * Turns one log event into a flat field map and hands it to the SlsTransport sink. Five reserved
 * fields go in first, then caller extras, then exception details when a throwable is given.
 * LinkedHashMap keeps insertion order, so reserved fields lead in the output.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LogEventReporter implements ClientLogTransport {
   public final SlsTransport sink;

   public LogEventReporter(SlsTransport sink) {
      this.sink = sink;
   }

   /**
    * message and category must be non-null, and extras is iterated, so it must be non-null too.
    * level is dereferenced only when a throwable is given.
    */
   public void logEvent(String level, String message, String category, Throwable throwable, LinkedHashMap extras, String sourceType) {
      Intrinsics.checkNotNullParameter(message, "message");
      Intrinsics.checkNotNullParameter(category, "category");
      Pair[] pairs = new Pair[5];
      pairs[0] = new Pair("level", level);
      pairs[1] = new Pair("message", message);
      pairs[2] = new Pair("category", category);
      // The timestamp is the current epoch time in milliseconds, as a decimal string.
      pairs[3] = new Pair("timestamp", String.valueOf(System.currentTimeMillis()));
      pairs[4] = new Pair("source_type", sourceType);
      LinkedHashMap fields = MapsKt.linkedMapOf(pairs);
      LinkedHashMap extraFields = new LinkedHashMap();
      Iterator iterator = extras.entrySet().iterator();

      // Extra entries never override the reserved fields
      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         String key = (String)entry.getKey();
         if (!Intrinsics.areEqual(key, "level") && !Intrinsics.areEqual(key, "message") && !Intrinsics.areEqual(key, "category") && !Intrinsics.areEqual(key, "timestamp") && !Intrinsics.areEqual(key, "source_type")) {
            extraFields.put(entry.getKey(), entry.getValue());
         }
      }

      fields.putAll(extraFields);
      // Exception fields are written after the extras, so an extra named exception,
      // exception_message or stack_trace is overwritten.
      if (throwable != null) {
         fields.put("exception", throwable.getClass().getSimpleName());
         String exceptionMessage = throwable.getMessage();
         if (exceptionMessage == null) {
            // A throwable without a message yields an empty exception_message rather than null.
            exceptionMessage = "";
         }

         fields.put("exception_message", exceptionMessage);
         // Full stack traces are attached only at ERROR or FAULT level. A WARN event with a
         // throwable gets only the class name and message.
         if (level.equals("ERROR") || level.equals("FAULT")) {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            throwable.printStackTrace(printWriter);
            printWriter.flush();
            String stackTrace = stringWriter.toString();
            Intrinsics.checkNotNullExpressionValue(stackTrace, "toString(...)");
            fields.put("stack_trace", stackTrace);
         }
      }

      this.sink.send(fields);
   }
}
