/*
 * Shows help phone numbers that are passed in at launch, and opens the dialer when one is tapped.
 * open packs three numbers into the intent extras and starts the screen in a fresh task. onCreate
 * reads them back into phones, drops blank or missing ones, and only then builds the adapter. The
 * adapter copies phones once, at construction, so the list must be filled before it is created.
 */
package kz.dalbera.presentation.screens.update

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import kz.dalbera.core.BaseAppActivity
import kz.dalbera.core.brander.list.SimpleAdapter
import kz.dalbera.core.brander.list.SimpleViewHolder
import kz.dalbera.databinding.ActivityEngineeringWorksBinding
import kz.dalbera.databinding.ItemHelpPhoneNumberBinding
import kz.dalbera.view.listeners.onSingleClick

class EngineeringWorksActivity :
    BaseAppActivity<ActivityEngineeringWorksBinding>(ActivityEngineeringWorksBinding::inflate) {

    companion object {
        private const val KEY_ALMATA_PHONE = "KEY_ALMATA_PHONE"
        private const val KEY_ASTANA_PHONE = "KEY_ASTANA_PHONE"
        private const val KEY_SHIMKENT_PHONE = "KEY_SHIMKENT_PHONE"

        fun open(
            activity: Activity,
            almataPhoneNum: String,
            astanaPhoneNum: String,
            shimkentPhoneNum: String
        ) {
            val intent = Intent(activity, EngineeringWorksActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        KEY_ALMATA_PHONE to almataPhoneNum,
                        KEY_ASTANA_PHONE to astanaPhoneNum,
                        KEY_SHIMKENT_PHONE to shimkentPhoneNum
                    )
                )
            }
            // Clearing the task removes the launching activity and everything under it, so Back
            // leaves the app instead of returning there.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
        }
    }

    val phones = arrayListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order of these three reads sets the order on screen. A number that is blank or
        // absent is skipped, so the list holds from zero to three entries.
        intent.extras?.getString(KEY_ALMATA_PHONE)?.takeIf { it.isNotBlank() }?.let {
            phones.add(it)
        }
        intent.extras?.getString(KEY_ASTANA_PHONE)?.takeIf { it.isNotBlank() }?.let {
            phones.add(it)
        }
        intent.extras?.getString(KEY_SHIMKENT_PHONE)?.takeIf { it.isNotBlank() }?.let {
            phones.add(it)
        }
        binding.rvOfficesPhones.adapter = getPhoneAdapter(this::onPhoneNumberClick)
    }

    fun onPhoneNumberClick(phone: String) {
        startActivity(Intent(Intent.ACTION_DIAL).apply {
            // ACTION_DIAL opens the dialer with the number already filled in but does not place
            // the call, so no call permission is needed.
            data = Uri.parse("tel:$phone")
        })
    }

    private fun getPhoneAdapter(
        onPhoneNumberClick: (String) -> Unit
    ) = object : SimpleAdapter<String, ItemHelpPhoneNumberBinding>(
        this,
        ItemHelpPhoneNumberBinding::inflate
    ) {
        init {
            setItems(phones)
        }

        override fun onBindViewHolder(
            holder: SimpleViewHolder<ItemHelpPhoneNumberBinding>,
            position: Int
        ) {
            getItem(position)?.let {
                // Stored numbers carry no plus sign. For example, "7001112233" is shown as
                // "+7001112233", and the dialer receives that same prefixed form.
                val fullNumber = "+%s".format(it)
                holder.binding.tvHelpNumber.text = fullNumber
                holder.binding.root.onSingleClick {
                    onPhoneNumberClick(fullNumber)
                }
            }
        }
    }
}
