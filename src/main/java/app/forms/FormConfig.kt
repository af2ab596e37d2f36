package app.forms

import app.ui.content.FormSettings
import app.ui.content.FormState
import app.ui.content.SettingsBase
import app.ui.content.SettingsController

/** Configuration for a form section: a single controller, always enabled. */
class FormConfig : SettingsBase(FormState.DEFAULT) {
    override val settings: SettingsController = FormSettings(FormFieldSpecs())

    override fun isEnabled(): Boolean = true

    /**
     * Returns the same state passed to SettingsBase in the constructor, so both report
     * FormState.DEFAULT.
     */
    override fun getDefaultState(): FormState = FormState.DEFAULT
}
