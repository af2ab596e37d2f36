/*
 * Serves two roles through the same fields. Built from an options list, paint holds the options,
 * shader their values and colorFilter their labels, and these back the selection queries. Built
 * from an android Paint, it wraps that Paint and turns integer codes for alpha, color, caps,
 * joins, styles and blend modes into Paint settings. Each role's methods cast the fields to that
 * role's types, so calling them on an instance built the other way throws ClassCastException.
 */
package app.forms

import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.os.Build
import app.graphics.BlendModes
import app.graphics.GraphicsColorFilter
import app.graphics.PaintApi29
import app.platform.api.Colors
import app.ui.content.SelectableField
import kotlin.math.rint

class PaintBrush : SelectableField {

    @JvmField
    var blendMode: Int

    @JvmField
    val paint: Any

    @JvmField
    var shader: Any?

    @JvmField
    var colorFilter: Any?

    constructor(blendMode: Int, items: List<Option>) {
        this.blendMode = blendMode
        paint = items
        shader = items.map { it.value }
        colorFilter = items.map { it.label }
    }

    constructor(paint: android.graphics.Paint) {
        this.paint = paint
        // Starts at 3, so a later setBlendMode(3) returns early and leaves the Paint's own blend
        // setting untouched.
        blendMode = 3
        shader = null
        colorFilter = null
    }

    val paintEntity: android.graphics.Paint
        get() = paint as android.graphics.Paint

    override val label: Int
        get() = blendMode

    override val isPlaceholderShown: Boolean
        get() = false

    override val isReadOnly: Boolean
        get() = false

    override fun getDisplayNames(): ArrayList<String> = colorFilter as ArrayList<String>

    override fun getValues(): List<String> = shader as ArrayList<String>

    override fun labelFor(rawValue: String): String {
        val options = paint as List<Option>
        // Falls back to the first option's label when no value matches; an empty options list
        // throws IndexOutOfBoundsException.
        return options.firstOrNull { it.value == rawValue }?.label ?: options[0].label
    }

    override fun displayNameAt(index: Int): String = (colorFilter as ArrayList<String>)[index]

    /**
     * Maps the 0 to 255 Paint alpha onto 0 to 1; for example, 128 gives about 0.502.
     */
    fun getAlpha2(): Float = paintEntity.alpha / 255.0f

    fun getColor2(): Long = Colors.fromArgb(paintEntity.color)

    fun getShader(): Shader? = shader as Shader?

    fun getStrokeCap2(): Int = when (paintEntity.strokeCap) {
        android.graphics.Paint.Cap.ROUND -> 1
        android.graphics.Paint.Cap.SQUARE -> 2
        else -> 0
    }

    fun getStrokeJoin2(): Int = when (paintEntity.strokeJoin) {
        android.graphics.Paint.Join.ROUND -> 1
        android.graphics.Paint.Join.BEVEL -> 2
        else -> 0
    }

    fun setAlpha2(alpha: Float) {
        // Scales, then rounds half to even: 0.5 gives 127.5, which rint turns into 128.
        paintEntity.alpha = (rint((alpha * 255.0f).toDouble()).toFloat()).toInt()
    }

    fun setBlendMode(blendModeInt: Int) {
        if (blendMode == blendModeInt) return
        blendMode = blendModeInt
        val sdkInt = Build.VERSION.SDK_INT
        val paint2 = paintEntity
        // API 29 and up set the blend mode directly; older versions get a PorterDuff xfermode
        // converted from the same code.
        if (sdkInt >= 29) {
            PaintApi29.setBlendMode(
                paint2,
                blendModeInt
            )
        } else {
            paint2.xfermode = PorterDuffXfermode(
                BlendModes.toPorterDuffMode(
                    blendModeInt
                )
            )
        }
    }

    fun setColor2(color: Long) {
        paintEntity.color = Colors.toArgb(color)
    }

    fun setColorFilter2(colorFilter21: GraphicsColorFilter?) {
        colorFilter = colorFilter21
        // The wrapper is kept in colorFilter while the Paint receives its native filter, or null
        // to clear it.
        paintEntity.colorFilter = if (colorFilter21 != null) colorFilter21.nativeColorFilter else null
    }

    fun setFilterBitmap2(isFilterBitmap: Int) {
        // Any nonzero value turns bitmap filtering on.
        paintEntity.isFilterBitmap = isFilterBitmap != 0
    }

    fun setShader2(shader21: Shader?) {
        shader = shader21
        paintEntity.shader = shader21
    }

    fun setStrokeCap2(cap: Int) {
        // Codes 0, 1 and 2 map to BUTT, ROUND and SQUARE, the inverse of getStrokeCap2; unknown
        // codes become BUTT.
        paintEntity.strokeCap = if (cap == 2) {
            android.graphics.Paint.Cap.SQUARE
        } else if (cap == 1) {
            android.graphics.Paint.Cap.ROUND
        } else if (cap == 0) {
            android.graphics.Paint.Cap.BUTT
        } else {
            android.graphics.Paint.Cap.BUTT
        }
    }

    fun setStrokeJoin2(join: Int) {
        // Codes 0, 1 and 2 map to MITER, ROUND and BEVEL, as in getStrokeJoin2; unknown codes
        // become MITER.
        paintEntity.strokeJoin = if (join == 0) {
            android.graphics.Paint.Join.MITER
        } else if (join == 2) {
            android.graphics.Paint.Join.BEVEL
        } else if (join == 1) {
            android.graphics.Paint.Join.ROUND
        } else {
            android.graphics.Paint.Join.MITER
        }
    }

    fun setStrokeMiter2(miter: Float) {
        paintEntity.strokeMiter = miter
    }

    fun setStrokeWidth2(width: Float) {
        paintEntity.strokeWidth = width
    }

    fun setStyle2(style: Int) {
        // Only 1 selects STROKE; every other code selects FILL.
        paintEntity.style =
            if (style == 1) android.graphics.Paint.Style.STROKE else android.graphics.Paint.Style.FILL
    }

}
