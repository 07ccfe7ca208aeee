package com.core.network

import com.pribevan.xsb_core_net.annotation.MvpNetIsCache
import okhttp3.Request
import java.lang.reflect.Type

/**
 * One backend request as an Api method describes it, run by CreateTaskFactory.createTask:
 * the HTTP request, the type its body is parsed into (T), and the method's cache mode, if any.
 */
class BaseTask<T>(
    val request: Request,
    val responseType: Type,
    val cacheMode: MvpNetIsCache.CacheMode?
)
