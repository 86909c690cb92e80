// Stand-in for the IObjectK library: only the members this project calls.
package com.github.bratazo.IObjectK.realisations

import com.github.bratazo.IObjectK.interfaces.CommonIObject

open class SimpleCommonIObject<K, V> : CommonIObject<K, V> {
    private val entries = HashMap<K, V>()

    override fun get(key: K): V? = entries[key]

    override fun set(key: K, value: V) {
        entries[key] = value
    }

    override fun putAll(toPutMap: Map<K, V>) {
        entries.putAll(toPutMap)
    }

    override fun remove(key: K) {
        entries.remove(key)
    }
}

class SimpleIObject : SimpleCommonIObject<String, Any>()
