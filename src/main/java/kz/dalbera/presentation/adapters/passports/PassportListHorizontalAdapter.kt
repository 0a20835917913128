/*
 * Shows passports as cards in a RecyclerView for picking one, each card giving the name on two
 * lines, the birthday and a sex label. Tapping a card passes that passport to onPassportChoose
 * when it is set. The list passed in is stored and handed to BaseAdapter as the same object, and
 * updatePassportList refills it in place. Unlike the filled list above, this adapter has no delete
 * path and shows no passport number or expiry date.
 */
package kz.dalbera.presentation.adapters.passports

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.R
import kz.dalbera.common.util.DateTool
import kz.dalbera.core.adapter.BaseAdapter
import kz.dalbera.core.adapter.BaseViewHolder
import kz.dalbera.databinding.ItemPassportsHorizontalBinding
import kz.dalbera.presentation.model.passport.PassportModel
import kz.dalbera.view.listeners.onSingleClick

/**
 * With the default empty list, the adapter shows nothing until updatePassportList fills it.
 */
class PassportListHorizontalAdapter(
    private val passportList: MutableList<PassportModel> = mutableListOf(),
    private val dateTool: DateTool,
    private var onPassportChoose: ((PassportModel) -> Unit)? = null
) : BaseAdapter(list = passportList) {

    /**
     * Clears and refills the shared list in place, so the argument must be a different list object
     * from the adapter's own.
     */
    fun updatePassportList(passportList: List<PassportModel>) {
        this.passportList.clear()
        this.passportList.addAll(passportList)
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val viewBinding =
            ItemPassportsHorizontalBinding.inflate(LayoutInflater.from(context), parent, false)
        return PassportListViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        @Suppress("UNCHECKED")
        val viewHolder =
            onGetHolder<PassportListViewHolder>(holder)

        viewHolder.bind(passportList[position], position)
    }

    /**
     * Each position becomes its own view type, so a holder is reused only for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class PassportListViewHolder(private val binding: ItemPassportsHorizontalBinding) :
        BaseViewHolder<PassportModel, ItemPassportsHorizontalBinding>(binding) {
        /**
         * Binds one card and sets its click handler again, capturing this call's passport.
         */
        @SuppressLint("SetTextI18n")

        override fun bind(data: PassportModel, position: Int) {
            with(binding) {
                // The newline in the format puts the surname and the first name on separate lines.
                tvNamePassport.text = String.format("%s\n%s", data.secondName, data.firstName)
                tvBirthdayPassport.text = dateTool.convertBaseDateStringToDisplay(data.birthday)

                // There is no else branch, so for a sex value other than 1 or 2 the label keeps
                // whatever the layout or an earlier bind set.
                when (data.sex) {
                    1 -> {
                        setGender(
                            tvSexPassport,
                            R.string.sex_male_label_passport,
                            R.drawable.passport_sex_male_button,
                            R.color.colorPrimary
                        )
                    }
                    2 -> {
                        setGender(
                            tvSexPassport,
                            R.string.sex_female_label_passport,
                            R.drawable.passport_sex_female_button,
                            R.color.pink_56_color
                        )
                    }
                }
                root.onSingleClick {
                    onPassportChoose?.invoke(data)
                }
            }
        }

        /**
         * Sets text, background drawable and text colour together, taking each resource from the
         * label's own context.
         */
        private fun setGender(textView: TextView, idText: Int, idBackground: Int, idColor: Int) {
            textView.text = textView.context.getString(idText)
            textView.background = ContextCompat.getDrawable(textView.context, idBackground)
            textView.setTextColor(textView.context.getColor(idColor))
        }
    }
}
