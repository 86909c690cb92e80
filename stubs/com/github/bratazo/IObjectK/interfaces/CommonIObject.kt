// Stand-in for the IObjectK library: only the members this project calls.
package com.github.bratazo.IObjectK.interfaces

interface CommonIObject<K, V> {
    operator fun get(key: K): V?
    operator fun set(key: K, value: V)
    fun putAll(toPutMap: Map<K, V>)
    fun remove(key: K)
}
