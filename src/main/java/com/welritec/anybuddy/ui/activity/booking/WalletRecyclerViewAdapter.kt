/*
 * Binds a list of center wallets to rows of a vertical list, one row per entry. Each row shows the
 * center's name and its formatted balance. Rows are inflated from layout_wallet_item, and each
 * holder finds its two text views once, so binding only sets text.
 */
package com.welritec.anybuddy.ui.activity.booking

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welritec.anybuddy.R
import com.welritec.anybuddy.network.models.CenterWallet
import com.welritec.anybuddy.tools.Utils

class WalletRecyclerViewAdapter(private var centersWallets: List<CenterWallet>, private var context: Context) : RecyclerView.Adapter<WalletRecyclerViewAdapter.WalletViewHolder>() {

    class WalletViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val centerNameView: TextView = itemView.findViewById(R.id.center_name_tv)
        val amountView: TextView = itemView.findViewById(R.id.amount_tv)
    }

    override fun onBindViewHolder(holder: WalletViewHolder, position: Int) {
        val currentCenterWallet: CenterWallet = centersWallets[position]
        holder.centerNameView.text = currentCenterWallet.centerName

        // A missing amount or currency falls back to 0 and "EUR", the same defaults the wallet
        // total uses.
        val amount = currentCenterWallet.amount ?: 0
        val currency = currentCenterWallet.currency ?: "EUR"
        holder.amountView.text = Utils.formatPrice(amount, currency)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_wallet_item, parent, false)
        return WalletViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return centersWallets.size
    }
}
