// Stand-in for the Aliyun SLS Android log producer (not served by any registry): only the members the app calls.
// It keeps the settings the client below uses (logstore, topic, tags, persistence file); the others are accepted.
package com.aliyun.sls.android.producer;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the settings that this stub's client reads: logstore, topic, tags, the persistence switch
 * and path, and the max log count. resetSecurityToken keeps only the key id. The packet, timeout,
 * thread, buffer, drop, compression and file-rotation setters ignore their argument, unlike the
 * Aliyun SDK, which hands them to its native sender.
 */
public class LogProducerConfig {
    final String endpoint;
    final String project;
    final String logstore;
    String topic;
    final Map<String, String> tags = new LinkedHashMap<>();
    boolean persistent;
    String persistentFilePath;
    int maxLogCount = 65536;
    String accessKeyId;

    public LogProducerConfig(Context context, String endpoint, String project, String logstore) throws LogProducerException {
        if (logstore == null || logstore.isEmpty()) {
            throw new LogProducerException("logstore is empty");
        }
        this.endpoint = endpoint;
        this.project = project;
        this.logstore = logstore;
    }

    public void resetSecurityToken(String accessKeyId, String accessKeySecret, String securityToken) {
        this.accessKeyId = accessKeyId;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void addTag(String key, String value) {
        tags.put(key, value);
    }

    public void setPersistent(int persistent) {
        this.persistent = persistent != 0;
    }

    public void setPersistentFilePath(String path) {
        this.persistentFilePath = path;
    }

    public void setPersistentMaxLogCount(int count) {
        this.maxLogCount = count;
    }

    public void setPacketLogBytes(int bytes) {}
    public void setPacketLogCount(int count) {}
    public void setPacketTimeout(int ms) {}
    public void setMaxBufferLimit(int bytes) {}
    public void setSendThreadCount(int count) {}
    public void setDropDelayLog(int drop) {}
    public void setDropUnauthorizedLog(int drop) {}
    public void setPersistentForceFlush(int flush) {}
    public void setPersistentMaxFileCount(int count) {}
    public void setPersistentMaxFileSize(int size) {}
    public void setConnectTimeoutSec(int sec) {}
    public void setSendTimeoutSec(int sec) {}
    public void setDestroyFlusherWaitSec(int sec) {}
    public void setDestroySenderWaitSec(int sec) {}
    public void setCompressType(int type) {}
    public void setNtpTimeOffset(int offset) {}
    public void setMaxLogDelayTime(int sec) {}
}
