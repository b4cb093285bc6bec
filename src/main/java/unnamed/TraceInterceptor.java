/*
 * OkHttp interceptor that gives each request a trace id, writes that id into several tracing
 * header formats, and logs the outcome with its duration. The trace id comes from a non-blank
 * X-Client-Trace-ID header, else from X-Trace-ID, else from a new UUID with the dashes removed,
 * and is lowercased in every case. A new 16-character span id is made for each request. After the
 * call, a TraceRecord is logged as completed. If proceed throws IOException, a warning is logged
 * and the same exception is rethrown. Errors raised during logging never change the response or
 * the exception.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class TraceInterceptor implements Interceptor {
    public final ClientTraceIdGenerator traceIdGenerator;
    public final ClientNetworkTraceReporter reporter;

    public TraceInterceptor(ClientTraceIdGenerator traceIdGenerator, ClientNetworkTraceReporter reporter) {
        this.traceIdGenerator = traceIdGenerator;
        this.reporter = reporter;
    }

    public static TraceRecord buildTrace(Request request, String traceId, Integer httpStatus, long startedNs) {
        // Duration runs from startedNs to the moment the record is built, and the conversion to
        // milliseconds truncates. Example: 1,999,999 ns gives 1 ms.
        return new TraceRecord(traceId, request.method(), request.url().host(), request.url().encodedPath(), httpStatus, TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startedNs));
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        String clientId = originalRequest.header("X-Client-Trace-ID");
        String clientId2;
        // A header that is present but blank counts as missing, so the choice falls through to the
        // next source.
        if (clientId != null && !StringsKt.isBlank(clientId)) {
            clientId2 = clientId.toLowerCase(Locale.US);
        } else {
            String traceHeader = originalRequest.header("X-Trace-ID");
            if (traceHeader != null && !StringsKt.isBlank(traceHeader)) {
                clientId2 = traceHeader.toLowerCase(Locale.US);
            } else {
                // Example: the 36-character UUID text becomes 32 lowercase hex characters once the
                // four dashes are removed.
                clientId2 = StringsKt.replace(UUID.randomUUID().toString(), "-", "", false).toLowerCase(Locale.US);
            }
        }
        // The span id is the first 16 of those 32 characters and is always new, even when the
        // trace id came from an incoming header.
        String spanId = StringsKt.take(StringsKt.replace(UUID.randomUUID().toString(), "-", "", false), 16).toLowerCase(Locale.US);
        // header() replaces any existing value, so incoming trace headers are overwritten with the
        // normalized id. traceparent follows the W3C layout: version 00, trace id, span id, then
        // flags 01.
        Request tracedRequest = originalRequest.newBuilder().header("X-Client-Trace-ID", clientId2).header("X-Trace-ID", clientId2).header("traceparent", "00-" + clientId2 + "-" + spanId + "-01").header("X-B3-TraceId", clientId2).header("X-B3-SpanId", spanId).header("X-B3-Sampled", "1").build();
        // The clock starts after the headers are built, so only the downstream chain is timed.
        long startedNs = System.nanoTime();
        try {
            Response resp = chain.proceed(tracedRequest);
            // The record reads resp.request() rather than tracedRequest, so host and path reflect
            // the request that produced this response.
            TraceRecord record = buildTrace(resp.request(), clientId2, resp.code(), startedNs);
            try {
                Integer status = record.statusCode;
                int code = status != null ? status : 0;
                // 2xx and 3xx count as success, and everything else counts as failed. An error
                // code exists only for 400 and above. Example: 404 is failed with http_404, while
                // 101 is failed with a null error.
                String outcome = 200 <= code && code < 400 ? "success" : "failed";
                String errorCode;
                if (status != null && status.intValue() >= 400) {
                    errorCode = "http_" + status.intValue();
                } else {
                    errorCode = null;
                }
                Logger2 logger = AppLogger.INSTANCE;
                logger.tag("NetworkTrace");
                logger.info("http_request_completed outcome=%s error=%s %s", outcome, errorCode, record.toAttributes());
                return resp;
            } catch (Throwable e) {
                // Logging must never fail the request.
                return resp;
            }
        } catch (IOException e) {
            // With no response, the status is null, so status_code appears as null in the logged
            // attributes.
            TraceRecord record = buildTrace(tracedRequest, clientId2, null, startedNs);
            try {
                Logger2 logger = AppLogger.INSTANCE;
                logger.tag("NetworkTrace");
                logger.warn(e, "http_request_failed %s", record.toAttributes());
            } catch (Throwable e1) {
                // Logging must never hide the IOException.
            }
            // Only IOException is caught here. Any other exception from proceed passes through
            // without being logged.
            throw e;
        }
    }

    /** One traced request: ids, target and outcome, logged as attributes. */
    public static final class TraceRecord {
        public final String traceId;
        public final String method;
        public final String host;
        public final String path;
        public final Integer statusCode;
        public final long durationMs;

        public TraceRecord(String traceId, String method, String host, String path, Integer statusCode, long durationMs) {
            this.traceId = traceId;
            this.method = method;
            this.host = host;
            this.path = path;
            this.statusCode = statusCode;
            this.durationMs = durationMs;
        }

        /**
         * LinkedHashMap keeps insertion order, so every log line lists the attributes in the same
         * order.
         */
        public Map<String, Object> toAttributes() {
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("trace_id", traceId);
            map.put("method", method);
            map.put("host", host);
            map.put("path", path);
            map.put("status_code", statusCode);
            map.put("duration_ms", durationMs);
            return map;
        }
    }
}
