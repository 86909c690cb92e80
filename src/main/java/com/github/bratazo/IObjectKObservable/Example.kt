/*
 * Subscribes to a wrapped object and prints each change made through it.
 */
package com.github.bratazo.IObjectKObservable

import com.github.bratazo.IObjectK.realisations.SimpleIObject

fun main(args: Array<String>) {
    val iobject = SimpleIObject().observable()

    iobject.observable.subscribe {
        println("$it (${if (it.second != null) "upsert" else "remove"})")
    }

    iobject["example1"] = "one"
    iobject["example2"] = "two"
    // Emits the key paired with null, printed as remove.
    iobject.remove("example1")
}
