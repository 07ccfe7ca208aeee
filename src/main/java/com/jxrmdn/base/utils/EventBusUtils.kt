/*
 * Keeps one Channel per key, created on the first get and returned for that key from then on,
 * whatever type is asked for, so every user of a key must agree on its type. A channel wraps a
 * MutableLiveData of (sequence, value) pairs, and post numbers each value on the main thread.
 * observe drops any pair numbered at or below the counter it saw when registering, which LiveData
 * would otherwise replay to a new observer.
 */
package com.jxrmdn.base.utils

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * In-app events by key. Each key has one channel; an observer gets only the values posted after
 * it registered, on the main thread, while its owner is active.
 */
object EventBusUtils {

    private val channels = mutableMapOf<String, Channel<*>>()

    fun get(key: String): Channel<Any> = get(key, Any::class.java)

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> get(key: String, type: Class<T>): Channel<T> =
        channels.getOrPut(key) { Channel<T>() } as Channel<T>

    class Channel<T> internal constructor() {

        // Each value carries its sequence number, so values posted before an observer
        // registered are not handed to it.
        private val liveData = MutableLiveData<Pair<Long, T>>()
        private var sequence = 0L

        /** Observes values posted from now on, with the owner's lifecycle. */
        fun observe(owner: LifecycleOwner, observer: Observer<T>) {
            val registeredAt = sequence
            liveData.observe(owner) { event ->
                if (event.first > registeredAt) observer.onChanged(event.second)
            }
        }

        /** Posts [value]; it is delivered on the main thread. */
        fun post(value: T) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                liveData.value = ++sequence to value
            } else {
                // The increment happens inside the posted block, so sequence only changes on the
                // main thread.
                Handler(Looper.getMainLooper()).post { liveData.value = ++sequence to value }
            }
        }
    }
}
