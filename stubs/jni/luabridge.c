/*
 * Replacement for the app's JNI library libluabridge (com.velvitix.pokerrecorder.lua.LuaJni), which can't be had:
 * each native method LuaJni declares, handed on to Debian's Lua 5.4 (liblua5.4-dev). A state handle is the
 * lua_State pointer. registerNativeFunctions installs the globals perform_ocr(keywords, region) and
 * native_log(level, msg), which call back into LuaNativeAPI.onNativePerformOcr / onNativeLog.
 * Built by pom.xml with gcc into target/native/libluabridge.so (found through java.library.path).
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <lua.h>
#include <lauxlib.h>
#include <lualib.h>

#define STATE(L) ((lua_State *) (intptr_t) (L))
#define NATIVE(ret, name) JNIEXPORT ret JNICALL Java_com_velvitix_pokerrecorder_lua_LuaJni_##name

static JavaVM *vm;
static jclass nativeApi;

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *javaVm, void *reserved) {
    vm = javaVm;
    return JNI_VERSION_1_8;
}

/* Lua strings are UTF-8; Java's modified UTF-8 differs, so both ways go through String and its UTF-8 charset. */
static jstring toJava(JNIEnv *env, const char *s, size_t len) {
    jbyteArray bytes = (*env)->NewByteArray(env, (jsize) len);
    (*env)->SetByteArrayRegion(env, bytes, 0, (jsize) len, (const jbyte *) s);
    jclass string = (*env)->FindClass(env, "java/lang/String");
    jmethodID init = (*env)->GetMethodID(env, string, "<init>", "([BLjava/lang/String;)V");
    jstring result = (jstring) (*env)->NewObject(env, string, init, bytes, (*env)->NewStringUTF(env, "UTF-8"));
    (*env)->DeleteLocalRef(env, bytes);
    return result;
}

static void pushJava(JNIEnv *env, lua_State *L, jstring value) {
    if (value == NULL) {
        lua_pushnil(L);
        return;
    }
    jclass string = (*env)->FindClass(env, "java/lang/String");
    jmethodID getBytes = (*env)->GetMethodID(env, string, "getBytes", "(Ljava/lang/String;)[B");
    jbyteArray bytes = (jbyteArray) (*env)->CallObjectMethod(env, value, getBytes, (*env)->NewStringUTF(env, "UTF-8"));
    jsize len = (*env)->GetArrayLength(env, bytes);
    jbyte *data = (*env)->GetByteArrayElements(env, bytes, NULL);
    lua_pushlstring(L, (const char *) data, (size_t) len);
    (*env)->ReleaseByteArrayElements(env, bytes, data, JNI_ABORT);
    (*env)->DeleteLocalRef(env, bytes);
}

static JNIEnv *currentEnv(void) {
    JNIEnv *env = NULL;
    (*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_8);
    return env;
}

/* A Java exception thrown by a callback becomes a Lua error. */
static void raiseJavaException(JNIEnv *env, lua_State *L) {
    (*env)->ExceptionClear(env);
    luaL_error(L, "java exception in native callback");
}

/* native_log(level, msg) */
static int nativeLog(lua_State *L) {
    JNIEnv *env = currentEnv();
    size_t levelLen, msgLen;
    const char *level = luaL_checklstring(L, 1, &levelLen);
    const char *msg = luaL_tolstring(L, 2, &msgLen);
    jstring jlevel = toJava(env, level, levelLen);
    jstring jmsg = toJava(env, msg, msgLen);
    jmethodID onLog = (*env)->GetStaticMethodID(env, nativeApi, "onNativeLog", "(Ljava/lang/String;Ljava/lang/String;)V");
    (*env)->CallStaticVoidMethod(env, nativeApi, onLog, jlevel, jmsg);
    (*env)->DeleteLocalRef(env, jlevel);
    (*env)->DeleteLocalRef(env, jmsg);
    if ((*env)->ExceptionCheck(env)) raiseJavaException(env, L);
    return 0;
}

/* perform_ocr(keywords, region): keywords a list of strings (or one string), region nil or {x, y, w, h}. */
static int performOcr(lua_State *L) {
    JNIEnv *env = currentEnv();
    jclass string = (*env)->FindClass(env, "java/lang/String");
    jobjectArray keywords;
    if (lua_type(L, 1) == LUA_TSTRING) {
        size_t len;
        const char *s = lua_tolstring(L, 1, &len);
        keywords = (*env)->NewObjectArray(env, 1, string, toJava(env, s, len));
    } else {
        luaL_checktype(L, 1, LUA_TTABLE);
        lua_Integer n = luaL_len(L, 1);
        keywords = (*env)->NewObjectArray(env, (jsize) n, string, NULL);
        for (lua_Integer i = 1; i <= n; i++) {
            size_t len;
            lua_geti(L, 1, i);
            const char *s = luaL_checklstring(L, -1, &len);
            jstring keyword = toJava(env, s, len);
            (*env)->SetObjectArrayElement(env, keywords, (jsize) (i - 1), keyword);
            (*env)->DeleteLocalRef(env, keyword);
            lua_pop(L, 1);
        }
    }
    jfloatArray region = NULL;
    if (lua_istable(L, 2)) {
        static const char *const keys[] = {"x", "y", "w", "h"};
        jfloat values[4];
        for (int i = 0; i < 4; i++) {
            lua_getfield(L, 2, keys[i]);
            values[i] = (jfloat) luaL_checknumber(L, -1);
            lua_pop(L, 1);
        }
        region = (*env)->NewFloatArray(env, 4);
        (*env)->SetFloatArrayRegion(env, region, 0, 4, values);
    }
    jmethodID onOcr = (*env)->GetStaticMethodID(env, nativeApi, "onNativePerformOcr", "([Ljava/lang/String;[F)Z");
    jboolean found = (*env)->CallStaticBooleanMethod(env, nativeApi, onOcr, keywords, region);
    if ((*env)->ExceptionCheck(env)) raiseJavaException(env, L);
    lua_pushboolean(L, found);
    return 1;
}

static void instructionLimit(lua_State *L, lua_Debug *ar) {
    luaL_error(L, "instruction limit exceeded");
}

struct Dump {
    char *data;
    size_t size;
};

static int dumpWriter(lua_State *L, const void *p, size_t size, void *ud) {
    struct Dump *dump = (struct Dump *) ud;
    char *grown = realloc(dump->data, dump->size + size);
    if (grown == NULL) return 1;
    memcpy(grown + dump->size, p, size);
    dump->data = grown;
    dump->size += size;
    return 0;
}

NATIVE(jlong, newState)(JNIEnv *env, jobject self) {
    return (jlong) (intptr_t) luaL_newstate();
}

NATIVE(void, closeState)(JNIEnv *env, jobject self, jlong L) {
    lua_close(STATE(L));
}

NATIVE(void, openLibs)(JNIEnv *env, jobject self, jlong L) {
    luaL_openlibs(STATE(L));
}

NATIVE(jint, loadBytecode)(JNIEnv *env, jobject self, jlong L, jbyteArray bytecode) {
    jsize len = (*env)->GetArrayLength(env, bytecode);
    jbyte *data = (*env)->GetByteArrayElements(env, bytecode, NULL);
    int status = luaL_loadbufferx(STATE(L), (const char *) data, (size_t) len, "bytecode", "b");
    (*env)->ReleaseByteArrayElements(env, bytecode, data, JNI_ABORT);
    return status;
}

NATIVE(jint, pcall)(JNIEnv *env, jobject self, jlong L, jint nArgs, jint nResults) {
    return lua_pcall(STATE(L), nArgs, nResults, 0);
}

NATIVE(void, pushNil)(JNIEnv *env, jobject self, jlong L) {
    lua_pushnil(STATE(L));
}

NATIVE(void, pushBoolean)(JNIEnv *env, jobject self, jlong L, jboolean value) {
    lua_pushboolean(STATE(L), value);
}

NATIVE(void, pushInteger)(JNIEnv *env, jobject self, jlong L, jlong value) {
    lua_pushinteger(STATE(L), (lua_Integer) value);
}

NATIVE(void, pushNumber)(JNIEnv *env, jobject self, jlong L, jdouble value) {
    lua_pushnumber(STATE(L), value);
}

NATIVE(void, pushString)(JNIEnv *env, jobject self, jlong L, jstring value) {
    pushJava(env, STATE(L), value);
}

NATIVE(void, newTable)(JNIEnv *env, jobject self, jlong L) {
    lua_newtable(STATE(L));
}

NATIVE(void, setField)(JNIEnv *env, jobject self, jlong L, jint index, jstring key) {
    lua_State *state = STATE(L);
    int table = lua_absindex(state, index);
    pushJava(env, state, key);
    lua_insert(state, -2);
    lua_settable(state, table);
}

NATIVE(void, getGlobal)(JNIEnv *env, jobject self, jlong L, jstring name) {
    const char *s = (*env)->GetStringUTFChars(env, name, NULL);
    lua_getglobal(STATE(L), s);
    (*env)->ReleaseStringUTFChars(env, name, s);
}

NATIVE(void, registerNativeFunctions)(JNIEnv *env, jobject self, jlong L) {
    if (nativeApi == NULL) {
        jclass api = (*env)->FindClass(env, "com/velvitix/pokerrecorder/lua/LuaNativeAPI");
        nativeApi = (jclass) (*env)->NewGlobalRef(env, api);
    }
    lua_register(STATE(L), "perform_ocr", performOcr);
    lua_register(STATE(L), "native_log", nativeLog);
}

NATIVE(void, setInstructionHook)(JNIEnv *env, jobject self, jlong L, jint limit) {
    if (limit > 0) {
        lua_sethook(STATE(L), instructionLimit, LUA_MASKCOUNT, limit);
    } else {
        lua_sethook(STATE(L), NULL, 0, 0);
    }
}

NATIVE(jint, getTop)(JNIEnv *env, jobject self, jlong L) {
    return lua_gettop(STATE(L));
}

NATIVE(void, setTop)(JNIEnv *env, jobject self, jlong L, jint index) {
    lua_settop(STATE(L), index);
}

NATIVE(void, pop)(JNIEnv *env, jobject self, jlong L, jint n) {
    lua_pop(STATE(L), n);
}

NATIVE(jboolean, toBoolean)(JNIEnv *env, jobject self, jlong L, jint index) {
    return (jboolean) lua_toboolean(STATE(L), index);
}

NATIVE(jdouble, toNumber)(JNIEnv *env, jobject self, jlong L, jint index) {
    return lua_tonumber(STATE(L), index);
}

NATIVE(jlong, toInteger)(JNIEnv *env, jobject self, jlong L, jint index) {
    return (jlong) lua_tointeger(STATE(L), index);
}

NATIVE(jboolean, isInteger)(JNIEnv *env, jobject self, jlong L, jint index) {
    return (jboolean) lua_isinteger(STATE(L), index);
}

/* Strings and numbers give their text (a number is converted on a copy, so a table key is left as it is); else null. */
NATIVE(jstring, toStringAt)(JNIEnv *env, jobject self, jlong L, jint index) {
    lua_State *state = STATE(L);
    int type = lua_type(state, index);
    if (type != LUA_TSTRING && type != LUA_TNUMBER) return NULL;
    size_t len;
    lua_pushvalue(state, index);
    const char *s = lua_tolstring(state, -1, &len);
    jstring result = toJava(env, s, len);
    lua_pop(state, 1);
    return result;
}

NATIVE(jint, getType)(JNIEnv *env, jobject self, jlong L, jint index) {
    return lua_type(STATE(L), index);
}

NATIVE(jint, rawLen)(JNIEnv *env, jobject self, jlong L, jint index) {
    return (jint) lua_rawlen(STATE(L), index);
}

NATIVE(void, rawGetI)(JNIEnv *env, jobject self, jlong L, jint index, jlong i) {
    lua_rawgeti(STATE(L), index, (lua_Integer) i);
}

NATIVE(void, rawSetI)(JNIEnv *env, jobject self, jlong L, jint index, jlong i) {
    lua_rawseti(STATE(L), index, (lua_Integer) i);
}

NATIVE(jint, next)(JNIEnv *env, jobject self, jlong L, jint index) {
    return lua_next(STATE(L), index);
}

/* The error a failed load or call left on top of the stack, as text; the stack is left as it was. */
NATIVE(jstring, getErrorMessage)(JNIEnv *env, jobject self, jlong L) {
    lua_State *state = STATE(L);
    if (lua_gettop(state) == 0) return NULL;
    size_t len;
    const char *s = luaL_tolstring(state, -1, &len);
    jstring result = toJava(env, s, len);
    lua_pop(state, 1);
    return result;
}

/* Compiles source text in a state of its own and returns its bytecode (debug info kept); null on a syntax error. */
NATIVE(jbyteArray, compileAndDump)(JNIEnv *env, jobject self, jstring code) {
    lua_State *L = luaL_newstate();
    pushJava(env, L, code);
    size_t len;
    const char *source = lua_tolstring(L, -1, &len);
    jbyteArray result = NULL;
    if (luaL_loadbufferx(L, source, len, source, "t") == LUA_OK) {
        struct Dump dump = {NULL, 0};
        if (lua_dump(L, dumpWriter, &dump, 0) == 0) {
            result = (*env)->NewByteArray(env, (jsize) dump.size);
            (*env)->SetByteArrayRegion(env, result, 0, (jsize) dump.size, (const jbyte *) dump.data);
        }
        free(dump.data);
    }
    lua_close(L);
    return result;
}

/* Takes away what reaches files, processes and other code: io, package/require, dofile, loadfile, load, debug, os but its clock. */
NATIVE(void, removeDangerousFunctions)(JNIEnv *env, jobject self, jlong L) {
    lua_State *state = STATE(L);
    static const char *const globals[] = {"io", "package", "require", "dofile", "loadfile", "load", "debug"};
    for (size_t i = 0; i < sizeof globals / sizeof globals[0]; i++) {
        lua_pushnil(state);
        lua_setglobal(state, globals[i]);
    }
    static const char *const os[] = {"execute", "exit", "remove", "rename", "tmpname", "getenv", "setlocale"};
    if (lua_getglobal(state, "os") == LUA_TTABLE) {
        for (size_t i = 0; i < sizeof os / sizeof os[0]; i++) {
            lua_pushnil(state);
            lua_setfield(state, -2, os[i]);
        }
    }
    lua_pop(state, 1);
}
