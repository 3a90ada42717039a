/*
 * Reports the active network's transport and whether it is a VPN. Both public calls read the
 * NetworkCapabilities of ConnectivityManager's active network through one shared lookup.
 */
package com.common.frame.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * The state of the device's network connection.
 */
object NetworkUtil {

    enum class NetworkType {
        NETWORK_ETHERNET,
        NETWORK_WIFI,
        NETWORK_MOBILE,
        NETWORK_UNKNOWN,
        NETWORK_NO
    }

    /**
     * Returns null when the connectivity service is missing or no network is active. The public
     * calls treat that null as no network and as not a VPN.
     */
    private fun capabilities(): NetworkCapabilities? {
        val manager = Utils.app.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
        val network = manager.activeNetwork ?: return null
        return manager.getNetworkCapabilities(network)
    }

    /**
     * The transport of the active network; NETWORK_NO when there is none.
     */
    fun getNetworkType(): NetworkType {
        val caps = capabilities() ?: return NetworkType.NETWORK_NO
        return when {
            // The transports are checked in this order, so a network with several transports
            // reports the first match: ethernet wins over Wi-Fi, and Wi-Fi wins over cellular.
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.NETWORK_ETHERNET
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.NETWORK_WIFI
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.NETWORK_MOBILE
            else -> NetworkType.NETWORK_UNKNOWN
        }
    }

    /**
     * True when the active network runs through a VPN.
     */
    fun isVPN(): Boolean = capabilities()?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
}
