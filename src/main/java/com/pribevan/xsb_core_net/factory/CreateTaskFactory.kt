/*
 * Turns annotated interface calls into OkHttp requests and runs them. createService returns a
 * proxy that turns every call into a BaseTask holding the Request, the declared result type and an
 * optional cache mode. Nothing is sent until createTask. createTask consults the cache, enqueues
 * the request and parses the body with Gson. It fails BaseResponse bodies whose code is not 0,
 * stores good bodies and posts results to the callback on the main looper.
 */
package com.pribevan.xsb_core_net.factory

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.core.network.BaseTask
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.pribevan.xsb_core_net.NetGoCallBack
import com.pribevan.xsb_core_net.annotation.DELETE
import com.pribevan.xsb_core_net.annotation.GET
import com.pribevan.xsb_core_net.annotation.JSONPARAMS
import com.pribevan.xsb_core_net.annotation.MvpNetIsCache
import com.pribevan.xsb_core_net.annotation.MvpNetIsCache.CacheMode
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.annotation.POST
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.basebean.BaseResponse
import com.pribevan.xsb_core_net.basebean.RT
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type

/**
 * Turns Api interface methods into requests (createService) and runs them (createTask).
 */
object CreateTaskFactory {

    /** The backend's base URL: relative annotation paths are joined to it, absolute URLs are kept. */
    @JvmField
    var baseUrl: String = System.getProperty("xsb.base_url", "http://127.0.0.1:8080/")

    private val client = OkHttpClient()
    private val gson = Gson()

    /** An Api implementation whose methods return the BaseTask their annotations describe. */
    @JvmStatic
    fun <T> createService(service: Class<T>): T =
        service.cast(Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { _, method, args ->
            buildTask(method, args ?: emptyArray())
        })

    private fun buildTask(method: Method, args: Array<out Any?>): BaseTask<Any?> {
        // GET is checked before POST and POST before DELETE; a method with none of them throws
        // NullPointerException here.
        val (verb, path) = method.getAnnotation(GET::class.java)?.let { "GET" to it.value }
            ?: method.getAnnotation(POST::class.java)?.let { "POST" to it.value }
            ?: ("DELETE" to method.getAnnotation(DELETE::class.java).value)
        val jsonIndex = method.parameterAnnotations.indexOfFirst { marks -> marks.any { it is JSONPARAMS } }
        val pathArgs = ArrayList<Any?>()
        val params = ArrayList<Pair<String, String>>()
        method.parameterTypes.forEachIndexed { i, type ->
            when {
                i == jsonIndex -> {}
                // Strings, primitives and Number boxes fill the %s placeholders in declaration
                // order, so getCascadeTenant("3301", "33") formats
                // "tenant/cascade?district=3301&base_tenant_id=33". Other arguments go through
                // beanParams.
                type == String::class.java || type.isPrimitive || Number::class.java.isAssignableFrom(type) -> pathArgs.add(args[i])
                else -> params.addAll(beanParams(args[i]))
            }
        }
        val url = baseUrl.toHttpUrl().resolve(String.format(path, *pathArgs.toTypedArray()))!!.newBuilder()
        val body = when {
            // A JSONPARAMS argument becomes the whole body, and bean pairs are then not sent.
            // Without one, POST sends the pairs as a form, while GET and DELETE append them to the
            // query. OkHttp rejects any body on GET.
            jsonIndex >= 0 -> gson.toJson(args[jsonIndex]).toRequestBody("application/json".toMediaType())
            verb == "POST" -> FormBody.Builder().apply { params.forEach { (k, v) -> add(k, v) } }.build()
            else -> null.also { params.forEach { (k, v) -> url.addQueryParameter(k, v) } }
        }
        // Gson parses into the type argument of the BaseTask return type, such as RT<WzAlertData>;
        // a raw BaseTask return type makes this cast fail.
        val responseType = (method.genericReturnType as ParameterizedType).actualTypeArguments[0]
        return BaseTask(
            Request.Builder().url(url.build()).method(verb, body).build(),
            responseType,
            method.getAnnotation(MvpNetIsCache::class.java)?.cacheMode
        )
    }

    /** A request bean's non-null fields as name/value pairs. */
    private fun beanParams(bean: Any?): List<Pair<String, String>> =
        bean?.javaClass?.declaredFields.orEmpty()
            .filter { !Modifier.isStatic(it.modifiers) && !it.isSynthetic }
            .mapNotNull { field ->
                field.isAccessible = true
                // Only the bean's own declared fields are read. Null ones are skipped and the rest
                // are sent via toString, so a field holding 5 goes as "5".
                field.get(bean)?.let { field.name to it.toString() }
            }

    /**
     * Runs the task off the main thread and hands its result to the callback's @MvpNetResult
     * methods on the main thread, using the task's cache mode (see MvpNetIsCache.CacheMode).
     * flag: every caller passes 0; nothing reads it.
     */
    @JvmStatic
    fun createTask(callBack: NetGoCallBack, task: BaseTask<*>, flag: Int) {
        val mode = task.cacheMode
        val key = cacheKey(task.request)
        val cached = mode?.let { cache().getString(key, null) }
        if (mode == CacheMode.ONLY_TO_CACHE) {
            // Stored bodies passed the code-0 check when they were saved, so they are delivered as
            // successes without checking again.
            if (cached != null) deliver(callBack, true, unwrap(parse(cached, task.responseType)))
            else deliver(callBack, false, "no cached body", -1)
            return
        }
        // Success methods then run twice when the network also succeeds; if the network fails, the
        // stored success is followed by a failure.
        if (mode == CacheMode.FIRST && cached != null) {
            deliver(callBack, true, unwrap(parse(cached, task.responseType)))
        }
        client.newCall(task.request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = failed(e.message, -1)

            override fun onResponse(call: Call, response: Response) {
                val body = response.use { it.body!!.string() }
                if (!response.isSuccessful) return failed(response.message, response.code)
                // Gson reports malformed JSON as JsonSyntaxException, a subclass of
                // JsonParseException, so it lands here.
                val result = try {
                    parse(body, task.responseType)
                } catch (e: JsonParseException) {
                    return failed(e.message, -1)
                }
                // The one success rule: a BaseResponse body succeeds only with code 0.
                if (result is BaseResponse && result.code != 0) return failed(result.message, result.code)
                // The raw body is stored, and only after the code check; a later success for the
                // same key overwrites it.
                if (mode != null) cache().edit().putString(key, body).apply()
                deliver(callBack, true, unwrap(result))
            }

            // Every failure passes through here, so AFTER falls back to the stored body for
            // transport, HTTP status, parse and code failures alike.
            fun failed(message: String?, code: Int) {
                if (mode == CacheMode.AFTER && cached != null) {
                    deliver(callBack, true, unwrap(parse(cached, task.responseType)))
                } else {
                    deliver(callBack, false, message, code)
                }
            }
        })
    }

    /**
     * An empty body parses to null, which skips the code check and reaches success methods as
     * null.
     */
    private fun parse(body: String, type: Type): Any? = gson.fromJson<Any?>(body, type)

    /** An RT body gives its data; any other body arrives whole. */
    private fun unwrap(result: Any?): Any? = if (result is RT<*>) result.data else result

    private fun deliver(callBack: NetGoCallBack, success: Boolean, vararg args: Any?) {
        Handler(Looper.getMainLooper()).post {
            // Inherited public methods count too, so annotated methods declared in a base callback
            // class also receive results.
            callBack.javaClass.methods
                .filter { it.getAnnotation(MvpNetResult::class.java)?.isSuccess == success }
                .forEach {
                    it.isAccessible = true
                    it.invoke(callBack, *args)
                }
        }
    }

    private fun cacheKey(request: Request): String {
        val body = request.body?.let { Buffer().apply { it.writeTo(this) }.readUtf8() }.orEmpty()
        return "${request.method} ${request.url} $body"
    }

    private fun cache() =
        XSBCoreApplication.getInstance().getSharedPreferences("net_cache", Context.MODE_PRIVATE)
}
