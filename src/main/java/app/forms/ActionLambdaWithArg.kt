/*
 * Implements a one-argument function whose behaviour is picked by kind, with captured supplying
 * the object each branch needs. Branches pair a checkbox identifier with its entry, report card
 * brands and set up a shared-preferences import for a data store. Others format country labels,
 * look up payment method details, store layout bounds and reset a postal code view when the
 * country changes. The remaining branches prune daily usage preferences, set semantics tags,
 * describe serializer elements and fill a shared reference. Every branch casts captured to its own
 * type, so kind and captured must match.
 */
package app.forms

import android.content.Context

import actions.PendingAction
import builtins.GeneratedDescriptor
import com.stripe.android.paymentsheet.analytics.EventReporter
import com.stripe.android.view.PostalCodeEditText
import datamigration.ImportDefaults
import datamigration.SharedPreferencesImport
import display.DisplayText
import entries.FieldEntry
import fields.CountryDropdownController
import fields.CountryLabels
import flow.ValueFlow
import geometry.Bounds
import json.JsonNode
import layout.Coordinates
import location.Country
import location.CountryCode
import location.PostalCodeRules
import model.CardBrand
import paymentdata.PaymentMethodCatalog
import paymentinfo.PaymentMethodDetails
import paymentmethods.PaymentMethod
import preferences.MutablePrefs
import preferences.PrefStore
import prefsmigration.KeyFilter
import prefsmigration.MigrationKeys
import prefsmigration.ValueCopier
import runtime.MutableObservableValue
import selection.SelectionState
import semantics.SemanticsReceiver
import semantics.SemanticsSetters
import storage.DataStoreSpec
import support.StateFlowSupport
import tracking.DailyUsageTracker
import viewport.BoundsHolder

import java.util.Collections
import java.util.HashSet
import java.util.Objects

import kotlin.jvm.internal.Ref

class ActionLambdaWithArg(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return when (kind) {
            0 -> {
                val entry = p1 as FieldEntry
                // Pairs the checkbox's identifier with the new entry in a one-element list.
                listOf(Pair((captured as CheckboxFieldElement).identifier, entry))
            }
            1 -> {
                val brand = p1 as CardBrand
                (captured as com.stripe.android.customersheet.s_2).j.reportCardBrand(brand)
                Unit
            }
            2 -> {
                val context = p1 as Context
                // Returns a single migration that reads the shared-preferences file named by the
                // data store spec. It filters with the migrateAll keys, uses allKeys as the key
                // set and copies values through a ValueCopier built with 3.
                val sharedPreferencesName = (captured as DataStoreSpec).sharedPreferencesName
                val keysToMigrate = MigrationKeys.migrateAll
                val keyFilter = KeyFilter(keysToMigrate, null)
                val valueCopier = ValueCopier(3, null)
                val keys = ImportDefaults.allKeys
                listOf(SharedPreferencesImport(context, sharedPreferencesName, keys, keyFilter, valueCopier))
            }
            3 -> {
                val index = p1 as Int
                // The index selects from the controller's country list, so it must lie between 0
                // and the list size minus one or the lookup throws.
                val country = (captured as CountryDropdownController).config.countries[index] as Country
                CountryLabels.Formatter.labelFor(country.code.value)
            }
            4 -> {
                // A null id, an absent catalog or an id the catalog cannot find all leave details
                // null, and null is still passed to DisplayText.of.
                val paymentMethodId = p1 as String?
                var details: PaymentMethodDetails? = null
                if (paymentMethodId != null) {
                    val catalog = ((captured as SelectionState).paymentMethods as ValueFlow<*>).value as PaymentMethodCatalog?
                    val paymentMethod: PaymentMethod? = if (catalog != null) catalog.find(paymentMethodId) else null
                    if (paymentMethod != null) {
                        details = paymentMethod.details
                    }
                }
                DisplayText.of(details)
            }
            5 -> {
                // Each time new coordinates arrive, the bounds derived from them overwrite those
                // on the captured holder.
                val bounds: Bounds = StateFlowSupport.boundsOf(p1 as Coordinates)
                (captured as BoundsHolder).bounds = bounds
                Unit
            }
            6 -> {
                val countryCode = p1 as CountryCode
                val view = captured as com.stripe.android.view.f_2
                view.d(countryCode)
                // The postal code view is VISIBLE (0) only for countries in the supported list and
                // GONE (8) otherwise. In both cases its text and error display are cleared, so a
                // code typed for the previous country does not carry over.
                val visibility = if (PostalCodeRules.supportedCountries.contains(countryCode.value)) 0 else 8
                view.e.visibility = visibility
                val postalCode: PostalCodeEditText = view.g
                postalCode.shouldShowError = false
                postalCode.setText(null)
                Unit
            }
            7 -> {
                val cvc = p1 as String
                val action = com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.j.c_2(cvc)
                (captured as Function1<Any?, Any?>).invoke(action)
                Unit
            }
            // Ignores the argument and returns whatever the pending action returns.
            8 -> (captured as PendingAction).invoke()
            9 -> {
                val preferences = p1 as MutablePrefs
                val tracker = captured as DailyUsageTracker
                var count = 0L
                // Walks every set-valued preference. A set containing today's day key is replaced
                // by a set holding just that key and counted, any other set is removed, and
                // non-set values are left alone.
                for (entry in preferences.asMap().entries) {
                    if (entry.value is Set<*>) {
                        val key = entry.key as PrefStore.Key
                        val value = entry.value as Set<*>
                        val today = tracker.dayKey(System.currentTimeMillis())
                        if (value.contains(today)) {
                            // Keep only today's entry for this key.
                            val single = HashSet<Any>(1)
                            val element: Any = Objects.requireNonNull(today)
                            if (!single.add(element)) {
                                throw IllegalArgumentException("duplicate element: $element")
                            }
                            // The one-element set is stored wrapped as unmodifiable, so it cannot
                            // be changed through the stored reference.
                            preferences.set(key, Collections.unmodifiableSet(single))
                            count += 1L
                            continue
                        }
                        preferences.remove(key)
                    }
                }
                // The count key records how many keys still hold today's entry; with none, the key
                // is removed rather than set to zero. For example, three sets of which two contain
                // today leave a count of 2, and the third key is deleted.
                val countKey = DailyUsageTracker.countKey
                if (count == 0L) {
                    preferences.remove(countKey)
                } else {
                    preferences.set(countKey, count)
                }
                // Returns null because the preferences are changed in place.
                null
            }
            10 -> {
                (captured as MutableObservableValue<Boolean>).value = true
                Unit
            }
            11 -> {
                // The tag is the fixed prefix plus the captured string; captured "visa" gives
                // manage_screen_chevron_icon_visa.
                SemanticsSetters.setTag(p1 as SemanticsReceiver, "manage_screen_chevron_icon_" + (captured as String))
                Unit
            }
            12 -> {
                val index = p1 as Int
                val descriptor = captured as GeneratedDescriptor
                // Formats an element as "name: serialName". An element named id whose descriptor's
                // serial name is kotlin.String gives "id: kotlin.String".
                descriptor.elementNames[index] + ": " + descriptor.elementDescriptor(index).serialName()
            }
            13 -> {
                val brand = p1 as CardBrand
                val reporter: EventReporter = (captured as com.stripe.android.paymentelement.embedded.manage.b_2).e
                // Reports the brand through the event reporter held in the captured object's e
                // member.
                reporter.d(brand)
                Unit
            }
            else -> {
                (captured as Ref.ObjectRef<Any?>).element = p1 as JsonNode
                Unit
            }
        }
    }
}
