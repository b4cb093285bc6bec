// Stand-in for the Aliyun SLS Android log producer (not served by any registry): only the members the app calls.
// Nothing is sent: each log, with the topic and tags of its config, is kept in memory (up to the configured
// count) and, when the config is persistent, appended as one JSON line to its persistence file.
package com.aliyun.sls.android.producer;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LogProducerClient {
    private final LogProducerConfig config;
    private final LogProducerCallback callback;
    final List<Map<String, String>> logs = new ArrayList<>();

    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) throws LogProducerException {
        if (config == null) {
            throw new LogProducerException("config is null");
        }
        this.config = config;
        this.callback = callback;
    }

    public LogProducerResult addLog(Log log, int flush) {
        if (log == null) {
            return LogProducerResult.LOG_PRODUCER_PARAMETERS_INVALID;
        }
        Map<String, String> entry = new LinkedHashMap<>(config.tags);
        if (config.topic != null) {
            entry.put("__topic__", config.topic);
        }
        entry.putAll(log.content);
        synchronized (logs) {
            if (logs.size() >= config.maxLogCount) {
                logs.remove(0);
            }
            logs.add(entry);
        }
        if (config.persistent && config.persistentFilePath != null) {
            try (FileWriter writer = new FileWriter(config.persistentFilePath, true)) {
                writer.write(new JSONObject(entry).toString());
                writer.write('\n');
            } catch (IOException e) {
                // the log stays in memory
            }
        }
        return LogProducerResult.LOG_PRODUCER_OK;
    }
}
