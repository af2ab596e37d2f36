/*
 * Lists the user's saved payment sources in a full-height bottom sheet, where a card can be
 * picked, a new card requested, or a card deleted by swiping. onStart sizes the sheet and calls
 * bindViews, which builds a new adapter from a copy of sources and attaches the swipe helper. A
 * swipe passes the row to the adapter, and the deletion comes back to onDeleteSource. deleteCard
 * then calls the server and, on success, tells the outer delegate, replaces sources with a list
 * without that card and runs bindViews again. This rebuilds the list and the empty-state views.
 */
package com.welritec.anybuddy.ui.activity.booking

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welritec.anybuddy.R
import com.welritec.anybuddy.databinding.ActivityPaymentMethodBinding
import com.welritec.anybuddy.network.models.Source
import com.welritec.anybuddy.network.services.BookingService
import com.welritec.anybuddy.network.services.WrapperAPI
import com.welritec.anybuddy.services.EventLogger
import com.welritec.anybuddy.tools.SwipeToDeleteCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * When manageOnly is true, tapping a card neither reports it nor closes the sheet, and the
 * new-card row stays hidden. This sheet is also the adapter's delegate, so deletions come back
 * through onDeleteSource.
 */
class PaymentMethodSheetActivity (
    private val bookingService: BookingService,
    private val logger: EventLogger,
    private var sources: List<Source>,
    private val manageOnly: Boolean,
    private val delegate: ChangePaymentMethodDelegate) : BottomSheetDialogFragment(), ChangePaymentMethodDelegate {
    /**
     * Assigned in onCreateView; bindViews and the response callback in deleteCard both use it, so
     * they must run after the view exists.
     */
    private lateinit var binding: ActivityPaymentMethodBinding
    /**
     * Kept so the previous helper can be detached, because bindViews runs again after every
     * successful deletion.
     */
    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * Rebuilt on each bindViews; it is readable from outside but can only be replaced here.
     */
    var cardAdapter: CardRecyclerViewAdapter? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityPaymentMethodBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val bottomSheet = it.findViewById<View>(R.id.design_bottom_sheet)
            // A MATCH_PARENT height plus a peek height of the full screen height opens the sheet
            // expanded to fill the screen.
            bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            val bottomsheetBehavior = BottomSheetBehavior.from(bottomSheet)
            bottomsheetBehavior.peekHeight = resources.displayMetrics.heightPixels
            view?.requestLayout()
        }
        bindViews()
    }

    override fun onSourceSelected(source: Source?) {
        // In manage mode a tap is ignored and the sheet stays open.
        if (!manageOnly) {
            delegate.onSourceSelected(source)
            dismiss()
        }
    }

    private fun setupRecyclerView() {
        context?.let { context ->
            val mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The adapter gets its own ArrayList copy, so its changes do not touch sources. The
            // sheet passes itself as the adapter's delegate.
            cardAdapter = CardRecyclerViewAdapter(ArrayList(sources), this, context)
            binding.cardRecyclerView.layoutManager = mLayoutManager
            binding.cardRecyclerView.adapter = cardAdapter
        }
    }

    private fun enableSwipeToDeleteAndUndo(context: Context) {
        val swipeToDeleteCallback = object : SwipeToDeleteCallback(context) {
            // A swipe only passes the row position to deleteSource; nothing is removed here.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {
                val position = viewHolder.adapterPosition
                cardAdapter?.deleteSource(position)
            }
        }

        // Detaching the old helper first stops repeated bindViews calls from stacking several
        // swipe handlers on the same RecyclerView.
        itemTouchHelper?.attachToRecyclerView(null)
        itemTouchHelper = ItemTouchHelper(swipeToDeleteCallback).apply {
            attachToRecyclerView(binding.cardRecyclerView)
        }
    }

    private fun bindViews() {
        setupRecyclerView()
        context?.let {
            enableSwipeToDeleteAndUndo(it)
        }
        binding.closeImage.setOnClickListener {
            dismiss()
        }

        // Based on the current sources, so deleting the last card (one down to zero) switches to
        // the no-card text.
        binding.noCardText.visibility = if(sources.isEmpty()) View.VISIBLE else View.GONE
        binding.cardLayout.visibility = if(sources.isEmpty()) View.GONE else View.VISIBLE

        // The new-card row is reported to the delegate as a null source.
        if(!manageOnly) {
            binding.newCardLayout.visibility = View.VISIBLE
            binding.newCardLayout.setOnClickListener {
                delegate.onSourceSelected(null)
                dismiss()
            }
        }
    }

    private fun deleteCard(source: Source) {
        // The progress overlay stays visible until the request's callback runs, whichever way it
        // ends.
        binding.progressBarLayout.visibility = View.VISIBLE
        WrapperAPI().performRequest(bookingService.deleteCard(source.id)) { _, error ->
            binding.progressBarLayout.visibility = View.GONE
            // On error, the message is shown as a toast and logged, and sources and the list stay
            // unchanged.
            error?.let {
                context?.let {  context  ->
                    Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                }
                logger.logAppError("SummaryActivity->deleteCard", it)
            } ?: run {
                // On success the outer delegate hears first, then sources becomes a new list
                // without the card, and bindViews redraws from it.
                delegate.onDeleteSource(source)
                sources = ArrayList(sources).apply {
                    remove(source)
                }
                logger.logPaymentCard("deleted")
                bindViews()
            }
        }
    }

    /**
     * Deletions reported by the adapter are not passed straight to the outer delegate; they first
     * go through the server call in deleteCard.
     */
    override fun onDeleteSource(source: Source) {
        deleteCard(source)
    }
}
