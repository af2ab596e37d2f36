/*
 * Gathers unrelated helpers under one class. An instance's type code chooses the branch that zza
 * and construct run, and toTransformed and toOriginal form a matched pair of offset maps. The
 * companion holds preset instances and stateless helpers for array splicing, binary search over
 * sorted ranges, interpolation, bit packing, phone-number prefixing, drag modifiers and argument
 * checks. The three search helpers share one result convention: a hit returns the index, and a
 * miss returns -(insertion point + 1). forEachInRange builds on findRangeIndex, and sharedInstance
 * and sharedScope are the only mutable shared state.
 */
package app.forms

import androidx.compose.foundation.gestures.DraggableElement
import androidx.compose.ui.Modifier
import androidx.core.view.ViewCallback
import app.arrays.ArrayCopier
import app.drag.DragState
import app.drag.MoveToBlock
import app.drag.RestartSignal
import app.drag.RestartingBlock
import app.drag.StateDragBlock
import app.geometry.Bounds
import app.geometry.PlainBounds
import app.gestures.Axis
import app.gestures.DragCallback
import app.gestures.DragFilter
import app.gestures.StartCondition
import app.gestures.StopCallback
import app.layout.LayoutFactory
import app.layout.LayoutOptions
import app.layout.LayoutService
import app.measurement.MeasurementFlags
import app.measurement.MeasurementSupplier
import app.mutation.MutationPriority
import app.paragraph.PackedRange
import app.paragraph.RangeEntry
import app.prefs.EditBlock
import app.results.ResultCallback
import app.shared.ScopeHandle
import app.storage.Store
import app.tasks.TaskCallback
import app.text.OffsetTranslator
import app.units.PackedValue
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.zzpc
import com.google.android.gms.internal.measurement.zzqa
import com.google.android.gms.internal.measurement.zzrb
import com.google.gson.internal.ObjectConstructor
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.coroutineScope

open class CompatUtils(
    @JvmField val type: Int
) : OffsetTranslator,
    MeasurementSupplier,
    ViewCallback, TaskCallback,
    ObjectConstructor<Any>,
    ResultCallback {
    /**
     * Both begin and end do nothing for this class.
     */
    override fun begin() {
    }

    /**
     * Undoes toTransformed for offsets 0 to 6: 0–3 stay, 4–6 drop by one, and anything above 6
     * clamps to 6. For example, 4 gives 3 and 9 gives 6, while negative values pass through
     * unchanged.
     */
    override fun toOriginal(value: Int): Int = when {
        value <= 3 -> value
        value <= 6 -> value - 1
        else -> 6
    }

    /**
     * Returns a new empty ConcurrentHashMap on each call. Type 26 and every other type give the
     * same kind of map, which refuses null keys and values like any ConcurrentHashMap.
     */
    override fun construct(): Any {
        return when (type) {
            26 -> ConcurrentHashMap<Any?, Any?>()
            else -> ConcurrentHashMap<Any, Any>()
        }
    }

    override fun end() {
    }

    /**
     * Shifts offsets 3–5 up by one and clamps anything above 5 to 7, so offsets 0–6 round-trip
     * through toOriginal. For example, 2 stays 2, 3 gives 4 and 10 gives 7.
     */
    override fun toTransformed(value: Int): Int = when {
        value <= 2 -> value
        value <= 5 -> value + 1
        else -> 7
    }

    /**
     * Type codes 12 to 17 each call their own static accessor. Every other code, including 18 used
     * by bytesSupplier, takes the last branch, and codes 15 to 17 convert their result with toInt
     * before returning it.
     */
    override fun zza(): Any? {
        return when (type) {
            12 -> {
                val value = zzqa.zza()
                value
            }

            13 -> {
                // reading the flag list makes sure its class is initialised
                MeasurementFlags.list
                val context = zzpc.zzM()
                context
            }

            14 -> {
                MeasurementFlags.list
                val keys = zzpc.zzav()
                keys
            }

            15 -> {
                MeasurementFlags.list
                val freq = zzpc.zzt()
                freq.toInt()
            }

            16 -> {
                MeasurementFlags.list
                val sampleRate = zzpc.zzaj()
                sampleRate.toInt()
            }

            17 -> {
                MeasurementFlags.list
                val size = zzpc.zzw()
                size.toInt()
            }

            else -> {
                MeasurementFlags.list
                val value = zzrb.zzb()
                value
            }
        }
    }

    companion object {
        /**
         * The preset instances share one class and differ only in type, which picks the zza branch
         * they run.
         */
        @JvmField
        val booleanSupplier: CompatUtils = CompatUtils(12)

        /**
         * Returns a new array two slots longer than source. first and second are written at index
         * and index + 1 after both copies, so they replace whatever the copies placed there.
         */
        @JvmStatic
        fun insertPair(source: Array<Any?>, index: Int, first: Any?, second: Any?): Array<Any?> {
            val target = arrayOfNulls<Any?>(source.size + 2)

            ArrayCopier.copyRangeDefault(source, 0, target, index, 6)

            ArrayCopier.copyRange(source, index + 2, target, index, source.size)
            target[index] = first
            target[index + 1] = second

            return target as Array<Any?>
        }

        /**
         * Builds an array two slots shorter than source from the two copies. A source with fewer
         * than two elements gives a negative size, and arrayOfNulls then throws
         * NegativeArraySizeException.
         */
        @JvmStatic
        fun removeTwo(index: Int, source: Array<Any?>): Array<Any?> {
            val target = arrayOfNulls<Any?>(source.size - 2)

            ArrayCopier.copyRangeDefault(source, 0, target, index, 6)

            ArrayCopier.copyRange(source, index, target, index + 2, source.size)

            return target as Array<Any?>
        }

        /**
         * Builds an array one slot shorter than source from the two copies, so an empty source
         * makes arrayOfNulls throw NegativeArraySizeException.
         */
        @JvmStatic
        fun removeOne(index: Int, source: Array<Any?>): Array<Any?> {
            val target = arrayOfNulls<Any?>(source.size - 1)

            ArrayCopier.copyRangeDefault(source, 0, target, index, 6)

            ArrayCopier.copyRange(source, index, target, index + 1, source.size)

            return target as Array<Any?>
        }

        @JvmField
        val bytesSupplier: CompatUtils = CompatUtils(18)


        /**
         * Binary search over ranges sorted by startIndex and not overlapping, each covering
         * [startIndex, endIndex). A hit returns its index and a miss returns -(insertion point +
         * 1), which is always negative. With [0,5) and [5,9), position 7 returns 1, position 12
         * returns -3, and an empty list returns -1.
         */
        @JvmStatic
        fun findRangeIndex(position: Int, ranges: List<RangeEntry>): Int {
            var low = 0
            var high = ranges.size - 1
            while (low <= high) {
                // ushr keeps the midpoint non-negative even if low + high overflows.
                val mid = (low + high) ushr 1
                val range = ranges[mid]
                val cmp = when {
                    range.startIndex > position -> 1
                    // endIndex is exclusive, so a position equal to it belongs to the next range.
                    range.endIndex <= position -> -1
                    else -> 0
                }
                when {
                    cmp < 0 -> low = mid + 1
                    cmp > 0 -> high = mid - 1
                    else -> return mid
                }
            }
            return -(low + 1)
        }

        @JvmStatic
        fun findBoundsIndex(position: Int, ranges: List<RangeEntry>): Int {
            var low = 0
            var high = ranges.size - 1
            while (low <= high) {
                val mid = (low + high) ushr 1
                val range = ranges[mid]
                val cmp = when {
                    range.startLine > position -> 1
                    range.endLine <= position -> -1
                    else -> 0
                }
                when {
                    cmp < 0 -> low = mid + 1
                    cmp > 0 -> high = mid - 1
                    else -> return mid
                }
            }
            return -(low + 1)
        }

        /**
         * Runs the same search on float positions; with [0,10) and [10,20), 10.0f returns 1. A NaN
         * position fails both comparisons, so it matches the first range probed.
         */
        @JvmStatic
        fun findFloatRangeIndex(ranges: ArrayList<RangeEntry>, position: Float): Int {
            var low = 0
            var high = ranges.size - 1
            while (low <= high) {
                val mid = (low + high) ushr 1
                val range = ranges[mid]
                val cmp = when {
                    range.startPosition > position -> 1
                    range.endPosition <= position -> -1
                    else -> 0
                }
                when {
                    cmp < 0 -> low = mid + 1
                    cmp > 0 -> high = mid - 1
                    else -> return mid
                }
            }

            return -(low + 1)
        }

        /**
         * Calls action on each non-empty range, starting from the one holding the packed start and
         * stopping before the first range that starts at or past the packed end. For example,
         * start 3 and end 9 over [0,5), [5,9), [9,12) visits the first two.
         */
        @JvmStatic
        fun forEachInRange(
            ranges: ArrayList<RangeEntry>,
            packedRange: Long,
            action: Function1<RangeEntry, Unit>
        ) {
            val start = findRangeIndex(PackedRange.start(packedRange), ranges)
            val end = ranges.size
            for (i in start until end) {
                val txt = ranges[i]
                when {
                    // Ranges are sorted by start, so once one starts at or past the end, no later
                    // range can fall inside.
                    txt.startIndex >= PackedRange.end(packedRange) -> break
                    txt.startIndex == txt.endIndex -> continue
                    else -> action(txt)
                }
            }
        }

        @JvmField
        val longSupplier: CompatUtils = CompatUtils(15)

        @JvmField
        val mapSupplier: CompatUtils = CompatUtils(13)

        @JvmField
        val listSupplier: CompatUtils = CompatUtils(14)

        @JvmField
        val intSupplier: CompatUtils = CompatUtils(16)


        /**
         * Linear interpolation: fraction 0 yields start, 1 yields stop, and 0.5 between 2 and 6
         * yields 4. Fractions outside 0–1 extrapolate.
         */
        @JvmStatic
        fun lerpFloat(start: Float, stop: Float, fraction: Float): Float {
            return (1-fraction) * start + fraction * stop
        }

        /**
         * Adds a rounded, clamped offset to start. For example, start 10, stop 20 and fraction
         * 0.25 give 2.5, which Math.round makes 3, so the result is 13. A NaN fraction throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun lerpInt(start: Int, fraction: Float, stop: Int): Int {
            // The product is computed in double so it can be clamped to the Int range before
            // conversion.
            val d = (stop - start) * fraction.toDouble()

            val of = when {
                d.isNaN() -> throw IllegalArgumentException("Cannot round NaN value.")
                d > Int.MAX_VALUE -> Int.MAX_VALUE
                d < Int.MIN_VALUE -> Int.MIN_VALUE
                else -> Math.round(d).toInt()
            }

            return start + of
        }

        @JvmStatic
        fun throwIllegalArgument(message: String) {
            throw IllegalArgumentException(message)
        }

        /**
         * Suspends until state.drag has run a MoveToBlock toward target at default priority, then
         * returns Unit.
         */
        @JvmStatic
        suspend fun animateTo(
            state: DragState,
            operation: Any?,
            target: Float
        ): Any {
            val moveBlock = MoveToBlock(state, target, null)
            state.drag(operation, MutationPriority.Default, moveBlock)
            return Unit
        }

        /**
         * Runs block and action in a fresh coroutine scope. A RestartSignal is swallowed and Unit
         * returned, while any other exception still propagates.
         */
        @JvmStatic
        suspend fun runSuspending(block: Function0<Any>, action: Function2<Any?, Any?, Any?>): Any {
            try {
                coroutineScope(RestartingBlock(block, action, null))
            } catch (signal: RestartSignal) {
                // a restart signal ends the block without an error
            }
            return Unit
        }

        @JvmField
        val windowSupplier: CompatUtils = CompatUtils(17)


        /**
         * Prepends "0" unless the input is blank, starts with 0, is just "1", or is a 1 followed
         * by a digit from 0 to 2. For example, "5551234" becomes "05551234", "12345" stays, and
         * "13345" becomes "013345". A non-digit second character after a leading 1 makes
         * digitToInt throw IllegalArgumentException.
         */
        @JvmStatic
        fun normalizePhoneNumber(input: String): String {
            val prefix = when {
                input.isBlank() -> null
                input[0] == '0' -> null
                input[0] != '1' -> "0"
                input.length <= 1 -> null
                input[1].digitToInt() <= 2 -> null
                else -> "0"
            }

            return if (prefix == null) input else "$prefix$input"
        }

        /**
         * Wraps flowCollector in an EditBlock, hands it to flow.update and returns whatever update
         * produces.
         */
        @JvmStatic
        suspend fun collectWith(
            flow: Store,
            flowCollector: Function2<Any?, Any?, Any?>
        ): Any? {
            val result =
                flow.update(EditBlock(flowCollector, null))
            return result
        }

        @JvmStatic
        fun throwIllegalState(msg: String) {
            throw IllegalStateException(msg)
        }

        /**
         * Both shared fields start as null, so readers must handle null.
         */
        @JvmField
        var sharedInstance: CompatUtils? = null

        @JvmField
        var sharedScope: ScopeHandle? = null

        /**
         * Each call creates its own LayoutOptions with the default LayoutService, so factories
         * made here do not share an options object.
         */
        @JvmStatic
        fun createLayoutFactory(
            i: Int
        ): LayoutFactory {
            val defaultService = LayoutService.DEFAULT
            return LayoutFactory(
                i,
                defaultService,
                LayoutOptions()
            )
        }

        /**
         * v1's raw bits go in the high 32 bits and v2's in the low 32. The mask is needed because
         * toLong sign-extends: -1.0f has raw bits 0xBF800000, a negative Int, and without the mask
         * the extension would set every high bit and erase v1.
         */
        @JvmStatic
        fun packFloats(v1: Float, v2: Float): Long {
            val packed = (v1.toRawBits().toLong() shl 32) or
                    (v2.toRawBits().toLong() and 0xFFFFFFFFL)
            // reading the field makes sure PackedValue is initialised
            PackedValue.ZERO
            return packed
        }

        /**
         * Appends a DraggableElement driven by state.draggableState. startFlag reads
         * state.pendingValue once, when the modifier is built, so later changes there have no
         * effect until the modifier is rebuilt.
         */
        @JvmStatic
        fun draggableModifier(
            modifier: Modifier,
            state: DragState,
            orientation: Axis,
            enabled: Boolean,
            reverseDirection: Boolean = false
        ): Modifier {
            val suspend = StateDragBlock(state, null)
            val flag = state.pendingValue.value != null
            val startFlag = StartCondition(flag)
            val stopHandler = StopCallback(3, null)
            val dragHandler = DragCallback(
                suspend,
                orientation,
                null
            )
            return modifier.then(
                DraggableElement(
                    state.draggableState,
                    DragFilter.INSTANCE,
                    orientation,
                    enabled,
                    startFlag,
                    stopHandler,
                    dragHandler,
                    reverseDirection
                )
            )
        }

        /**
         * Moves bit i of the low 16 bits to bit 2i, leaving zero bits between them, and drops the
         * upper 16 input bits. The steps spread the bits in blocks of 8, 4, 2 and then 1, so
         * 0b1011 (11) becomes 0b1000101 (69).
         */
        @JvmStatic
        fun spreadBits(value: Int): Int {
            val value1 = value and 0xFFFF
            val value2 = (value1 or (value1 shl 8)) and 0x00FF00FF
            val value3 = (value2 or (value2 shl 4)) and 0x0F0F0F0F
            val value4 = (value3 or (value3 shl 2)) and 0x33333333
            val value5 = (value4 or (value4 shl 1)) and 0x55555555
            return value5
        }

        /**
         * A status with a resolution becomes a ResolvableApiException. That class extends
         * ApiException, so callers catching ApiException still receive it and can start the
         * resolution.
         */
        @JvmStatic
        fun toApiException(status: Status): ApiException {
            if (status.resolution != null) {
                return ResolvableApiException(status)
            }
            return ApiException(status)
        }

        /**
         * Only left and top are carried into the new PlainBounds.
         */
        @JvmStatic
        fun Bounds.toPlainBounds(): PlainBounds {
            val left = this.left
            val top = this.top
            return PlainBounds(
                left,
                top
            )
        }

        /**
         * Reads cutBounds as left, top, right, bottom and returns the smaller of width and height,
         * so [0, 0, 10, 4] gives 4. The array needs at least four elements, and inverted bounds
         * give a negative result.
         */
        @JvmStatic
        fun minSideLength(cutBounds: IntArray): Int =
            minOf(cutBounds[2] - cutBounds[0], cutBounds[3] - cutBounds[1])


        /**
         * Throws IllegalArgumentException unless both values are positive. The message is built
         * only on failure and names step only when it differs from size: (3, 0) names both, while
         * (0, 0) names size alone.
         */
        @JvmStatic
        fun checkWindowArgs(size: Int, step: Int) {
            require(size > 0 && step > 0) {
                if (size != step) {
                    "Both size $size and step $step must be greater than zero."
                } else {
                    "size $size must be greater than zero."
                }
            }
        }

        /**
         * Returns the 5-bit field starting at bit shift, always in 0–31; for example, 0x3E0 with
         * shift 5 gives 31. The mask also clears any sign bits that shr copies in.
         */
        @JvmStatic
        fun extractBits(value: Int, shift: Int): Int = (value shr shift) and 0x1F
    }
}
