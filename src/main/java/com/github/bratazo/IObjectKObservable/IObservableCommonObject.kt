package com.github.bratazo.IObjectKObservable

import com.github.bratazo.IObjectK.interfaces.CommonIObject
import java.util.WeakHashMap

private val cache = WeakHashMap<CommonIObject<*, *>, ObservableCommonIObject<*, *>>()

/**
 * Calls on the same or an equal object return one cached wrapper, so subscribers are shared.
 */
fun <K, V> CommonIObject<K, V>.observable(): ObservableCommonIObject<K, V> {
    @Suppress("UNCHECKED_CAST")
    return cache[this] as? ObservableCommonIObject<K, V> ?:
        ObservableCommonIObject(this).also {
            cache[this] = it
        }
}
