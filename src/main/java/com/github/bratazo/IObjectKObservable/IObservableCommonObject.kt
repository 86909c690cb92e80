package com.github.bratazo.IObjectKObservable

import com.github.bratazo.IObjectK.interfaces.CommonIObject
import java.lang.ref.WeakReference
import java.util.WeakHashMap

private val cache = WeakHashMap<CommonIObject<*, *>, WeakReference<ObservableCommonIObject<*, *>>>()

/**
 * Calls on the same or an equal object return one cached wrapper, so subscribers are shared.
 * The wrapper is held weakly, as it references its object; it lasts while something holds it.
 */
fun <K, V> CommonIObject<K, V>.observable(): ObservableCommonIObject<K, V> {
    @Suppress("UNCHECKED_CAST")
    return cache[this]?.get() as? ObservableCommonIObject<K, V> ?:
        ObservableCommonIObject(this).also {
            cache[this] = WeakReference(it)
        }
}
