/*
 * The library "mhmd" that beltarex.ismail loads: the bodies of every native of the update check,
 * mhmd.update.check and its nested classes, bound class by class through registerNativesForClass.
 *
 * A Java exception thrown by a call stays pending, and every helper here does nothing while one
 * is, so the exception reaches the Java caller as it would from plain Java code.
 */
#include <jni.h>
#include <stdarg.h>
#include <string.h>

#define PENDING ((*env)->ExceptionCheck(env))

#define STRING "Ljava/lang/String;"
#define CHECK "Lmhmd/update/check;"
#define VERSION "Lmhmd/update/check$version;"
#define ON_CLICK "(Landroid/content/DialogInterface;I)V"

/* how long the update server may take to connect, and then to send each part of its answer */
#define TIMEOUT_MS 10000

/* One call of any kind: static when obj is NULL, picked by the return type that sig names. */
static jvalue call(JNIEnv *env, jclass cls, jobject obj, jmethodID id, const char *sig, va_list args)
{
    jvalue result = { .j = 0 };
    if (id == NULL || PENDING) {
        return result;
    }
    switch (strchr(sig, ')')[1]) {
    case 'V':
        if (obj == NULL) (*env)->CallStaticVoidMethodV(env, cls, id, args);
        else (*env)->CallVoidMethodV(env, obj, id, args);
        break;
    case 'Z':
        result.z = obj == NULL ? (*env)->CallStaticBooleanMethodV(env, cls, id, args)
                               : (*env)->CallBooleanMethodV(env, obj, id, args);
        break;
    case 'I':
        result.i = obj == NULL ? (*env)->CallStaticIntMethodV(env, cls, id, args)
                               : (*env)->CallIntMethodV(env, obj, id, args);
        break;
    default:
        result.l = obj == NULL ? (*env)->CallStaticObjectMethodV(env, cls, id, args)
                               : (*env)->CallObjectMethodV(env, obj, id, args);
    }
    return result;
}

/* The class of obj; a NullPointerException, as Java would throw, when obj is null. */
static jclass class_of(JNIEnv *env, jobject obj)
{
    if (PENDING) {
        return NULL;
    }
    if (obj == NULL) {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/NullPointerException"), NULL);
        return NULL;
    }
    return (*env)->GetObjectClass(env, obj);
}

static jclass find(JNIEnv *env, const char *name)
{
    return PENDING ? NULL : (*env)->FindClass(env, name);
}

/* obj.name(...) */
static jvalue invoke(JNIEnv *env, jobject obj, const char *name, const char *sig, ...)
{
    jclass cls = class_of(env, obj);
    jmethodID id = cls == NULL ? NULL : (*env)->GetMethodID(env, cls, name, sig);
    va_list args;
    va_start(args, sig);
    jvalue result = call(env, cls, obj, id, sig, args);
    va_end(args);
    return result;
}

/* cls.name(...), a static method */
static jvalue invoke_static(JNIEnv *env, const char *cls_name, const char *name, const char *sig, ...)
{
    jclass cls = find(env, cls_name);
    jmethodID id = cls == NULL ? NULL : (*env)->GetStaticMethodID(env, cls, name, sig);
    va_list args;
    va_start(args, sig);
    jvalue result = call(env, cls, NULL, id, sig, args);
    va_end(args);
    return result;
}

/* new cls_name(...) */
static jobject create(JNIEnv *env, const char *cls_name, const char *sig, ...)
{
    jclass cls = find(env, cls_name);
    jmethodID id = cls == NULL ? NULL : (*env)->GetMethodID(env, cls, "<init>", sig);
    jobject result = NULL;
    if (id != NULL) {
        va_list args;
        va_start(args, sig);
        result = (*env)->NewObjectV(env, cls, id, args);
        va_end(args);
    }
    return result;
}

static jobject get_field(JNIEnv *env, jobject obj, const char *name, const char *sig)
{
    jclass cls = class_of(env, obj);
    jfieldID id = cls == NULL ? NULL : (*env)->GetFieldID(env, cls, name, sig);
    return id == NULL ? NULL : (*env)->GetObjectField(env, obj, id);
}

static void set_field(JNIEnv *env, jobject obj, const char *name, const char *sig, jobject value)
{
    jclass cls = class_of(env, obj);
    jfieldID id = cls == NULL ? NULL : (*env)->GetFieldID(env, cls, name, sig);
    if (id != NULL) {
        (*env)->SetObjectField(env, obj, id, value);
    }
}

static jobject get_static(JNIEnv *env, const char *cls_name, const char *name, const char *sig)
{
    jclass cls = find(env, cls_name);
    jfieldID id = cls == NULL ? NULL : (*env)->GetStaticFieldID(env, cls, name, sig);
    return id == NULL ? NULL : (*env)->GetStaticObjectField(env, cls, id);
}

static jstring text(JNIEnv *env, const char *chars)
{
    return PENDING ? NULL : (*env)->NewStringUTF(env, chars);
}

static void toast(JNIEnv *env, jobject context, jstring message)
{
    jobject shown = invoke_static(env, "android/widget/Toast", "makeText",
            "(Landroid/content/Context;Ljava/lang/CharSequence;I)Landroid/widget/Toast;",
            context, message, 1 /* LENGTH_LONG */).l;
    invoke(env, shown, "show", "()V");
}

/* ---- mhmd.update.check: the accessors of its private fields ---- */

static void check_access_a(JNIEnv *env, jclass cls, jobject check, jstring value)
{
    set_field(env, check, "isVersion", STRING, value);
}

static void check_access_b(JNIEnv *env, jclass cls, jobject check, jstring value)
{
    set_field(env, check, "isDescription", STRING, value);
}

static jstring check_access_c(JNIEnv *env, jclass cls, jobject check)
{
    return get_field(env, check, "isVersion", STRING);
}

static jobject check_access_d(JNIEnv *env, jclass cls, jobject check)
{
    return get_field(env, check, "isPatch", "Landroid/app/Activity;");
}

static jstring check_access_e(JNIEnv *env, jclass cls, jobject check)
{
    return get_field(env, check, "isLink", STRING);
}

static jstring check_access_f(JNIEnv *env, jclass cls, jobject check)
{
    return get_field(env, check, "isDescription", STRING);
}

static jstring check_access_g(JNIEnv *env, jclass cls, jobject check)
{
    return get_field(env, check, "isDownload", STRING);
}

static jstring check_access_h(JNIEnv *env, jclass cls, jobject check)
{
    return get_field(env, check, "isCode", STRING);
}

static void check_access_i(JNIEnv *env, jclass cls, jobject check, jstring value)
{
    set_field(env, check, "isDownload", STRING, value);
}

static void check_access_j(JNIEnv *env, jclass cls, jobject check, jstring value)
{
    set_field(env, check, "isLink", STRING, value);
}

/* ---- mhmd.update.check ---- */

static jboolean check_isConnect(JNIEnv *env, jobject self, jobject context)
{
    jobject manager = invoke(env, context, "getSystemService", "(" STRING ")Ljava/lang/Object;",
            text(env, "connectivity")).l;
    jobject network = invoke(env, manager, "getActiveNetworkInfo", "()Landroid/net/NetworkInfo;").l;
    return network != NULL && invoke(env, network, "isConnected", "()Z").z;
}

static void check_isVerify(JNIEnv *env, jobject self)
{
    if (check_isConnect(env, self, check_access_d(env, NULL, self))) {
        jobject task = create(env, "mhmd/update/check$version", "(" CHECK ")V", self);
        jobjectArray params = PENDING ? NULL : (*env)->NewObjectArray(env, 0, find(env, "java/lang/Object"), NULL);
        invoke(env, task, "execute", "([Ljava/lang/Object;)Landroid/os/AsyncTask;", params);
    }
}

static void check_isPatch(JNIEnv *env, jobject self, jobject activity)
{
    set_field(env, self, "isPatch", "Landroid/app/Activity;", activity);
}

/* Reads the release JSON; the fields change only when all three are there. */
static void check_isLink(JNIEnv *env, jobject self, jstring json)
{
    jobject release = create(env, "org/json/JSONObject", "(" STRING ")V", json);
    const char *sig = "(" STRING ")" STRING;
    jstring version = invoke(env, release, "getString", sig, text(env, "version")).l;
    jstring description = invoke(env, release, "getString", sig, text(env, "description")).l;
    jstring download = invoke(env, release, "getString", sig, text(env, "download")).l;
    if (!PENDING) {
        check_access_a(env, NULL, self, version);
        check_access_b(env, NULL, self, description);
        check_access_i(env, NULL, self, download);
    }
}

static void check_isHamodi(JNIEnv *env, jobject self, jstring title, jstring message, jstring yes, jstring no);

static void check_isCode(JNIEnv *env, jobject self, jstring version)
{
    if (!invoke(env, version, "equals", "(Ljava/lang/Object;)Z", check_access_h(env, NULL, self)).z && !PENDING) {
        jstring title = invoke(env, text(env, "New version "), "concat", "(" STRING ")" STRING, version).l;
        check_isHamodi(env, self, title, check_access_f(env, NULL, self), text(env, "Update"), text(env, "Later"));
    }
}

static void check_isFonts(JNIEnv *env, jobject self, jobject root)
{
    if (PENDING) {
        return;
    }
    if ((*env)->IsInstanceOf(env, root, find(env, "android/widget/TextView"))) {
        jobject serif = get_static(env, "android/graphics/Typeface", "SERIF", "Landroid/graphics/Typeface;");
        invoke(env, root, "setTypeface", "(Landroid/graphics/Typeface;)V", serif);
    } else if ((*env)->IsInstanceOf(env, root, find(env, "android/view/ViewGroup"))) {
        jint count = invoke(env, root, "getChildCount", "()I").i;
        for (jint i = 0; i < count && !PENDING; i++) {
            jobject child = invoke(env, root, "getChildAt", "(I)Landroid/view/View;", i).l;
            check_isFonts(env, self, child);
            (*env)->DeleteLocalRef(env, child);
        }
    }
}

static jobject check_isPhoto(JNIEnv *env, jobject self, jobject image, jint x, jint y)
{
    jobject config = get_static(env, "android/graphics/Bitmap$Config", "ARGB_8888", "Landroid/graphics/Bitmap$Config;");
    jobject bitmap = invoke_static(env, "android/graphics/Bitmap", "createBitmap",
            "(IILandroid/graphics/Bitmap$Config;)Landroid/graphics/Bitmap;", x, y, config).l;
    jobject canvas = create(env, "android/graphics/Canvas", "(Landroid/graphics/Bitmap;)V", bitmap);
    invoke(env, image, "setBounds", "(IIII)V", 0, 0, x, y);
    invoke(env, image, "draw", "(Landroid/graphics/Canvas;)V", canvas);
    jobject resources = invoke(env, check_access_d(env, NULL, self), "getResources",
            "()Landroid/content/res/Resources;").l;
    return create(env, "android/graphics/drawable/BitmapDrawable",
            "(Landroid/content/res/Resources;Landroid/graphics/Bitmap;)V", resources, bitmap);
}

static void check_isChrome(JNIEnv *env, jobject self, jstring url)
{
    jobject uri = invoke_static(env, "android/net/Uri", "parse", "(" STRING ")Landroid/net/Uri;", url).l;
    jobject intent = create(env, "android/content/Intent", "(" STRING "Landroid/net/Uri;)V",
            text(env, "android.intent.action.VIEW"), uri);
    invoke(env, check_access_d(env, NULL, self), "startActivity", "(Landroid/content/Intent;)V", intent);
}

static void check_isHamodi(JNIEnv *env, jobject self, jstring title, jstring message, jstring yes, jstring no)
{
    const char *builder_sig = "(Ljava/lang/CharSequence;)Landroid/app/AlertDialog$Builder;";
    const char *button_sig = "(Ljava/lang/CharSequence;Landroid/content/DialogInterface$OnClickListener;)Landroid/app/AlertDialog$Builder;";
    jobject activity = check_access_d(env, NULL, self);
    jobject builder = create(env, "android/app/AlertDialog$Builder", "(Landroid/content/Context;)V", activity);
    invoke(env, builder, "setTitle", builder_sig, title);
    invoke(env, builder, "setMessage", builder_sig, message);
    invoke(env, builder, "setPositiveButton", button_sig, yes,
            create(env, "mhmd/update/check$update", "(" CHECK STRING ")V", self, check_access_g(env, NULL, self)));
    invoke(env, builder, "setNegativeButton", button_sig, no,
            create(env, "mhmd/update/check$update$a", "(" CHECK ")V", self));

    jobject manager = invoke(env, activity, "getPackageManager", "()Landroid/content/pm/PackageManager;").l;
    jobject info = invoke(env, activity, "getApplicationInfo", "()Landroid/content/pm/ApplicationInfo;").l;
    jobject icon = invoke(env, manager, "getApplicationIcon",
            "(Landroid/content/pm/ApplicationInfo;)Landroid/graphics/drawable/Drawable;", info).l;
    invoke(env, builder, "setIcon", "(Landroid/graphics/drawable/Drawable;)Landroid/app/AlertDialog$Builder;",
            PENDING ? NULL : check_isPhoto(env, self, icon, 72, 72));

    jobject dialog = invoke(env, builder, "create", "()Landroid/app/AlertDialog;").l;
    invoke(env, dialog, "setOnShowListener", "(Landroid/content/DialogInterface$OnShowListener;)V",
            create(env, "mhmd/update/check$update$b", "(" CHECK ")V", self));
    invoke(env, dialog, "show", "()V");
}

/* ---- the dialog's listeners ---- */

static void update_onClick(JNIEnv *env, jobject self, jobject dialog, jint which)
{
    check_isChrome(env, get_field(env, self, "this$0", CHECK), get_field(env, self, "updateUrl", STRING));
}

static void update_a_onClick(JNIEnv *env, jobject self, jobject dialog, jint which)
{
    invoke(env, dialog, "dismiss", "()V");
}

static void update_b_onShow(JNIEnv *env, jobject self, jobject dialog)
{
    jobject window = invoke(env, dialog, "getWindow", "()Landroid/view/Window;").l;
    jobject root = invoke(env, window, "getDecorView", "()Landroid/view/View;").l;
    check_isFonts(env, get_field(env, self, "this$0", CHECK), root);
}

/* ---- mhmd.update.check$https ---- */

static jstring https_convertStreamToString(JNIEnv *env, jobject self, jobject input)
{
    jobject reader = create(env, "java/io/BufferedReader", "(Ljava/io/Reader;)V",
            create(env, "java/io/InputStreamReader", "(Ljava/io/InputStream;" STRING ")V", input, text(env, "UTF-8")));
    jobject body = create(env, "java/lang/StringBuilder", "()V");
    jstring line;
    while ((line = invoke(env, reader, "readLine", "()" STRING).l) != NULL) {
        const char *append = "(" STRING ")Ljava/lang/StringBuilder;";
        (*env)->DeleteLocalRef(env, invoke(env, body, "append", append, line).l);
        (*env)->DeleteLocalRef(env, invoke(env, body, "append", append, text(env, "\n")).l);
        (*env)->DeleteLocalRef(env, line);
    }
    /* the stream is closed whether or not reading failed */
    jthrowable failure = (*env)->ExceptionOccurred(env);
    (*env)->ExceptionClear(env);
    invoke(env, input, "close", "()V");
    if (failure != NULL) {
        (*env)->ExceptionClear(env);
        (*env)->Throw(env, failure);
    }
    return invoke(env, body, "toString", "()" STRING).l;
}

static jstring https_makeServiceCall(JNIEnv *env, jobject self, jstring url)
{
    jobject connection = invoke(env, create(env, "java/net/URL", "(" STRING ")V", url),
            "openConnection", "()Ljava/net/URLConnection;").l;
    invoke(env, connection, "setRequestMethod", "(" STRING ")V", text(env, "GET"));
    /* a server that takes the connection and then says nothing fails the call, not holds it forever */
    invoke(env, connection, "setConnectTimeout", "(I)V", TIMEOUT_MS);
    invoke(env, connection, "setReadTimeout", "(I)V", TIMEOUT_MS);
    jobject input = create(env, "java/io/BufferedInputStream", "(Ljava/io/InputStream;)V",
            invoke(env, connection, "getInputStream", "()Ljava/io/InputStream;").l);
    jstring response = PENDING ? NULL : https_convertStreamToString(env, self, input);

    jthrowable failure = (*env)->ExceptionOccurred(env);
    if (failure != NULL) {
        (*env)->ExceptionClear(env);
        if (!(*env)->IsInstanceOf(env, failure, find(env, "java/lang/Exception"))) {
            (*env)->Throw(env, failure);
            return NULL;
        }
        jstring message = invoke(env, text(env, "Exception: "), "concat", "(" STRING ")" STRING,
                invoke(env, failure, "toString", "()" STRING).l).l;
        invoke_static(env, "android/util/Log", "e", "(" STRING STRING ")I",
                get_static(env, "mhmd/update/check$https", "isLogo", STRING), message);
        return NULL;
    }
    return response;
}

/* ---- mhmd.update.check$version, the task that fetches the release ---- */

static jobject version_access_a(JNIEnv *env, jclass cls, jobject task)
{
    return get_field(env, task, "this$0", CHECK);
}

static void version_onPreExecute(JNIEnv *env, jobject self)
{
    jobject check = version_access_a(env, NULL, self);
    jclass cls = class_of(env, check);
    jfieldID automatic = cls == NULL ? NULL : (*env)->GetFieldID(env, cls, "isAutoUpdate", "Z");
    if (automatic == NULL || (*env)->GetBooleanField(env, check, automatic)) {
        return;
    }
    jobject progress = create(env, "android/app/ProgressDialog", "(Landroid/content/Context;)V",
            check_access_d(env, NULL, check));
    invoke(env, progress, "setMessage", "(Ljava/lang/CharSequence;)V", text(env, "Checking for updates..."));
    invoke(env, progress, "setCancelable", "(Z)V", JNI_FALSE);
    invoke(env, progress, "show", "()V");
    set_field(env, self, "pDialog", "Landroid/app/ProgressDialog;", progress);
}

static jobject version_doInBackgroundVoid(JNIEnv *env, jobject self, jobjectArray params)
{
    jobject check = version_access_a(env, NULL, self);
    jobject activity = check_access_d(env, NULL, check);
    jobject https = create(env, "mhmd/update/check$https", "()V");
    jstring json = PENDING ? NULL : https_makeServiceCall(env, https, check_access_e(env, NULL, check));
    jobject report = NULL;
    if (PENDING) {
        return NULL;
    }
    if (json == NULL) {
        report = create(env, "mhmd/update/check$version$version$b", "(" VERSION ")V", self);
    } else {
        check_isLink(env, check, json);
        jthrowable failure = (*env)->ExceptionOccurred(env);
        if (failure != NULL) {
            (*env)->ExceptionClear(env);
            if (!(*env)->IsInstanceOf(env, failure, find(env, "org/json/JSONException"))) {
                (*env)->Throw(env, failure);
                return NULL;
            }
            report = create(env, "mhmd/update/check$version$version$a",
                    "(" VERSION "Lorg/json/JSONException;)V", self, failure);
        }
    }
    if (report != NULL) {
        invoke(env, activity, "runOnUiThread", "(Ljava/lang/Runnable;)V", report);
    }
    return NULL;
}

static jobject version_doInBackground(JNIEnv *env, jobject self, jobjectArray params)
{
    jobjectArray none = (*env)->NewObjectArray(env, 0, find(env, "java/lang/Void"), NULL);
    return invoke(env, self, "doInBackground", "([Ljava/lang/Void;)Ljava/lang/Void;", none).l;
}

static void version_onPostExecuteVoid(JNIEnv *env, jobject self, jobject result)
{
    jobject check = version_access_a(env, NULL, self);
    /* an activity that is gone (left, or turned and made anew) has no window for a dialog */
    if (invoke(env, check_access_d(env, NULL, check), "isDestroyed", "()Z").z) {
        return;
    }
    jobject progress = get_field(env, self, "pDialog", "Landroid/app/ProgressDialog;");
    if (progress != NULL && invoke(env, progress, "isShowing", "()Z").z) {
        invoke(env, progress, "dismiss", "()V");
    }
    jstring version = check_access_c(env, NULL, check);
    /* isVersion stays empty until a release has been read */
    if (version != NULL && (*env)->GetStringLength(env, version) > 0) {
        check_isCode(env, check, version);
    }
}

static void version_onPostExecute(JNIEnv *env, jobject self, jobject result)
{
    invoke(env, self, "onPostExecute", "(Ljava/lang/Void;)V", result);
}

static void version_a_run(JNIEnv *env, jobject self)
{
    jobject check = version_access_a(env, NULL, get_field(env, self, "this$1", VERSION));
    jobject failure = get_field(env, self, "e", "Lorg/json/JSONException;");
    toast(env, check_access_d(env, NULL, check), invoke(env, failure, "getMessage", "()" STRING).l);
}

static void version_b_run(JNIEnv *env, jobject self)
{
    jobject check = version_access_a(env, NULL, get_field(env, self, "this$1", VERSION));
    toast(env, check_access_d(env, NULL, check), text(env, "Could not fetch the update information"));
}

/* ---- binding ---- */

#define NATIVE(name, sig, fn) { name, sig, (void *) fn }

static const JNINativeMethod https_methods[] = {
    NATIVE("convertStreamToString", "(Ljava/io/InputStream;)" STRING, https_convertStreamToString),
    NATIVE("makeServiceCall", "(" STRING ")" STRING, https_makeServiceCall),
};
static const JNINativeMethod update_a_methods[] = {
    NATIVE("onClick", ON_CLICK, update_a_onClick),
};
static const JNINativeMethod update_b_methods[] = {
    NATIVE("onShow", "(Landroid/content/DialogInterface;)V", update_b_onShow),
};
static const JNINativeMethod update_methods[] = {
    NATIVE("onClick", ON_CLICK, update_onClick),
};
static const JNINativeMethod version_a_methods[] = {
    NATIVE("run", "()V", version_a_run),
};
static const JNINativeMethod version_b_methods[] = {
    NATIVE("run", "()V", version_b_run),
};
static const JNINativeMethod version_methods[] = {
    NATIVE("_access$a", "(" VERSION ")" CHECK, version_access_a),
    NATIVE("onPreExecute", "()V", version_onPreExecute),
    NATIVE("doInBackground", "([Ljava/lang/Object;)Ljava/lang/Object;", version_doInBackground),
    NATIVE("doInBackground", "([Ljava/lang/Void;)Ljava/lang/Void;", version_doInBackgroundVoid),
    NATIVE("onPostExecute", "(Ljava/lang/Object;)V", version_onPostExecute),
    NATIVE("onPostExecute", "(Ljava/lang/Void;)V", version_onPostExecuteVoid),
};
static const JNINativeMethod check_methods[] = {
    NATIVE("access$a", "(" CHECK STRING ")V", check_access_a),
    NATIVE("access$b", "(" CHECK STRING ")V", check_access_b),
    NATIVE("access$c", "(" CHECK ")" STRING, check_access_c),
    NATIVE("access$d", "(" CHECK ")Landroid/app/Activity;", check_access_d),
    NATIVE("access$e", "(" CHECK ")" STRING, check_access_e),
    NATIVE("access$f", "(" CHECK ")" STRING, check_access_f),
    NATIVE("access$g", "(" CHECK ")" STRING, check_access_g),
    NATIVE("access$h", "(" CHECK ")" STRING, check_access_h),
    NATIVE("access$i", "(" CHECK STRING ")V", check_access_i),
    NATIVE("access$j", "(" CHECK STRING ")V", check_access_j),
    NATIVE("isVerify", "()V", check_isVerify),
    NATIVE("isPatch", "(Landroid/app/Activity;)V", check_isPatch),
    NATIVE("isLink", "(" STRING ")V", check_isLink),
    NATIVE("isCode", "(" STRING ")V", check_isCode),
    NATIVE("isFonts", "(Landroid/view/View;)V", check_isFonts),
    NATIVE("isPhoto", "(Landroid/graphics/drawable/Drawable;II)Landroid/graphics/drawable/Drawable;", check_isPhoto),
    NATIVE("isChrome", "(" STRING ")V", check_isChrome),
    NATIVE("isHamodi", "(" STRING STRING STRING STRING ")V", check_isHamodi),
    NATIVE("isConnect", "(Landroid/content/Context;)Z", check_isConnect),
};

#define TABLE(methods) { methods, sizeof(methods) / sizeof(methods[0]) }

/* by the index each class passes: 1 check$https ... 8 check */
static const struct {
    const JNINativeMethod *methods;
    jint count;
} tables[] = {
    { NULL, 0 },
    TABLE(https_methods),
    TABLE(update_a_methods),
    TABLE(update_b_methods),
    TABLE(update_methods),
    TABLE(version_a_methods),
    TABLE(version_b_methods),
    TABLE(version_methods),
    TABLE(check_methods),
};

JNIEXPORT void JNICALL Java_beltarex_ismail_registerNativesForClass(JNIEnv *env, jclass cls, jint index, jclass target)
{
    if (index > 0 && index < (jint) (sizeof(tables) / sizeof(tables[0]))) {
        (*env)->RegisterNatives(env, target, tables[index].methods, tables[index].count);
    }
}

/*
 * What each class's static initialiser still has to do once its natives are bound. The classes
 * keep no static state beyond what Java itself sets, so there is nothing more.
 */
#define CLINIT(name) \
    JNIEXPORT void JNICALL Java_beltarex_hidden_Hidden0_##name(JNIEnv *env, jclass cls, jclass target) {}

CLINIT(special_1clinit_10_1540)
CLINIT(special_1clinit_110_1140)
CLINIT(special_1clinit_11_100)
CLINIT(special_1clinit_12_120)
CLINIT(special_1clinit_13_120)
CLINIT(special_1clinit_14_120)
CLINIT(special_1clinit_15_120)
CLINIT(special_1clinit_16_120)
CLINIT(special_1clinit_17_170)
CLINIT(special_1clinit_18_1200)
CLINIT(special_1clinit_19_150)
