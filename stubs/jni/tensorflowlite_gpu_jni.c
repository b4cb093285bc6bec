/*
 * Stand-in for libtensorflowlite_gpu_jni, the native half of TensorFlow Lite's GPU delegate. The served
 * tensorflow-lite-gpu AAR carries it only for Android's ABIs, so on this host the app's GPU probe
 * (TFLiteImageProcessor.isGpuSupported: CompatibilityList) could not link. This library holds the JNI
 * functions that probe calls and answers as a device without a supported GPU: the delegate is not supported.
 * Built by pom.xml into target/native/libtensorflowlite_gpu_jni.so.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>

/* The compatibility list the handle points to: this host knows no GPU the delegate supports. */
struct compatibility_list {
    jboolean delegate_supported;
};

/* GpuDelegateNative.init() calls it once to check that the library is loaded. */
JNIEXPORT void JNICALL Java_org_tensorflow_lite_gpu_GpuDelegateNative_nativeDoNothing(JNIEnv *env, jclass cls) {
}

JNIEXPORT jlong JNICALL Java_org_tensorflow_lite_gpu_CompatibilityList_createCompatibilityList(JNIEnv *env, jclass cls) {
    struct compatibility_list *list = calloc(1, sizeof(struct compatibility_list));
    list->delegate_supported = JNI_FALSE;
    return (jlong) (intptr_t) list;
}

JNIEXPORT void JNICALL Java_org_tensorflow_lite_gpu_CompatibilityList_deleteCompatibilityList(JNIEnv *env, jclass cls, jlong handle) {
    free((struct compatibility_list *) (intptr_t) handle);
}

JNIEXPORT jboolean JNICALL Java_org_tensorflow_lite_gpu_CompatibilityList_nativeIsDelegateSupportedOnThisDevice(JNIEnv *env, jclass cls, jlong handle) {
    return ((struct compatibility_list *) (intptr_t) handle)->delegate_supported;
}
