/*
 * Holds one delegate and offers operations for each kind it can be: a y.v_2 map, a Q0_2 whose
 * logger decides debug logging, an application Context, or an x8.c_2 provider wrapped on each
 * get(). In the map, a key holds a lone value until a second distinct value arrives, and after
 * that it holds a y.w_2 set. putEntry, removeEntry and removeScope keep that shape and remove keys
 * whose value or set is gone. Calling a method that does not match the delegate's type throws
 * ClassCastException.
 */
package app.core

import U5.C1_2
import U5.Q0_2

import android.app.Service
import android.util.Log

// Wraps a single delegate whose type depends on the constructor that was used.
@Suppress("UNCHECKED_CAST")
class MapWrapper : x8.b_2<Any?> {
    @JvmField
    val delegate: Any?

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    /**
     * The component argument is not stored, and only measurement becomes the delegate.
     */
    constructor(measurement: Q0_2, component: C1_2) {
        delegate = measurement
    }

    /**
     * Stores the service's application context rather than the service, after passing both to
     * q_2.i.
     */
    constructor(service: Service) {
        com.google.android.gms.common.internal.q_2.i(service)
        val applicationContext = service.applicationContext
        com.google.android.gms.common.internal.q_2.i(applicationContext)
        delegate = applicationContext
    }

    constructor() {
        delegate = y.v_2<Any?, Any?>()
    }

    // Stores a single value directly and switches to a set once a key holds several values.
    fun putEntry(key: Any?, value: Any?) {
        val map = delegate as y.v_2<Any?, Any?>
        // A negative index means the key is absent, and its bitwise inverse is the slot to fill.
        // Example: e returns -5, so the key and value go to slot 4 of b and c.
        val index = map.e(key)
        val absent = index < 0
        val existing: Any? = if (absent) null else map.c[index]
        var stored = value
        if (existing != null) {
            if (existing is y.w_2<*>) {
                (existing as y.w_2<Any?>).d(value)
                stored = existing
            } else if (existing !== value) {
                val set = y.w_2<Any?>(null)
                set.d(existing)
                set.d(value)
                stored = set
            } else {
                stored = existing
            }
        }
        if (absent) {
            val slot = index.inv()
            map.b[slot] = key
            map.c[slot] = stored
            return
        }
        map.c[index] = stored
    }

    fun removeEntry(key: Any?, value: Any?): Boolean {
        val map = delegate as y.v_2<Any?, Any?>
        // A missing key, or a key whose stored value is null, returns false.
        val existing = map.b(key) ?: return false
        if (existing is y.w_2<*>) {
            val set = existing as y.w_2<Any?>
            val removed = set.j(value)
            // The key is dropped only when set.j reports a removal and set.b() then returns true;
            // otherwise the set stays in place.
            if (removed && set.b()) {
                map.g(key)
            }
            return removed
        }
        // A lone value is matched with equals, unlike the reference check in putEntry, and a match
        // removes the whole entry.
        if (existing == value) {
            map.g(key)
            return true
        }
        return false
    }

    // Removes the scope from every entry and drops entries that end up empty.
    fun removeScope(scope: Any?) {
        val map = delegate as y.v_2<Any?, Any?>
        val metadata = map.a
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var group = 0
            while (true) {
                // A group is skipped only when every byte of word has its high bit set and its low
                // bit clear. Otherwise its bytes are walked starting from the lowest.
                var word = metadata[group]
                // Each byte of a metadata word describes one slot; a byte below 0x80 marks a used slot.
                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // Earlier groups give count 8. On the last group, group - lastIndex is 0, its
                    // inverse is -1 and the shift yields 1, so 7 slots are checked and the method
                    // then returns.
                    val count = 8 - ((group - lastIndex).inv() ushr 31)
                    for (slot in 0 until count) {
                        if ((word and 0xffL) < 128L) {
                            val index = (group shl 3) + slot
                            val value = map.c[index]
                            val empty: Boolean
                            // A set loses the scope, and the entry is removed when set.b() then
                            // returns true. A lone value is removed only when it is the scope
                            // object itself.
                            if (value is y.w_2<*>) {
                                val set = value as y.w_2<Any?>
                                set.j(scope)
                                empty = set.b()
                            } else {
                                empty = value === scope
                            }
                            if (empty) {
                                map.h(index)
                            }
                        }
                        // Shifting by one byte moves the next slot's metadata into the low byte.
                        word = word shr 8
                    }
                    if (count != 8) {
                        return
                    }
                }
                if (group == lastIndex) {
                    return
                }
                group++
            }
        }
    }

    fun isDebugLoggable(): Boolean {
        // Passes the logger to Q0_2.l before asking Log.isLoggable whether its r() tag is enabled
        // at DEBUG.
        val logger = (delegate as Q0_2).f
        Q0_2.l(logger)
        return Log.isLoggable(logger.r(), Log.DEBUG)
    }

    override fun get(): Any? {
        // Each call takes a new value from the x8.c_2 provider, casts it to v8.P_2 and wraps it in
        // a new v8.O_2.
        val provider = (delegate as x8.c_2<*>).get() as v8.P_2
        return v8.O_2(provider)
    }
}
