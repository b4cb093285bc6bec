/*
 * Fetches four kinds of configuration lists (direction, block, OCR area and show card) from the
 * config repository, decrypts them, and keeps each in SharedPreferences together with the version
 * string it came with. Each kind has a synchronous cache reader and a suspend network loader. The
 * loader compares the server version with the stored one. Only when they differ does it decrypt
 * the payload, decode it into schema objects, re-encode it and store the JSON and the version in
 * one edit. Every other outcome ends in the matching cache reader, so the caller still gets a
 * list, possibly empty.
 */
package com.velvitix.pokerrecorder.service

import android.content.Context
import android.content.SharedPreferences
import com.velvitix.pokerrecorder.network.model.ApiResponse
import com.velvitix.pokerrecorder.network.model.config.BlockConfigData
import com.velvitix.pokerrecorder.network.model.config.ClientConfigData
import com.velvitix.pokerrecorder.network.model.config.OcrAreaConfigData
import com.velvitix.pokerrecorder.network.model.config.ShowCardConfigData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import unnamed.AppLogger
import unnamed.AtomicNodeBase
import unnamed.ApiClient

/**
 * 负责管理从服务端获取和缓存配置模式 (Schemas) 的类。
 * Manages fetching schemas from the server and their local caching.
 */
class SchemaManager(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val json: Json
) {
    /**
     * Each schema kind uses a pair of keys: one for the re-encoded JSON list, one for the version
     * it was stored under. The network loaders write both in the same editor, so the pair changes
     * together.
     */
    companion object {
        private const val CACHE_KEY_DIRECTION_SCHEMAS = "direction_schemas"
        private const val CACHE_KEY_DIRECTION_VERSION = "direction_version"
        private const val CACHE_KEY_BLOCK_SCHEMAS = "block_schemas"
        private const val CACHE_KEY_BLOCK_VERSION = "block_version"
        private const val CACHE_KEY_OCR_SCHEMAS = "ocr_schemas"
        private const val CACHE_KEY_OCR_VERSION = "ocr_version"
        private const val CACHE_KEY_SHOW_CARD_SCHEMAS = "show_card_schemas"
        private const val CACHE_KEY_SHOW_CARD_VERSION = "show_card_version"
    }

    /**
     * 从 SharedPreferences 加载缓存的方向配置。
     * Loads cached direction schemas from SharedPreferences.
     */
    fun loadDirectionSchemasFromCache(): List<DirectionSchema> {
        // A null default means a missing key reads as null and takes the empty-list branch below,
        // so a fresh install returns an empty list without logging.
        val cachedJson = sharedPreferences.getString(CACHE_KEY_DIRECTION_SCHEMAS, null)
        return if (cachedJson != null) {
            try {
                // A decode failure is logged and turned into an empty list instead of being
                // thrown, so callers cannot tell a corrupt cache from an absent one.
                json.decodeFromString<List<DirectionSchema>>(cachedJson)
            } catch (e: Exception) {
                AppLogger.logger.error(e, "解析方向配置缓存失败")
                emptyList()
            }
        } else {
            emptyList()
        }
    }

    /**
     * 从网络加载方向配置，如果与缓存版本不同，则进行解密并解析。
     * Loads direction schemas from the network, decrypts, parses, and caches them if the version is new.
     * 返回加载到的方向配置列表。
     */
    suspend fun loadDirectionSchemasFromNetwork(): List<DirectionSchema> = withContext(Dispatchers.IO) {
        // withContext(Dispatchers.IO) moves the network call, the decryption and the preference
        // reads off the caller's dispatcher. The outer try turns any exception from those steps
        // into a cache read, so this method returns a list instead of throwing.
        try {
            // A null client leaves the response null, which takes the
            // cache branch below.
            val response: ApiResponse<ClientConfigData>? = ApiClient.getInstance()?.configRepository?.getClientConfig()
            // All three checks must pass before the version is used. The code must equal 200000
            // exactly, and any other code or a missing body is treated like a failed request.
            if (response != null && response.code == 200000 && response.data != null) {
                val serverVersion = response.data.version
                // On the first run this is null, so any non-null server version counts as new. For
                // example, cached "3" and server "4" go on to decryption, while cached "3" and
                // server "3" go straight to the cache.
                val cachedVersion = sharedPreferences.getString(CACHE_KEY_DIRECTION_VERSION, null)

                if (serverVersion != cachedVersion) {
                    AppLogger.logger.info("Server version ($serverVersion) differs from cached ($cachedVersion). Processing new configuration.")
                    val encryptedData = response.data.encrypted
                    // decrypt receives the context and the encrypted payload from the response. A
                    // null result is handled as a decryption failure by the branch below.
                    val decryptedJson = AtomicNodeBase.decrypt(context, encryptedData)

                    if (decryptedJson != null) {
                        AppLogger.logger.info("Configuration decrypted successfully.")
                        try {
                            // This parse sits in its own try so that a bad payload falls back to
                            // the cache and leaves the stored version untouched. Because the
                            // version is not written, the next call tries the same server version
                            // again.
                            val newSchemas = json.decodeFromString<List<DirectionSchema>>(decryptedJson)
                            AppLogger.logger.info("Successfully parsed ${newSchemas.size} new direction schemas from decrypted data (Version: $serverVersion).")
                            // Save the new schemas and version to cache
                            val cachedJson = json.encodeToString(newSchemas)
                            // Schemas and version go into one editor, so they are committed
                            // together. apply() updates the in-memory preferences at once and
                            // writes to disk later, so a cache read straight after this sees the
                            // new values.
                            sharedPreferences.edit()
                                .putString(CACHE_KEY_DIRECTION_SCHEMAS, cachedJson)
                                .putString(CACHE_KEY_DIRECTION_VERSION, serverVersion)
                                .apply() // Use apply() for background saving
                            AppLogger.logger.info("Successfully updated cached schemas to version $serverVersion.")
                            // Only this path returns freshly fetched data. Every other return in
                            // the method goes through loadDirectionSchemasFromCache.
                            return@withContext newSchemas
                        } catch (e: Exception) {
                            AppLogger.logger.error(e, "Failed to parse decrypted JSON (Version: $serverVersion)")
                            // take(1000) returns the whole string when it is shorter than 1000
                            // characters, so short payloads are logged in full.
                            AppLogger.logger.warn("Decrypted JSON for debugging (first 1000 chars): ${decryptedJson.take(1000)}")
                            return@withContext loadDirectionSchemasFromCache()
                        }
                    } else {
                        AppLogger.logger.warn("Failed to decrypt configuration data from server (Version: $serverVersion).")
                        // A null from decrypt skips parsing entirely. Nothing is written, so the
                        // old schemas and version stay as they were.
                        return@withContext loadDirectionSchemasFromCache()
                    }
                } else {
                    // When the versions match, no decryption or parsing is done, and the result is
                    // whatever the cache reader decodes, including an empty list if the stored
                    // JSON is unreadable.
                    return@withContext loadDirectionSchemasFromCache()
                }
            } else {
                // Also covers a missing ApiClient instance or configRepository, since the safe
                // calls above produce a null response.
                return@withContext loadDirectionSchemasFromCache()
            }
        } catch (e: Exception) {
            AppLogger.logger.error(e, "从网络加载方向配置失败")
            // Failures from the request, decrypt or preference access all end here and are
            // answered from the cache.
            return@withContext loadDirectionSchemasFromCache()
        }
    }

    /**
     * 从 SharedPreferences 加载缓存的遮挡区域配置。
     * Loads cached block schemas from SharedPreferences.
     */
    fun loadBlockSchemasFromCache(): List<BlockSchema> {
        // Same key-then-decode pattern as the direction reader, against the block keys. It returns
        // an empty list when the key is missing or the JSON cannot be decoded.
        val cachedJson = sharedPreferences.getString(CACHE_KEY_BLOCK_SCHEMAS, null)
        return if (cachedJson != null) {
            try {
                json.decodeFromString<List<BlockSchema>>(cachedJson)
            } catch (e: Exception) {
                AppLogger.logger.error(e, "解析遮挡区域配置缓存失败")
                emptyList()
            }
        } else {
            emptyList()
        }
    }

    /**
     * 从网络加载遮挡区域配置，如果与缓存版本不同，则进行解密并解析。
     * Loads block schemas from the network, decrypts, parses, and caches them if the version is new.
     * 返回加载到的遮挡区域配置列表。
     */
    suspend fun loadBlockSchemasFromNetwork(): List<BlockSchema> = withContext(Dispatchers.IO) {
        // Follows the same steps as loadDirectionSchemasFromNetwork, but uses getBlockConfig and
        // the block cache keys. Each network path other than a successful new-version parse
        // returns loadBlockSchemasFromCache().
        try {
            val response: ApiResponse<BlockConfigData>? = ApiClient.getInstance()?.configRepository?.getBlockConfig()
            if (response != null && response.code == 200000 && response.data != null) {
                val serverVersion = response.data.version
                val cachedVersion = sharedPreferences.getString(CACHE_KEY_BLOCK_VERSION, null)

                // A null cached version, as on the first run, always differs from a non-null
                // server version, so the first successful response is decrypted and stored.
                if (serverVersion != cachedVersion) {
                    AppLogger.logger.info("Server block version ($serverVersion) differs from cached ($cachedVersion). Processing new configuration.")
                    val encryptedData = response.data.encrypted
                    val decryptedJson = AtomicNodeBase.decrypt(context, encryptedData)

                    if (decryptedJson != null) {
                        AppLogger.logger.info("Block configuration decrypted successfully.")
                        try {
                            val newSchemas = json.decodeFromString<List<BlockSchema>>(decryptedJson)
                            AppLogger.logger.info("Successfully parsed ${newSchemas.size} new block schemas from decrypted data (Version: $serverVersion).")
                            val cachedJson = json.encodeToString(newSchemas)
                            // The block JSON and block version are written in one edit, so a
                            // failed parse above leaves both keys at their old values.
                            sharedPreferences.edit()
                                .putString(CACHE_KEY_BLOCK_SCHEMAS, cachedJson)
                                .putString(CACHE_KEY_BLOCK_VERSION, serverVersion)
                                .apply()
                            AppLogger.logger.info("Successfully updated cached block schemas to version $serverVersion.")
                            return@withContext newSchemas
                        } catch (e: Exception) {
                            AppLogger.logger.error(e, "Failed to parse decrypted block JSON (Version: $serverVersion)")
                            AppLogger.logger.warn("Decrypted block JSON for debugging (first 1000 chars): ${decryptedJson.take(1000)}")
                            return@withContext loadBlockSchemasFromCache()
                        }
                    } else {
                        AppLogger.logger.warn("Failed to decrypt block configuration data from server (Version: $serverVersion).")
                        return@withContext loadBlockSchemasFromCache()
                    }
                } else {
                    return@withContext loadBlockSchemasFromCache()
                }
            } else {
                // A non-matching code, null data or null response all answer from the block cache
                // without touching it.
                return@withContext loadBlockSchemasFromCache()
            }
        } catch (e: Exception) {
            AppLogger.logger.error(e, "从网络加载遮挡区域配置失败")
            return@withContext loadBlockSchemasFromCache()
        }
    }

    /**
     * 从 SharedPreferences 加载缓存的 OCR 区域配置。
     * Loads cached OCR area schemas from SharedPreferences.
     */
    fun loadOcrAreaSchemasFromCache(): List<OcrAreaSchema> {
        // Reads the OCR key, and returns an empty list for a missing key or for JSON that no
        // longer decodes as OcrAreaSchema.
        val cachedJson = sharedPreferences.getString(CACHE_KEY_OCR_SCHEMAS, null)
        return if (cachedJson != null) {
            try {
                json.decodeFromString<List<OcrAreaSchema>>(cachedJson)
            } catch (e: Exception) {
                AppLogger.logger.error(e, "解析 OCR 区域配置缓存失败")
                emptyList()
            }
        } else {
            emptyList()
        }
    }

    /**
     * 从网络加载 OCR 区域配置，如果与缓存版本不同，则进行解密并解析。
     * Loads OCR area schemas from the network, decrypts, parses, and caches them if the version is new.
     * 返回加载到的 OCR 区域配置列表。
     */
    suspend fun loadOcrAreaSchemasFromNetwork(): List<OcrAreaSchema> = withContext(Dispatchers.IO) {
        try {
            // Uses getOcrAreaConfig and the OCR keys; otherwise the steps match the direction
            // loader.
            val response: ApiResponse<OcrAreaConfigData>? = ApiClient.getInstance()?.configRepository?.getOcrAreaConfig()
            if (response != null && response.code == 200000 && response.data != null) {
                val serverVersion = response.data.version
                val cachedVersion = sharedPreferences.getString(CACHE_KEY_OCR_VERSION, null)

                // Only a version change triggers decryption, so an unchanged server version costs
                // one request and one cache decode.
                if (serverVersion != cachedVersion) {
                    AppLogger.logger.info("Server OCR version ($serverVersion) differs from cached ($cachedVersion). Processing new configuration.")
                    val encryptedData = response.data.encrypted
                    val decryptedJson = AtomicNodeBase.decrypt(context, encryptedData)

                    if (decryptedJson != null) {
                        AppLogger.logger.info("OCR configuration decrypted successfully.")
                        try {
                            val newSchemas = json.decodeFromString<List<OcrAreaSchema>>(decryptedJson)
                            AppLogger.logger.info("Successfully parsed ${newSchemas.size} new OCR schemas from decrypted data (Version: $serverVersion).")
                            val cachedJson = json.encodeToString(newSchemas)
                            // Stores the re-encoded OCR list with its version. These keys are the
                            // only ones changed here, so the other three schema kinds keep their
                            // cached values.
                            sharedPreferences.edit()
                                .putString(CACHE_KEY_OCR_SCHEMAS, cachedJson)
                                .putString(CACHE_KEY_OCR_VERSION, serverVersion)
                                .apply()
                            AppLogger.logger.info("Successfully updated cached OCR schemas to version $serverVersion.")
                            return@withContext newSchemas
                        } catch (e: Exception) {
                            AppLogger.logger.error(e, "Failed to parse decrypted OCR JSON (Version: $serverVersion)")
                            // The logged prefix is capped at 1000 characters, whatever the size of
                            // the decrypted text.
                            AppLogger.logger.warn("Decrypted OCR JSON for debugging (first 1000 chars): ${decryptedJson.take(1000)}")
                            return@withContext loadOcrAreaSchemasFromCache()
                        }
                    } else {
                        AppLogger.logger.warn("Failed to decrypt OCR configuration data from server (Version: $serverVersion).")
                        return@withContext loadOcrAreaSchemasFromCache()
                    }
                } else {
                    return@withContext loadOcrAreaSchemasFromCache()
                }
            } else {
                return@withContext loadOcrAreaSchemasFromCache()
            }
        } catch (e: Exception) {
            AppLogger.logger.error(e, "从网络加载 OCR 区域配置失败")
            return@withContext loadOcrAreaSchemasFromCache()
        }
    }

    /**
     * 从 SharedPreferences 加载缓存的明牌配置。
     * Loads cached show card schemas from SharedPreferences.
     */
    fun loadShowCardSchemasFromCache(): List<ShowCardSchema> {
        // Reads the show card key. Both a missing value and a decode failure give an empty list,
        // and only the failure is logged.
        val cachedJson = sharedPreferences.getString(CACHE_KEY_SHOW_CARD_SCHEMAS, null)
        return if (cachedJson != null) {
            try {
                json.decodeFromString<List<ShowCardSchema>>(cachedJson)
            } catch (e: Exception) {
                AppLogger.logger.error(e, "解析明牌配置缓存失败")
                emptyList()
            }
        } else {
            emptyList()
        }
    }

    /**
     * 从网络加载明牌配置，如果与缓存版本不同，则进行解密并解析。
     * Loads show card schemas from the network, decrypts, parses, and caches them if the version is new.
     * 返回加载到的明牌配置列表。
     */
    suspend fun loadShowCardSchemasFromNetwork(): List<ShowCardSchema> = withContext(Dispatchers.IO) {
        try {
            // Uses getShowCardConfig and the show card keys; the branching is the same as in the
            // other three loaders.
            val response: ApiResponse<ShowCardConfigData>? = ApiClient.getInstance()?.configRepository?.getShowCardConfig()
            if (response != null && response.code == 200000 && response.data != null) {
                val serverVersion = response.data.version
                val cachedVersion = sharedPreferences.getString(CACHE_KEY_SHOW_CARD_VERSION, null)

                // Equal versions go to the cache branch below. A differing version, including a
                // null cached one, goes on to decryption.
                if (serverVersion != cachedVersion) {
                    AppLogger.logger.info("Server show card version ($serverVersion) differs from cached ($cachedVersion). Processing new configuration.")
                    val encryptedData = response.data.encrypted
                    val decryptedJson = AtomicNodeBase.decrypt(context, encryptedData)

                    if (decryptedJson != null) {
                        AppLogger.logger.info("Show card configuration decrypted successfully.")
                        try {
                            val newSchemas = json.decodeFromString<List<ShowCardSchema>>(decryptedJson)
                            AppLogger.logger.info("Successfully parsed ${newSchemas.size} new show card schemas from decrypted data (Version: $serverVersion).")
                            val cachedJson = json.encodeToString(newSchemas)
                            // The show card JSON and version are saved together, so a later call
                            // with the same server version reads this cache instead of decrypting
                            // again.
                            sharedPreferences.edit()
                                .putString(CACHE_KEY_SHOW_CARD_SCHEMAS, cachedJson)
                                .putString(CACHE_KEY_SHOW_CARD_VERSION, serverVersion)
                                .apply()
                            AppLogger.logger.info("Successfully updated cached show card schemas to version $serverVersion.")
                            return@withContext newSchemas
                        } catch (e: Exception) {
                            AppLogger.logger.error(e, "Failed to parse decrypted show card JSON (Version: $serverVersion)")
                            AppLogger.logger.warn("Decrypted show card JSON for debugging (first 1000 chars): ${decryptedJson.take(1000)}")
                            // A parse failure keeps the previous show card cache and version, so
                            // the next call retries the same server version.
                            return@withContext loadShowCardSchemasFromCache()
                        }
                    } else {
                        AppLogger.logger.warn("Failed to decrypt show card configuration data from server (Version: $serverVersion).")
                        return@withContext loadShowCardSchemasFromCache()
                    }
                } else {
                    return@withContext loadShowCardSchemasFromCache()
                }
            } else {
                return@withContext loadShowCardSchemasFromCache()
            }
        } catch (e: Exception) {
            AppLogger.logger.error(e, "从网络加载明牌配置失败")
            // Any exception in the show card network path is logged and answered from
            // loadShowCardSchemasFromCache.
            return@withContext loadShowCardSchemasFromCache()
        }
    }
}
