/*
 * Routes client log events of four kinds to a transport, a structured event writer or an in-memory
 * signal counter. dispatch first flushes any due counter summary and then branches on the event's
 * runtime class. Legacy Timber lines are classified by level and message text into direct upload,
 * local-only or aggregate routes, and noise events only bump counters. Error reports and
 * structured events are sent with shared context attributes, merged under their own filtered
 * attributes. flushSummaryIfDue emits the counter summary once its interval has lasted a minute,
 * and it runs both before and after counts change.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class LogEventRouter {
    /**
     * Supplies the shared context attributes that are merged into uploaded legacy lines and error
     * reports.
     */
    public final AttributeCollector contextStore;
    public final ClientLogFieldPolicy fieldPolicy;
    /**
     * Counts noise signals per LogEvent, and its state holds the current interval that
     * flushSummaryIfDue checks.
     */
    public final SignalCounter summaryAggregator;
    /**
     * Receives interval summaries, and its own transport and context collector send structured
     * events.
     */
    public final NoiseSummaryLogger structuredEventWriter;
    /**
     * Sends uploaded legacy lines and error reports.
     */
    public final ClientLogTransport transport;

    public LogEventRouter(AttributeCollector contextStore, ClientLogFieldPolicy fieldPolicy, Function0 observabilityVisibilityProvider, SignalCounter summaryAggregator, NoiseSummaryLogger structuredEventWriter, ClientLogTransport transport) {
        this.contextStore = contextStore;
        this.fieldPolicy = fieldPolicy;
        this.summaryAggregator = summaryAggregator;
        this.structuredEventWriter = structuredEventWriter;
        this.transport = transport;
    }

    /**
     * Reads the session id while holding the context store's lock, so the read is ordered with
     * writes made under that same lock.
     */
    public final String getSessionId() {
        ObservabilityContextStore store = contextStore.contextStore;
        String string;
        synchronized (store.lock) {
            string = store.sessionId;
        }
        return string;
    }

    // Emits the counter summary once the current interval has run for at least a minute.
    public final void flushSummaryIfDue() {
        SignalCounter sampler = this.summaryAggregator;
        IntervalTracker tracker = sampler.state;
        IntervalSummary summary;
        // An empty count map never produces a summary, however long the interval has run.
        if (!tracker.counts.isEmpty()) {
            Long startTime = tracker.startedAt;
            Function0 clock = tracker.clock;
            // A missing start time falls back to the current clock reading, which gives an elapsed
            // time of about zero, so no summary is produced then.
            long windowStartTime = startTime != null ? startTime.longValue() : ((Number) clock.invoke()).longValue();
            // Example: a start of 5000 and a clock of 64999 give 59999, so no summary; at 65000
            // the difference reaches 60000 and the interval closes with the label interval.
            if (((Number) clock.invoke()).longValue() - windowStartTime >= 60000L) {
                summary = tracker.closeInterval("interval");
            } else {
                summary = null;
            }
        } else {
            summary = null;
        }
        if (summary != null) {
            this.structuredEventWriter.logNoiseSummary(summary);
        }
    }

    /**
     * Flushing first lets a summary that came due while no events arrived go out before this event
     * is handled, and the branches below pick the route from the event's concrete class.
     */
    public final void dispatch(LogEvent2 event) {
        flushSummaryIfDue();
        // tag is false only for an ErrorLogEvent, which takes the legacy classification path;
        // other types fall through to the instanceof checks below.
        boolean tag = true ^ event instanceof ErrorLogEvent;
        ClientLogTransport transport = this.transport;
        AttributeCollector store = this.contextStore;
        SignalCounter sampler = this.summaryAggregator;
        if (!tag) {
            ErrorLogEvent legacy = (ErrorLogEvent) event;
            // Despite its name, msg holds the level string, which is compared against DEBUG,
            // VERBOSE, ERROR and FAULT and later passed as the level to the transport.
            String msg = legacy.level;
            String tag2 = legacy.tag;
            String message = legacy.message;
            // Every path through the labeled block assigns result, so it is non-null when it is
            // read after the block.
            ClassifiedResult result = null;
            // Routes a legacy Timber line by its level and message content
            classify:
            {
                // DEBUG and VERBOSE lines are kept local before any message check, so even a
                // matching marker string is not counted at these levels.
                if (!msg.equals("DEBUG") && !msg.equals("VERBOSE")) {
                    // This pair of markers is tested before the ERROR and FAULT check, so it
                    // routes to aggregate even for lines at those levels.
                    if (StringsKt.contains(message, "\u65e0\u6cd5\u83b7\u53d6\u6700\u65b0\u56fe\u7247", false)
                            && StringsKt.contains(message, "isProcessingImage \u8bbe\u7f6e\u4e3a false", false)) {
                        result = new ClassifiedResult(LogRoute.AGGREGATE, LogEvent.FRAME_ACQUIRE_UNAVAILABLE, true);
                    }
                    if (result == null) {
                        // Any other ERROR or FAULT line goes straight to direct upload without the
                        // content checks below.
                        if (!msg.equals("ERROR") && !msg.equals("FAULT")) {
                            // The else-if chain stops at the first match, so a message that
                            // carries several markers is counted only under the earliest one
                            // listed.
                            if (StringsKt.startsWith(message, "dataUploadEnable =", false)) {
                                result = new ClassifiedResult(LogRoute.AGGREGATE, LogEvent.DATA_UPLOAD_STATUS, true);
                            } else if (message.equals("ossService is null")) {
                                result = new ClassifiedResult(LogRoute.AGGREGATE, LogEvent.OSS_SERVICE_MISSING, true);
                            } else if (StringsKt.contains(message, "[JokerFix]", false)
                                    && StringsKt.contains(message, "\u6539\u5224", false)) {
                                result = new ClassifiedResult(LogRoute.AGGREGATE, LogEvent.JOKERFIX_RECLASS, true);
                            } else if (StringsKt.contains(message, "\u68c0\u6d4b\u5230\u7a7a\u767d\u5e27", false)) {
                                result = new ClassifiedResult(LogRoute.AGGREGATE, LogEvent.EMPTY_FRAME, true);
                            } else if (StringsKt.contains(message, "\u83b7\u53d6\u5230\u7684\u56fe\u50cf\u4e3anull", false)) {
                                result = new ClassifiedResult(LogRoute.AGGREGATE, LogEvent.NULL_IMAGE, true);
                            } else if (StringsKt.contains(message,
                                    "\u5f53\u524d\u5e27\u56fe\u50cf\u4e3a\u7a7a\uff0c\u8df3\u8fc7OCR\u68c0\u67e5",
                                    false)) {
                                result = new ClassifiedResult(LogRoute.AGGREGATE, LogEvent.OCR_SKIPPED, true);
                            } else if (StringsKt.contains(message, "\u6709\u591a\u4e2a\u724c\u7ec4", false)
                                    && StringsKt.contains(message, "\u4e22\u5f03\u8bc6\u522b\u7ed3\u679c", false)) {
                                result = new ClassifiedResult(LogRoute.AGGREGATE, LogEvent.DIRECTION_MULTIGROUP_DISCARD, true);
                            } else if (StringsKt.contains(message,
                                    "\u63a5\u6536\u5230\u7a7a\u8bc6\u522b\u3002\u51c6\u5907\u6700\u7ec8\u786e\u8ba4",
                                    false)) {
                                result = new ClassifiedResult(LogRoute.AGGREGATE, LogEvent.EMPTY_RECOGNITION_CONFIRMATION, true);
                            } else if (StringsKt.contains(message, "\u3010\u91cd\u7f6e\u786e\u8ba4\u3011\u8fde\u7eed\u6b21\u6570", false)) {
                                result = new ClassifiedResult(LogRoute.AGGREGATE, LogEvent.RESET_CONFIRMATION, true);
                            } else if (StringsKt.contains(message,
                                    "\u3010\u9ed1\u5c4f\u68c0\u6d4b\u3011\u6ee1\u8db3\u7a97\u53e3\u6761\u4ef6", false)) {
                                result = new ClassifiedResult(LogRoute.AGGREGATE, LogEvent.BLACK_SCREEN_WINDOW, true);
                            } else if (StringsKt.contains(message,
                                    "\u68c0\u6d4b\u5230\u7f51\u7edc\u6062\u590d\uff0c\u51c6\u5907\u6839\u636e\u72b6\u6001\u91cd\u65b0\u521d\u59cb\u5316\u4f9d\u8d56",
                                    false)) {
                                result = new ClassifiedResult(LogRoute.AGGREGATE, LogEvent.NETWORK_REINIT, true);
                            } else if (StringsKt.contains(message,
                                    "\u7f51\u7edc\u6062\u590d\uff0c\u5c1d\u8bd5\u91cd\u65b0\u521d\u59cb\u5316OAID",
                                    false)) {
                                result = new ClassifiedResult(LogRoute.AGGREGATE, LogEvent.OAID_REINIT, true);
                            } else if (!StringsKt.startsWith(message, "\u26a1 [MNN] MNN\u68c0\u6d4b\u5b8c\u6210", false)
                                    && !StringsKt.startsWith(message, "\u7f51\u7edc\u80fd\u529b\u5feb\u7167:", false)
                                    && !StringsKt.startsWith(message, "\u3010Lua\u3011", false)
                                    && !StringsKt.startsWith(message, "\u3010Lua Log\u3011", false)
                                    && (!StringsKt.startsWith(message, "\u5df2\u5e94\u7528", false)
                                            || !StringsKt.contains(message, "Block\u533a\u57df\u8499\u5c42", false))
                                    && !StringsKt.startsWith(message, "Analytics\u4e8b\u4ef6\u4e0a\u62a5:", false)
                                    && (!StringsKt.startsWith(message,
                                            "\ud83c\udfaf [DirectionConfigProcessor] \u573a\u666f ", false)
                                            || !StringsKt.contains(message, "\u672a\u542f\u7528 OCR", false))
                                    && !StringsKt.startsWith(message,
                                            "\ud83c\udfaf [DirectionConfigProcessor] \u672a\u627e\u5230\u5339\u914d\u7684 OCR \u533a\u57df\u65b9\u6848",
                                            false)
                                    && (!StringsKt.startsWith(message, "\ud83d\udcc4 \u9875\u9762\u8fdb\u5165\u89e6\u53d1:", false)
                                            || StringsKt.contains(message, "\u5f85\u6267\u884c\u4efb\u52a1=", false))
                                    && !StringsKt.startsWith(message,
                                            "\ud83d\udca1 \u627e\u5230 0 \u4e2a\u5f85\u89e6\u53d1\u7684\u9875\u9762\u4efb\u52a1",
                                            false)
                                    && !message.equals("\u5f00\u59cb\u68c0\u67e5\u7559\u5b58\u8d60\u9001\u8d44\u683c")
                                    && (!StringsKt.startsWith(message, "\u7559\u5b58\u8d60\u9001\u68c0\u67e5\u7ed3\u679c:", false)
                                            || StringsKt.contains(message, "giftGranted=true", false))
                                    && !StringsKt.startsWith(message,
                                            "\u540e\u7aef\u4e8b\u4ef6\u767d\u540d\u5355\u5df2\u66f4\u65b0", false)
                                    && !StringsKt.startsWith(message, "\u2705 \u8bbe\u5907\u5c5e\u6027\u5df2\u7ed1\u5b9a\u5230SLS", false)
                                    && !StringsKt.startsWith(message, "\u2705 \u7528\u6237\u5c5e\u6027\u5df2\u7ed1\u5b9a\u5230SLS", false)
                                    && !message.equals("\u7528\u6237\u5c5e\u6027\u7ed1\u5b9a\u6210\u529f")
                                    && !StringsKt.startsWith(message,
                                            "\u2705 Timber SLS \u62e6\u622a\u5668\u521d\u59cb\u5316\u5b8c\u6210", false)
                                    && !StringsKt.startsWith(message, "\u6a21\u578b\u4e2d\u53f0\u65e5\u5fd7\u7ea7\u522b:", false)) {
                                // Lines containing either of these two markers are kept local, and
                                // all others go on to the ready-marker scan.
                                if (!StringsKt.contains(message, "\ud83c\udfaf [\u542f\u52a8\u6d41\u7a0b] \u6b65\u9aa4", false)
                                        && !StringsKt.contains(message, "\ud83c\udfaf [\u542f\u52a8\u6d41\u7a0b-\u6b65\u9aa4", false)) {
                                    // The scan stops at the first marker found. If the tag is
                                    // NetworkDependencyManager or OAIDManager, or the message
                                    // holds [NetworkDependency] or the other fragment, the labeled
                                    // break leaves classify as local-only; otherwise the plain
                                    // break falls to direct upload, as does a line with no marker.
                                    String[] readyMarkers = {"\u521d\u59cb\u5316\u6210\u529f", "\u5df2\u5ffd\u7565",
                                            "\u5df2\u7f13\u5b58", "\u5df2\u5c31\u7eea"};
                                    int i = 0;
                                    while (i < 4) {
                                        if (!StringsKt.contains(message, readyMarkers[i], false)) {
                                            i++;
                                            continue;
                                        }
                                        if (tag2.equals("NetworkDependencyManager") || tag2.equals("OAIDManager")
                                                || StringsKt.contains(message, "[NetworkDependency]", false)
                                                || StringsKt.contains(message, "\u70ed\u4e91SDK", false)) {
                                            result = new ClassifiedResult(LogRoute.LOCAL_ONLY, null, false);
                                            break classify;
                                        }
                                        break;
                                    }
                                    result = new ClassifiedResult(LogRoute.DIRECT_UPLOAD, null, false);
                                } else {
                                    result = new ClassifiedResult(LogRoute.LOCAL_ONLY, null, false);
                                }
                            } else {
                                result = new ClassifiedResult(LogRoute.LOCAL_ONLY, null, false);
                            }
                        } else {
                            result = new ClassifiedResult(LogRoute.DIRECT_UPLOAD, null, false);
                        }
                    }
                } else {
                    result = new ClassifiedResult(LogRoute.LOCAL_ONLY, null, false);
                }
            }
            // Only the aggregate results above set matchedByLegacy, so each counted legacy line
            // also adds one to LEGACY_FALLBACK_MATCH.
            if (result.matchedByLegacy) {
                sampler.increment(LogEvent.LEGACY_FALLBACK_MATCH, 1);
            }
            // The branches depend on LogRoute's declaration positions, so reordering that enum
            // changes routing. Position 1 just returns, which leaves the line unsent and
            // uncounted.
            int ordinal = result.mode.ordinal();
            if (ordinal == 1) {
                return;
            }
            else if (ordinal == 2) {
                // Position 2 adds one to the matched counter, if there is one, and re-checks the
                // summary so the new count can be emitted once the interval is due.
                LogEvent noise = result.counter;
                if (noise != null) {
                    sampler.increment(noise, 1);
                }
                flushSummaryIfDue();
                return;
            }
            else if (ordinal == 0) {
                // Position 0 uploads the line with the current context attributes, keeping the
                // original level, tag and throwable and the source label legacy_timber.
                LinkedHashMap attributes = store.buildAttributes();
                transport.logEvent(msg, legacy.message, tag2, legacy.throwable, attributes, "legacy_timber");
                return;
            }
            // This is reached only if LogRoute has a constant beyond positions 0 to 2.
            throw new NoWhenBranchMatchedException();
        }
        else if (!(event instanceof Event)) {
            if (event instanceof Noise) {
                Noise noise = (Noise) event;
                // Non-positive increments are skipped, but the summary check still runs.
                int max = noise.increment;
                if (max > 0) {
                    sampler.increment(noise.signal, max);
                }
                flushSummaryIfDue();
                return;
            }
            else if (event instanceof ErrorReport) {
                ErrorReport event2 = (ErrorReport) event;
                LinkedHashMap attributes = store.buildAttributes();
                Map attributes3 = event2.attributes;
                // MapsKt.plus lets later entries win, so a filtered report attribute replaces a
                // context attribute with the same key.
                LinkedHashMap attributes2 = (LinkedHashMap) MapsKt.plus(attributes, ClientLogFieldPolicy.filterAttributes(attributes3));
                ClientLogTransport logger = transport;
                String category = event2.category;
                Throwable throwable = event2.throwable;
                // Always sent at ERROR level, with the report's category in the tag position and
                // the label typed_error.
                logger.logEvent("ERROR", event2.message, category, throwable, attributes2, "typed_error");
                return;
            }
            // Any event type other than the four handled here ends in this exception.
            throw new NoWhenBranchMatchedException();
        }
        else {
            Event event3 = (Event) event;
            NoiseSummaryLogger logger2 = this.structuredEventWriter;
            String category2 = event3.category;
            String eventKey = event3.eventKey;
            String eventResult = event3.eventResult;
            Map attributes4 = event3.attributes;
            // Only attributes that pass the field policy's filter are copied into the event.
            Map filtered = ClientLogFieldPolicy.filterAttributes(attributes4);
            Pair[] eventPairs = new Pair[3];
            eventPairs[0] = new Pair("event_key", eventKey);
            eventPairs[1] = new Pair("event_result", eventResult);
            // Example: the key login gives the message client_log_event:login.
            eventPairs[2] = new Pair("message", "client_log_event:".concat(eventKey));
            Map entries = MapsKt.mutableMapOf(eventPairs);
            // A null or blank reason is left out of the map.
            String reason = event3.reason;
            if (reason != null) {
                String str = reason;
                String nonBlankReason = StringsKt.isBlank(str) ? null : str;
                if (nonBlankReason != null) {
                    entries.put("reason", nonBlankReason);
                }
            }
            // Filtered attributes are added after the fixed fields, so an attribute named
            // event_key, event_result, reason or message overrides them. Null values are skipped,
            // and other values are stored as strings.
            Iterator iterator = filtered.entrySet().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Map.Entry entry = (Map.Entry) iterator.next();
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                if (value != null) {
                    entries.put(key, value.toString());
                }
            }
            // getValue cannot fail here because message was put into the map above and could only
            // be replaced with a non-null string, never removed.
            String msg2 = (String) MapsKt.getValue(entries, "message");
            AttributeCollector collector = logger2.contextStore;
            // Context comes from the writer's own collector, and event entries win over context
            // keys of the same name.
            LinkedHashMap context = collector.buildAttributes();
            LinkedHashMap attributes2 = (LinkedHashMap) MapsKt.plus(context, entries);
            // Sent at INFO with no throwable and the label structured_event.
            logger2.transport.logEvent("INFO", msg2, category2, null, attributes2, "structured_event");
            return;
        }
    }
}
