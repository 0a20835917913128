/*
 * Waits for the default network to become available, then runs a callback on the main thread. The
 * companion register builds the manager and registers it. onAvailable unregisters before running
 * the callback, so the callback runs once per registration.
 */
package kz.dalbera.utils.managers

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ConnectionManager(
    context: Context,
    private var isConnectedUnit: (() -> Unit)?
) : ConnectivityManager.NetworkCallback() {
    private val connectivityManager = context.getSystemService(
        Context.CONNECTIVITY_SERVICE
    ) as ConnectivityManager

    fun registerConnectionSession() {
        connectivityManager.registerDefaultNetworkCallback(this)
    }

    fun unregister() {
        try {
            connectivityManager.unregisterNetworkCallback(this)
        } catch (_: IllegalArgumentException) {
            // Callback was not registered
        }
    }

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        // Stops further network updates. A later unregister call from the owner is harmless,
        // because unregister catches the IllegalArgumentException.
        unregister()

        GlobalScope.launch(Dispatchers.Main) {
            isConnectedUnit?.invoke()
        }
    }

    companion object {
        fun register(context: Context, isConnectedUnit: (() -> Unit)?): ConnectionManager {
            return ConnectionManager(context, isConnectedUnit).apply {
                registerConnectionSession()
            }
        }
    }
}
