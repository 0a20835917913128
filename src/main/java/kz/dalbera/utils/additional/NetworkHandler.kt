/*
 * Reports whether the active network is connected, querying the connectivity service through the
 * held context on every access.
 */
package kz.dalbera.utils.additional

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

/*
  Класс, используемый для проверки интернет соединения
 */
class NetworkHandler(private val context: Context) {

    private fun Context.getNetworkInfo(): NetworkInfo? {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo
    }

    val isConnected: Boolean
        get() {
            // When there is no active network, the null result counts as disconnected.
            return context.getNetworkInfo()?.isConnected ?: false
        }
}
