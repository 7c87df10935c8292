/*
 * The maker's native search library ("search", which com.duowan.kiwi.base.SearchNative loads), not
 * served: a working replacement written for this project, built by pom.xml into target/native.
 * searchUsingCacheData finds the key inside each cached entry, both UTF-16 text after a byte-order
 * mark (FE FF big-endian or FF FE little-endian; none reads as big-endian), ignoring the case of
 * Latin letters when asked, and answers the matching entries, or null when none matches (the caller
 * then tries its other encoding of the key). It holds no native data of its own, so
 * searchUsingNativeData answers null, which the caller reads as no entries.
 */
#include <jni.h>
#include <stdlib.h>

static jchar fold(jchar c) {
    return (c >= 'A' && c <= 'Z') || (c >= 0xC0 && c <= 0xDE && c != 0xD7) || (c >= 0xFF21 && c <= 0xFF3A) ? c + 32 : c;
}

/* The code units of UTF-16 bytes after their byte-order mark, folded when ignoreCase; *count is their number. */
static jchar *units(JNIEnv *env, jbyteArray bytes, jsize *count, jboolean ignoreCase) {
    jsize len = (*env)->GetArrayLength(env, bytes);
    unsigned char *b = (unsigned char *) (*env)->GetByteArrayElements(env, bytes, NULL);
    int le = len >= 2 && b[0] == 0xFF && b[1] == 0xFE, skip = le || (len >= 2 && b[0] == 0xFE && b[1] == 0xFF) ? 2 : 0;
    *count = (len - skip) / 2;
    jchar *u = malloc((*count + 1) * sizeof(jchar));
    for (jsize i = 0; i < *count; i++) {
        jchar c = (jchar) (b[skip + 2 * i + le] << 8 | b[skip + 2 * i + !le]);
        u[i] = ignoreCase ? fold(c) : c;
    }
    (*env)->ReleaseByteArrayElements(env, bytes, (jbyte *) b, JNI_ABORT);
    return u;
}

static int contains(const jchar *s, jsize n, const jchar *k, jsize m) {
    for (jsize i = 0; i + m <= n; i++) {
        jsize j = 0;
        while (j < m && s[i + j] == k[j]) j++;
        if (j == m) return 1;
    }
    return 0;
}

JNIEXPORT jobjectArray JNICALL Java_com_duowan_kiwi_base_SearchNative_searchUsingCacheData(JNIEnv *env, jobject self, jobjectArray cacheData, jbyteArray key, jboolean ignoreCase) {
    if (cacheData == NULL || key == NULL) return NULL;
    jsize count = (*env)->GetArrayLength(env, cacheData), found = 0, m, n;
    jchar *k = units(env, key, &m, ignoreCase);
    jsize *hits = malloc((count + 1) * sizeof(jsize));
    for (jsize i = 0; i < count; i++) {
        jbyteArray entry = (*env)->GetObjectArrayElement(env, cacheData, i);
        if (entry == NULL) continue;
        jchar *s = units(env, entry, &n, ignoreCase);
        if (contains(s, n, k, m)) hits[found++] = i;
        free(s);
        (*env)->DeleteLocalRef(env, entry);
    }
    jobjectArray out = found == 0 ? NULL : (*env)->NewObjectArray(env, found, (*env)->GetObjectClass(env, key), NULL);
    for (jsize i = 0; i < found; i++) {
        jobject entry = (*env)->GetObjectArrayElement(env, cacheData, hits[i]);
        (*env)->SetObjectArrayElement(env, out, i, entry);
        (*env)->DeleteLocalRef(env, entry);
    }
    free(k);
    free(hits);
    return out;
}

JNIEXPORT jobjectArray JNICALL Java_com_duowan_kiwi_base_SearchNative_searchUsingNativeData(JNIEnv *env, jobject self, jbyteArray key, jboolean ignoreCase) {
    return NULL;
}
