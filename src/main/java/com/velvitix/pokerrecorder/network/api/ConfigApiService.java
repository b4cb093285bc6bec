/*
 * Declares the configuration fetches as Kotlin suspend calls. GETs cover common, client, block,
 * OCR-area, show-card and game settings, and POSTs send a request body for a Lua script, a
 * data-upload check and a model-center resolve. None of these add the X-OS-Type header that the
 * account services declare.
 */
package com.velvitix.pokerrecorder.network.api;

import com.velvitix.pokerrecorder.network.model.ApiResponse;
import com.velvitix.pokerrecorder.network.model.config.BlockConfigData;
import com.velvitix.pokerrecorder.network.model.config.ClientConfigData;
import com.velvitix.pokerrecorder.network.model.config.CommonConfigData;
import com.velvitix.pokerrecorder.network.model.config.DataUploadCheckRequest;
import com.velvitix.pokerrecorder.network.model.config.DataUploadConfig;
import com.velvitix.pokerrecorder.network.model.config.GameConfigData;
import com.velvitix.pokerrecorder.network.model.config.LuaScriptData;
import com.velvitix.pokerrecorder.network.model.config.LuaScriptRequest;
import com.velvitix.pokerrecorder.network.model.config.ModelCenterResolveRequest;
import com.velvitix.pokerrecorder.network.model.config.ModelCenterResolveResponse;
import com.velvitix.pokerrecorder.network.model.config.OcrAreaConfigData;
import com.velvitix.pokerrecorder.network.model.config.ShowCardConfigData;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ConfigApiService {
    @GET("/api/v1/common-config")
    Object fetchCommonConfig(Continuation<? super Response<ApiResponse<CommonConfigData>>> cont);

    @GET("/api/v1/config/client")
    Object fetchClientConfig(Continuation<? super Response<ApiResponse<ClientConfigData>>> cont);

    @GET("/api/v1/config/block")
    Object fetchBlockConfig(Continuation<? super Response<ApiResponse<BlockConfigData>>> cont);

    @GET("/api/v1/config/ocr-area")
    Object fetchOcrAreaConfig(Continuation<? super Response<ApiResponse<OcrAreaConfigData>>> cont);

    /**
     * The query string is fixed in the path, so every show-card request sends
     * supports_dynamic_show_cards=true.
     */
    @GET("/api/v1/config/show-card?supports_dynamic_show_cards=true")
    Object fetchShowCardConfig(Continuation<? super Response<ApiResponse<ShowCardConfigData>>> cont);

    @GET("/api/v1/config/game")
    Object fetchGameConfig(@Query("game_name") String gameName, @Query("game_mode") String gameMode, @Query("player_count") Integer playerCount, @Query("deck_count") Integer deckCount, Continuation<? super Response<ApiResponse<GameConfigData>>> cont);

    @POST("/api/v1/config/lua-script")
    Object fetchLuaScript(@Body LuaScriptRequest req, Continuation<? super Response<ApiResponse<LuaScriptData>>> cont);

    @POST("/api/v1/data-upload/check")
    Object checkDataUpload(@Body DataUploadCheckRequest req, Continuation<? super Response<ApiResponse<DataUploadConfig>>> cont);

    /**
     * Like the Lua script and upload check calls, this one sends its parameters as a serialized
     * request body rather than as query parameters.
     */
    @POST("/api/v1/model-center/resolve")
    Object resolveModelCenter(@Body ModelCenterResolveRequest req, Continuation<? super Response<ApiResponse<ModelCenterResolveResponse>>> cont);
}
