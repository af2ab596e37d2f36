package app.forms

import app.content.ContentState
import app.editor.EditorState
import app.forms.fields.FormFieldEntry
import app.text.TextParser
import com.stripe.android.networking.a_2
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import wh.m

/** Single-argument function whose behaviour is selected by [id]. */
class FunctionDispatcher(val id: Int) : (Any?) -> Any? {

    // The argument is not used; this constructor always selects branch 5.
    constructor(api: a_2) : this(5)

    /**
     * Each branch casts its argument unchecked; a value of the wrong type throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? =
        when (id) {
            // empty semantics block
            0 -> Unit
            1 -> TextParser.parse(o as String)
            2 -> true
            // keeps only the complete form field entries
            3 -> (o as Map<*, FormFieldEntry>).filterValues { it.isComplete }
            // value of a complete entry, else an empty string
            4 -> (o as FormFieldEntry).takeIf { it.isComplete }?.value ?: ""
            5 -> Unit
            // Returns a copy with only the error cleared; the argument itself is not modified.
            6 -> (o as ContentState).copy(error = null)
            7 -> (o as EditorState).copy(error = null)
            else -> {
                // describes the elements of a JSON element descriptor
                val builder = o as ClassSerialDescriptorBuilder
                // Element indices follow the order of these calls, so reordering them changes the
                // descriptor.
                builder.element("JsonPrimitive", m(PrimitiveDescriptorFunction(8)))
                builder.element("JsonNull", m(NullDescriptorFunction(8)))
                builder.element("JsonLiteral", m(LiteralDescriptorFunction(10)))
                builder.element("JsonObject", m(ObjectDescriptorFunction(9)))
                builder.element("JsonArray", m(ArrayDescriptorFunction(13)))
                Unit
            }
        }
}
