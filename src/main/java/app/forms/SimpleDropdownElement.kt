/*
 * Declares an always-enabled form element that binds an identifier to a dropdown controller, which
 * callers see only as a FormController.
 */
package app.forms

import app.ui.content.DropdownController
import app.ui.content.Element
import app.ui.content.FormController
import app.ui.content.Identifier

class SimpleDropdownElement(
    identifier: Identifier,
    controller: DropdownController
) : Element(identifier) {

    override val isEnabled: Boolean = true

    override val identifier: Identifier = identifier

    override val controller: FormController = controller

    /**
     * Equality uses only identifier and controller, matching hashCode, which folds the identifier
     * hash with the controller hash by the usual factor of 31.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimpleDropdownElement) return false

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
        return "SimpleDropdownElement(identifier=$identifier, controller=$controller)"
    }

}
