/*
 * Helpers for finding a NavController, committing fragment transactions and obtaining view models
 * with a factory.
 */
@file:JvmName("FragmentKt")

package kz.dalbera.core.extention

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation

/**
 * Looks up the NavController of the view with this id in the host activity. It throws if the
 * fragment is detached or that view has no controller.
 */
fun Fragment.findNavControllerById(id: Int): NavController {
    return Navigation.findNavController(requireActivity(), id)
}

fun Activity.findNavControllerById(id: Int): NavController {
    return Navigation.findNavController(this, id)
}

/**
 * Commits hide and then show as two separate transactions, each running asynchronously in that
 * order.
 */
fun FragmentManager.reShow(fragment: Fragment){
    beginTransaction().hide(fragment).commit()
    beginTransaction().show(fragment).commit()
}

/**
 * The lambda must return the transaction it builds, and the id returned by commit is passed back.
 */
fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction): Int =
    beginTransaction().func().commit()

/**
 * Gets the view model scoped to this fragment, or creates it through the factory, then runs body
 * on it before returning it.
 */
inline fun <reified T : ViewModel> Fragment.viewModel(
    factory: ViewModelProvider.Factory,
    body: T.() -> Unit
): T {
    val vm = ViewModelProvider(this, factory).get(T::class.java)
    vm.body()
    return vm
}
