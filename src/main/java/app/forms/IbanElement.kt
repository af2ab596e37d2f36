/*
 * Declares an always-enabled form element that pairs an identifier with an IBAN controller, which
 * callers see only through the generic FormController type.
 */
package app.forms

import app.ui.content.Element
import app.ui.content.FormController
import app.ui.content.Identifier
import app.ui.content.IbanController

class IbanElement(
    identifier: Identifier,
    controller: IbanController
) : Element(identifier) {

    override val isEnabled: Boolean = true

    override val identifier: Identifier = identifier

    override val controller: FormController = controller

    /**
     * Two elements are equal when both identifier and controller are equal; hashCode combines the
     * same two fields so equal elements hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IbanElement) return false

        if (identifier != other.identifier) return false
        if (controller != other.controller) return false

        return true
    }

    override fun hashCode(): Int {
        var result = identifier.hashCode()
        result = 31 * result + controller.hashCode()
        return result
    }

    override fun toString(): String {
        return "IbanElement(identifier=$identifier, controller=$controller)"
    }

}
