/*
 * Wraps a key-value object and publishes each change made through set, putAll or remove as a
 * key/value pair. Subscribers get only later changes; writes made on the delegate directly emit
 * nothing.
 */
package com.github.bratazo.IObjectKObservable

import com.github.bratazo.IObjectK.interfaces.CommonIObject
import com.github.bratazo.IObjectK.realisations.SimpleCommonIObject
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ObservableCommonIObject<K, V>(
    private val delegate: CommonIObject<K, V>
): CommonIObject<K, V> by delegate {
    private val subject = PublishSubject.create<Pair<K, V?>>()
    val observable: Observable<Pair<K, V?>>
        get() = subject

    constructor() : this(SimpleCommonIObject())

    constructor(from: Map<K, V>) : this() {
        // Emitted entries reach no one, as no subscriber exists yet.
        putAll(from)
    }

    fun put(key: K, value: V) {
        set(key, value)
    }

    override fun set(key: K, value: V) {
        delegate[key] = value
        // Emits after writing, so a subscriber reading the object sees the new value.
        subject.onNext(key to value)
    }

    override fun putAll(toPutMap: Map<K, V>) {
        delegate.putAll(toPutMap)
        toPutMap.forEach {
            subject.onNext(it.key to it.value)
        }
    }

    // A null value in the emitted pair marks a removal
    override fun remove(key: K) {
        delegate.remove(key)
        subject.onNext(key to null)
    }
}
