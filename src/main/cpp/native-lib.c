#include <jni.h>

/*
 * Request field names for each caller, as {"MyPrm":[...]} (model.MyPrm), in the order the caller
 * uses them. Each class declares its own stringFromJNI, so each has its own export.
 */

JNIEXPORT jstring JNICALL Java_com_lanrilin_winrealcash_cashrewardeasytoearn_MyApplication_stringFromJNI(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, "{\"MyPrm\":[\"package_name\"]}");
}

JNIEXPORT jstring JNICALL Java_com_lanrilin_winrealcash_cashrewardeasytoearn_activities_SplashScreen_stringFromJNI(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, "{\"MyPrm\":[\"package_name\"]}");
}

JNIEXPORT jstring JNICALL Java_com_lanrilin_winrealcash_cashrewardeasytoearn_activities_LoginActivity_stringFromJNI(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, "{\"MyPrm\":[\"name\",\"email\",\"imei_1\",\"imei_2\",\"google_id\",\"fcm_token\"]}");
}

JNIEXPORT jstring JNICALL Java_com_lanrilin_winrealcash_cashrewardeasytoearn_activities_UserProfile_stringFromJNI(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, "{\"MyPrm\":[\"name\",\"email\",\"imei_1\",\"imei_2\",\"google_id\",\"fcm_token\",\"mobile_no\",\"referral_code\"]}");
}

JNIEXPORT jstring JNICALL Java_com_lanrilin_winrealcash_cashrewardeasytoearn_services_InstallAppReceiver_stringFromJNI(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, "{\"MyPrm\":[\"task_type\",\"package_name\"]}");
}

JNIEXPORT jstring JNICALL Java_com_lanrilin_winrealcash_cashrewardeasytoearn_activities_Rewards_stringFromJNI(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, "{\"MyPrm\":[\"timezone\",\"checkin_id\"]}");
}

JNIEXPORT jstring JNICALL Java_com_lanrilin_winrealcash_cashrewardeasytoearn_activities_SpinActivity_stringFromJNI(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, "{\"MyPrm\":[\"spin_value\"]}");
}

JNIEXPORT jstring JNICALL Java_com_lanrilin_winrealcash_cashrewardeasytoearn_activities_BumperSpinActivity_stringFromJNI(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, "{\"MyPrm\":[\"spin_value\"]}");
}
