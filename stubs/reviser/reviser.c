/*
 * Stand-in for the native library libreviser.so that ru.evvadex.reviser.ReviserLib loads. The real one
 * can't be had. revise() turns the server's id into the API's auth token; this stand-in derives a
 * plain token from the id (FNV-1a hash, hex) and makes no real key. The server stand-in checks no token.
 */
#include <jni.h>
#include <stdio.h>
#include <stdint.h>

JNIEXPORT jstring JNICALL
Java_ru_evvadex_reviser_ReviserLib_revise(JNIEnv *env, jobject self, jobject activity, jstring id) {
    const char *chars = (*env)->GetStringUTFChars(env, id, NULL);
    uint64_t hash = 1469598103934665603ULL;
    for (const unsigned char *p = (const unsigned char *) chars; *p; p++) {
        hash ^= *p;
        hash *= 1099511628211ULL;
    }
    (*env)->ReleaseStringUTFChars(env, id, chars);
    char token[32];
    snprintf(token, sizeof token, "rv-%016llx", (unsigned long long) hash);
    return (*env)->NewStringUTF(env, token);
}
