/*
 * buildTask copies cacheMode into the task. createTask then keeps bodies in the "net_cache"
 * preferences file, storing each body that passed the code-0 check in every mode except
 * ONLY_TO_CACHE.
 */
package com.pribevan.xsb_core_net.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Keeps the last good body of the request (same method, URL and body) and uses it as the mode says.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MvpNetIsCache {
    CacheMode cacheMode();

    enum CacheMode {
        AFTER,           // network first; the stored body is delivered only when the request fails
        FIRST,           // the stored body is delivered at once, then the network result as well
        ONLY_TO_CACHE,   // only the stored body is delivered; no request is made
        ONLY_IF_SUCCESS  // network only; a good body is stored, never read back by this method
    }
}
