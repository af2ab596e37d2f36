/*
 * Dispatches a one-argument function to one of twelve branches, chosen by the kind given at
 * construction. Each branch casts the captured object and the argument to the types it expects.
 * The branches resolve a card brand from a number, pair a field identifier with its entry and
 * format a map entry. Others set a semantics tag, forward payment methods and results to
 * callbacks, build a polymorphic serializer descriptor and swap in a challenge fragment. Kind and
 * captured never change after construction and must agree, since a mismatched pair fails at the
 * first cast with a ClassCastException.
 */
package app.forms

import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import bankaccount.BankAccountResult
import builtins.StringType
import bundles.BundleFactory
import callbacks.ResultCallback
import challenge.ChallengeResponseData
import challengeui.ChallengeViews
import com.reactnativestripesdk.CollectBankAccountLauncherFragment
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import com.stripe.android.stripe3ds2.views.ChallengeFragment
import descriptors.Descriptor
import descriptors.DescriptorBuilder
import descriptors.DescriptorFactory
import descriptors.ElementKind
import entries.FieldEntry
import fields.FieldIdentifier
import formupdates.FormUpdate
import model.AccountRange
import model.CardBrand
import paymentmethods.PaymentMethod
import runtime.ObservableValue
import semantics.SemanticsKeys
import semantics.SemanticsReceiver
import serializers.BaseTypeSerializer
import units.PackedOffset

/**
 * The captured value holds the context for the chosen branch: a controller, map, tag string,
 * function, callback, observable, serializer, activity, fragment or form.
 */
class ActionLambda2(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return when (kind) {
            0 -> {
                val it = p1 as String
                val self = captured as CardNumberController
                val config: AccountRange? = self.accountRanges.current()
                // The current account range's brand wins. Only when no range is known, or the
                // range carries no brand, does the first brand matching the typed number apply.
                // With no range and no matching brand the result is CardBrand.Unknown.
                config?.brandInfo?.brand ?: CardBrand.brandsForNumber(it).firstOrNull() ?: CardBrand.Unknown
            }
            1 -> {
                val it = p1 as FieldEntry
                val self = captured as InputFieldElement
                val identifier: FieldIdentifier = self.identifier
                // Returns a one-element list so the caller gets this field's identifier paired
                // with its latest entry.
                listOf(Pair(identifier, it))
            }
            2 -> {
                val entry = p1 as Map.Entry<*, *>
                val it = entry
                // Renders one entry as key=value. "(this Map)" is printed in place of a key or
                // value that is the map itself, so formatting a map that contains itself does not
                // recurse without end.
                val self = captured as kotlin.collections.AbstractMap<*, *>
                "${if (it.key === self) "(this Map)" else it.key}=${if (it.value !== self) it.value else "(this Map)"}"
            }
            3 -> {
                val it = p1 as SemanticsReceiver
                val tag = captured as String
                // Only mutates the receiver's semantics, so the branch returns Unit.
                it.set(SemanticsKeys.tag, tag)
                Unit
            }
            4 -> {
                val it = p1 as PaymentMethod
                // The converted payment method goes to the captured one-argument function, and
                // that function's return value is discarded.
                val card = com.stripe.android.customersheet.n_2.b_2(it)
                (captured as Function1<Any?, Any?>).invoke(card)
                Unit
            }
            5 -> {
                val it = p1 as Result<String?>
                val callback = captured as ResultCallback
                // A failure passes through with the same exception. A success is wrapped as a
                // one-element list, so a null string becomes listOf(null) rather than an empty
                // list.
                val error = it.exceptionOrNull()
                if (error != null) {
                    callback.complete(Result.failure(error))
                } else {
                    callback.complete(Result.success(listOf(it.getOrNull())))
                }
                Unit
            }
            6 -> {
                val it = p1 as BankAccountResult
                val self = captured as CollectBankAccountLauncherFragment
                CollectBankAccountLauncherFragment.c(self, it)
            }
            7 -> {
                val self = captured as ObservableValue<*>
                // Ignores p1 and rewraps the observable's current packed bits in a new
                // PackedOffset.
                PackedOffset((self.value as PackedOffset).packedValue)
            }
            8 -> {
                val it = p1 as DescriptorBuilder
                val self = captured as BaseTypeSerializer
                // Describes a two-element structure: a string "type" element followed by a
                // contextual "value" element whose serial name embeds the base class's type name.
                DescriptorBuilder.addElement(it, "type", StringType.descriptor)
                DescriptorBuilder.addElement(
                    it,
                    "value",
                    DescriptorFactory.create(
                        "kotlinx.serialization.Polymorphic<" + self.baseClass.typeName() + ">",
                        ElementKind.Contextual,
                        emptyArray<Descriptor>(),
                    ),
                )
                // The serializer's annotations are copied onto the builder after both elements
                // have been added.
                it.annotations = self.annotations
                Unit
            }
            9 -> {
                val it = p1 as ChallengeResponseData?
                val self = captured as ChallengeActivity
                // Any dialog still showing is dismissed and the field is cleared whether or not a
                // response arrived.
                val c: Dialog? = self.l
                if (c != null && c.isShowing()) c.dismiss()
                self.l = null
                // Only a non-null response replaces the fragment; a null response just closes the
                // dialog.
                if (it != null) {
                    val supportFragmentManager: FragmentManager = self.getSupportFragmentManager()
                    val transaction = androidx.fragment.app.a_2(supportFragmentManager)
                    transaction.d = 2130772014
                    transaction.e = 2130772015
                    transaction.f = 2130772014
                    transaction.g = 2130772015
                    // The new fragment goes into the container view taken from self.e and receives
                    // the response under the arg_cres key.
                    val containerId = (self.e.value as ChallengeViews).fragmentContainer.id
                    val bundle: Bundle = BundleFactory.of(Pair("arg_cres", it))
                    // Both the factory and the class loader must be present on the transaction.
                    // Otherwise IllegalStateException is thrown before any fragment is created or
                    // committed.
                    val factory = transaction.a
                        ?: throw IllegalStateException("Creating a Fragment requires that this FragmentTransaction was built with FragmentManager.beginTransaction()")
                    val classLoader = transaction.b
                        ?: throw IllegalStateException("The FragmentManager must be attached to itshost to create a Fragment")
                    val fragment: Fragment = factory.a(classLoader, ChallengeFragment::class.java.name)
                    fragment.setArguments(bundle)
                    transaction.d(fragment, containerId)
                    transaction.h()
                    // The response is stored on the activity only after the transaction has been
                    // scheduled.
                    self.m = it
                }
                Unit
            }
            10 -> {
                val it = p1 as Unit
                val self = captured as ChallengeFragment
                ChallengeFragment.n(self, it)
            }
            else -> {
                val update = p1 as FormUpdate
                val form = captured as com.stripe.android.paymentelement.embedded.form.b_2
                // Hands the form update to the form's d member, and the branch returns Unit.
                form.d.a(update)
                Unit
            }
        }
    }
}
