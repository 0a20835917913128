/*
 * Asks a fragment for a set of permissions and reports one Boolean. setPermissionsForCheck()
 * stores the list and returns a Checker. checkPermission() answers true at once when all
 * permissions are granted, and otherwise launches the system request. The launcher then reports
 * through the last stored callback.
 */
package kz.dalbera.utils.tools

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.afollestad.assent.Permission
import com.afollestad.assent.isAllGranted

class PermissionTool(private val fragment: Fragment) {

    private var callback: ((Boolean) -> Unit)? = null
    private lateinit var listOfPermissions: List<Permission>

    /**
     * Created in the constructor, since activity-result launchers must be registered before the
     * fragment starts.
     */
    private val request =
        fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // An empty result map reports false.
            if (it.isNotEmpty()) {
                for (item in it) {
                    if (item.value.not()) {
                        callback?.invoke(false)
                        return@registerForActivityResult
                    }
                }
            }
            // Reached only when no entry was denied, so this gives true when there was at least
            // one result.
            callback?.invoke(it.isNotEmpty())
        }

    fun setPermissionsForCheck(vararg permissions: Permission): Checker {
        listOfPermissions = permissions.toList()
        return Checker()
    }


    inner class Checker {

        /**
         * A non-null list replaces the stored one; without one, setPermissionsForCheck() must run
         * first or the lateinit read throws.
         */
        fun checkPermission(permissions: List<Permission>? = null, callback: (Boolean) -> Unit) {
            permissions?.let {
                listOfPermissions = it
            }
            this@PermissionTool.callback = callback
            if (fragment.isAllGranted(*listOfPermissions.toTypedArray())) {
                callback(true)
            } else {
                request.launch(listOfPermissions.map { it.value }.toTypedArray())
            }
        }



    }

}
