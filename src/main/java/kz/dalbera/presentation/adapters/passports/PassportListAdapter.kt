/*
 * Shows a vertical list of filled passports in a RecyclerView, one row per passport with name,
 * birthday, passport number, expiry date and a sex label. The adapter stores the MutableList it is
 * given without copying it and passes that same reference to BaseAdapter. As a result, the caller,
 * updatePassportList and the trash-icon handler all change one list. Rows are filled by the inner
 * view holder. Its click handlers report back through onPassportClick and onPassportDelete when
 * those are set. A delete first removes the item and notifies the RecyclerView, and only then
 * calls onPassportDelete.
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
import kz.dalbera.databinding.ItemOrderTouristPassportFilledBinding
import kz.dalbera.presentation.model.passport.PassportModel
import kz.dalbera.view.listeners.onSingleClick

class PassportListAdapter(
    private val passportList: MutableList<PassportModel>, private val dateTool: DateTool,
    private var onPassportDelete: ((passportModel: PassportModel) -> Unit)? = null,
    private var onPassportClick: ((passportModel: PassportModel) -> Unit)? = null,
) : BaseAdapter(list = passportList) {

    /**
     * Refills the existing list in place so BaseAdapter keeps the same object. The argument must
     * be a different list from the adapter's own, because clearing first would otherwise empty
     * both before anything is copied.
     */
    fun updatePassportList(passportList: List<PassportModel>) {
        this.passportList.clear()
        this.passportList.addAll(passportList)
        // Every row is rebound, since no per-item difference is computed.
        notifyDataSetChanged()
    }


    /**
     * viewType is not read here, because every row uses the same filled-passport layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val viewBinding =
            ItemOrderTouristPassportFilledBinding.inflate(LayoutInflater.from(context), parent, false)
        return PassportListViewHolder(viewBinding)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        @Suppress("UNCHECKED")
        val viewHolder =
            onGetHolder<PassportListViewHolder>(holder)

        viewHolder.bind(passportList[position], position)
    }

    /**
     * Returning the position makes each row its own view type. RecyclerView then reuses a holder
     * only for the same position, not for another row's passport.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class PassportListViewHolder(private val binding: ItemOrderTouristPassportFilledBinding) :
        BaseViewHolder<PassportModel, ItemOrderTouristPassportFilledBinding>(binding) {
        /**
         * Binds one passport. The click handlers are set again on every bind and capture this
         * call's data and position.
         */
        @SuppressLint("SetTextI18n")

        override fun bind(data: PassportModel, position: Int) {
            with(binding) {

                root.onSingleClick {
                    onPassportClick?.invoke(data)
                }

                // Shows the surname first, then the first name, separated by one space.
                tvNamePassport.text = String.format("%s %s", data.secondName, data.firstName)
                tvOrderTouristBirthday.text = dateTool.convertBaseDateStringToDisplay(data.birthday)
                // A null or blank series shows only the number. Otherwise series and number are
                // joined with no separator, so series "AB" and number "123" give "AB123".
                tvOrderPassportNumber.text = if (data.series.isNullOrBlank()) {
                    data.number
                } else {
                    String.format("%s%s", data.series, data.number)
                }
                // The expiry date is converted to display form and inserted into the
                // actual_to_date_mask string resource.
                tvOrderPassportExpDate.text = itemView.context.getString(
                    R.string.actual_to_date_mask,
                    dateTool.convertBaseDateStringToDisplay(data.expirationDate)
                )
                // The trash icon is the view whose click deletes this row in the handler below.
                ivAdditionalActionPassport.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.ic_trash
                    )
                )

                // Only 1 and 2 have a sex label. Any other value clears the label and its
                // background.
                when (data.sex) {
                    1 -> {
                        setGender(
                            tvOrderTouristSex,
                            R.string.sex_male_label_passport,
                            R.drawable.passport_sex_male_button,
                            R.color.colorPrimary
                        )
                    }
                    2 -> {
                        setGender(
                            tvOrderTouristSex,
                            R.string.sex_female_label_passport,
                            R.drawable.passport_sex_female_button,
                            R.color.pink_56_color
                        )
                    }
                    else -> {
                        tvOrderTouristSex.text = ""
                        tvOrderTouristSex.background = null
                    }
                }
                // Removes the item by value from the shared list, then notifies using the position
                // captured at bind time. notifyItemRangeChanged rebinds the rows from that
                // position onward so their handlers capture the shifted positions. With 3 items,
                // deleting position 0 leaves size 2 and rebinds positions 0 and 1.
                // onPassportDelete runs last, so it already sees the list without the item.
                ivAdditionalActionPassport.onSingleClick {
                    passportList.remove(data)
                    notifyItemRemoved(position)
                    notifyItemRangeChanged(position, passportList.size)
                    onPassportDelete?.invoke(data)
                }
            }
        }

        /**
         * Sets the label text, its background drawable and its text colour together, so each sex
         * value gets a matching set.
         */
        private fun setGender(textView: TextView, idText: Int, idBackground: Int, idColor: Int) {
            textView.text = textView.context.getString(idText)
            textView.background = ContextCompat.getDrawable(textView.context, idBackground)
            textView.setTextColor(textView.context.getColor(idColor))
        }
    }
}
