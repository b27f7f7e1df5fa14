/* Stand-in for the game's native engine library libcocos2dcpp (a whole engine, not rebuilt): only the
 * two natives that xiaomiefood declares. Each logs what it got through android.util.Log under the tag
 * "cocos2dcpp", e.g. "billingfailed 3". Nothing is written to stdout. */
#include <jni.h>
#include <stdio.h>

static void report(JNIEnv *env, const char *what, jint index) {
	char msg[48];
	snprintf(msg, sizeof msg, "%s %d", what, (int) index);
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "cocos2dcpp"), (*env)->NewStringUTF(env, msg));
}

JNIEXPORT void JNICALL Java_com_elveria_xiaomiefood_xiaomiefood_billingsuccess(JNIEnv *env, jclass cls, jint index) {
	report(env, "billingsuccess", index);
}

JNIEXPORT void JNICALL Java_com_elveria_xiaomiefood_xiaomiefood_billingfailed(JNIEnv *env, jclass cls, jint index) {
	report(env, "billingfailed", index);
}
