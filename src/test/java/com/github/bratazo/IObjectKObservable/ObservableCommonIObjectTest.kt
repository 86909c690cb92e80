/*
 * Tests the observable layer over IObject maps: observable() returns one cached wrapper per
 * object, writes through to it and does not keep the object reachable, while
 * ObservableCommonIObject publishes each written or removed key after the change is stored and
 * fills from a constructor map without publishing.
 */
package com.github.bratazo.IObjectKObservable

import com.github.bratazo.IObjectK.realisations.SimpleIObject
import java.lang.ref.WeakReference
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertSame

class ObservableCommonIObjectTest {
    @Test
    fun observableIsCachedPerObjectAndWritesThrough() {
        val iobject = SimpleIObject()
        val wrapper = iobject.observable()
        assertSame(wrapper, iobject.observable())
        wrapper["a"] = 1
        assertEquals(1, iobject["a"])
        val dropped = WeakReference(SimpleIObject()).also { it.get()!!.observable() }
        // One gc request need not collect, so gc is requested up to 50 times until the weak
        // reference clears.
        repeat(50) { if (dropped.get() != null) System.gc() }
        assertNull(dropped.get())
    }

    @Test
    fun writesArePublishedAfterTheyLand() {
        val iobject = ObservableCommonIObject<String, Int>()
        val seen = mutableListOf<Pair<String, Int?>>()
        // Reading iobject inside the callback records the value stored at emission time, so the
        // removal of "a" shows as null.
        iobject.observable.subscribe { seen += it.first to iobject[it.first] }
        iobject["a"] = 1
        iobject.put("b", 2)
        iobject.putAll(mapOf("c" to 3, "d" to 4))
        iobject.remove("a")
        assertEquals(listOf("a" to 1, "b" to 2, "c" to 3, "d" to 4, "a" to null), seen)
    }

    @Test
    fun constructorsFillSilentlyOrStartEmpty() {
        val filled = ObservableCommonIObject(mapOf("a" to 1))
        val seen = filled.observable.test()
        assertEquals(1, filled["a"])
        seen.assertNoValues()
        assertNull(ObservableCommonIObject<String, Int>()["a"])
    }
}
