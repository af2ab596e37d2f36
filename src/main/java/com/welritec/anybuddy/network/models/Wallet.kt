package com.welritec.anybuddy.network.models

/**
 * The user's global balance, with one CenterWallet per center that holds credit. amount is in
 * hundredths of the currency unit.
 */
data class Wallet(val amount: Int?,
                  val currency: String?,
                  val centersWallets: List<CenterWallet>?)
