/*
 * Backs a RecyclerView list of tourist passport slots for an order. Each item's getType() value
 * picks a row layout: empty slot (0), filled passport (1), passport photo (3), full check card (4)
 * or fill reminder (5), and any other type shows a prompt to reuse the payer's data. The adapter
 * edits the shared items list in place (replacing slots, inserting or removing the reminder and
 * help rows) and then notifies the RecyclerView itself. Owners set callback properties to receive
 * clicks, while payerModel, isPayerMessageShow, reminderShown and showPassportNotFilled decide
 * numbering and visibility at bind time.
 */
package kz.dalbera.presentation.adapters.passports

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.DateTool
import kz.dalbera.core.adapter.BaseAdapter
import kz.dalbera.core.adapter.BaseViewHolder
import kz.dalbera.core.logUnlimited
import kz.dalbera.databinding.ItemAddPayerToTuristsBinding
import kz.dalbera.databinding.ItemOrderCheckPassportFullBinding
import kz.dalbera.databinding.ItemOrderTouristPassportEmptyBinding
import kz.dalbera.databinding.ItemOrderTouristPassportFilledBinding
import kz.dalbera.databinding.ItemOrderTouristPassportPhotoBinding
import kz.dalbera.databinding.PartRemindFillPassportsBinding
import kz.dalbera.presentation.model.passport.EmptyPassport
import kz.dalbera.presentation.model.passport.HelpTouristMessage
import kz.dalbera.presentation.model.passport.PassportListItem
import kz.dalbera.presentation.model.passport.PassportModel
import kz.dalbera.presentation.model.passport.PhotoPassportFull
import kz.dalbera.presentation.model.passport.RemindPassports
import kz.dalbera.presentation.model.tour.PayerModel
import kz.dalbera.view.listeners.onSingleClick

/**
 * The items list passed in is the same one given to BaseAdapter and is changed directly here, so a
 * caller holding that ArrayList sees every insertion, removal and re-sort.
 */
class PassportAdapter(
    val items: ArrayList<PassportListItem>,
    private val dateTool: DateTool
) : BaseAdapter(items) {

    /**
     * Receives a tourist position and the payer model to prefill with, or null. Empty-row taps
     * call it, and so does accepting the payer prompt.
     */
    var onEmptyPassportClick: ((
        pos: Int,
        payerModel: PayerModel?
    ) -> Unit)? = null

    /**
     * moveHelpMessage uses it as its default argument, and EmptyPassportViewHolder uses it to
     * subtract one row from its position for the help message that sits above the empty slots.
     */
    private var isPayerMessageShow = false

    /**
     * Runs once at construction, so the first layout already has PassportModel items first and no
     * leftover help message.
     */
    init {
        moveHelpMessage()
    }

    /**
     * Keeps only PassportModel entries in list order; the is-check inside mapNotNull works the
     * same as filterIsInstance.
     */
    fun getPassportsList(): List<PassportModel> {
        return items
            .mapNotNull {
                if (it is PassportModel) {
                    it
                } else {
                    null
                }
            }
    }

    @Deprecated(message = "always returns empty now")
    fun getPassportScanList(): List<PhotoPassportFull> {
        return items
            .mapNotNull {
                if (it is PhotoPassportFull) {
                    it
                } else {
                    null
                }
            }
    }

    /**
     * Type 0 is the empty-slot type, so this returns the unfilled slots; an empty result means
     * every slot is filled.
     */
    fun getPassportsEmptyList(): List<PassportListItem> {
        return items.filter { it.getType() == 0 }
    }

    /**
     * Set when a RemindPassports row is inserted; while it is true, empty rows subtract one from
     * their position before numbering.
     */
    var reminderShown = false
    /**
     * Setting it rebinds every row, which shows or hides the "not filled" message on each empty
     * slot.
     */
    var showPassportNotFilled: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var onOpenPassportClick: ((passport: PassportModel) -> Unit)? = null
    var onOpenDialog: ((passport: PassportModel?, position: Int) -> Unit)? = null
    var onEditPassportClick: ((passport: PassportModel, position: Int) -> Unit)? = null
    var onPassportPhotoRemove: ((position: Int) -> Unit)? = null
    /**
     * Supplies the payer to copy into the first empty slot; its result replaces payerModel.
     */
    var onAddPayerToTourists: (() -> PayerModel)? = null
    /**
     * When false, photo rows do not show their remove controls and filled rows disable their
     * container.
     */
    var isItemClickable: Boolean = true

    var payerModel: PayerModel? = null
        set(value) {
            field = value
        }

    /**
     * The callbacks are stored before the row is inserted, so the reminder binds with the new
     * handlers. Any existing reminder is removed first, so this call never leaves two reminder
     * rows.
     */
    fun addRemindPassports(onNoThanks: () -> Unit, onFillData: () -> Unit) {
        this.onFillData = onFillData
        this.onNoThanks = onNoThanks
        // Only used to tell found from not found; both branches end in addReminder.
        val remindIndex = items.indexOfLast { it is RemindPassports }
        if (remindIndex == -1) addReminder()
        else {
            removeReminder()
            addReminder()
        }
        notifyDataSetChanged()
    }

    // The reminder goes right after the last item that is not an empty passport
    private fun addReminder() {
        // Example: [filled, filled, empty] gives 1, so the reminder goes in at 2, just before the
        // empty slot. If every item is empty the index is -1, nothing is added and reminderShown
        // stays false.
        val lastNonEmptyIndex = items.indexOfLast { it.getType() != 0 }
        // With no empty slots there is nothing to remind about, so any reminder is dropped
        // instead.
        if (getPassportsEmptyList().isEmpty()) {
            removeReminder()
            return
        }
        if (lastNonEmptyIndex != -1) {
            reminderShown = true
            items.add(lastNonEmptyIndex + 1, RemindPassports())
        }
    }

    /**
     * Removes every reminder row, not only the first, and rebinds all rows so empty slots work out
     * their numbers again without the offset.
     */
    fun removeReminder() {
        items.removeIf { it is RemindPassports }
        reminderShown = false
        notifyDataSetChanged()
    }

    /**
     * Clears the payer so later binds stop prefilling the first empty slot. Nothing is notified
     * here, so visible rows change only when they are next bound.
     */
    fun addedPayer() {
        payerModel = null
    }

    /**
     * Replaces the payer only when one is already held; with none set the call does nothing, so it
     * cannot start a prefill on its own.
     */
    fun updatePayer(payerModel: PayerModel) {
        if (this.payerModel != null) {
            this.payerModel = payerModel
            notifyDataSetChanged()
        }
    }

    /**
     * Null when no EmptyPassport remains. EmptyPassportViewHolder compares its position with this
     * item's index to find the row that gets the payer prefill.
     */
    fun getFirstEmpty(): PassportListItem? {
        return items.firstOrNull { it is EmptyPassport }
    }

    /**
     * The same search as getFirstEmpty, but it returns the list index, or null when every slot is
     * filled.
     */
    private fun findEmptyItemIndex(): Int? {
        for (i in items.indices) {
            if (items[i] is EmptyPassport) {
                return i
            }
        }
        return null
    }

    /**
     * Removes any help rows, then moves PassportModel items to the front with a stable sort (true
     * sorts before false), then puts the help row before the first empty slot. Example: [empty,
     * filled, photo] becomes [filled, empty, photo], and with isShow true it becomes [filled,
     * help, empty, photo].
     */
    private fun moveHelpMessage(isShow: Boolean = isPayerMessageShow) {
        items.removeAll { it is HelpTouristMessage }
        //сортируем, чтобы передвинуть созданное сообщение "можно использовать данные плательщика"
        if (items.size > 1) items.sortByDescending { it is PassportModel }
        if (isShow) {
            items.indexOfFirst { it is EmptyPassport }.also {
                if (it != -1) {
                    items.add(it, HelpTouristMessage())
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Clearing a passport keeps its slot: the item becomes a new EmptyPassport at the same index,
     * so the tourist count does not change. Indexes at or past the list size are ignored.
     */
    fun removePassport(pos: Int) {
        if (items.size > pos) {
            items[pos] = EmptyPassport()
            notifyItemChanged(pos)
        }
    }

    /**
     * onCreateViewHolder and onBindViewHolder switch on these same numbers, so each item's getType
     * must match the class that its bind cast expects.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].getType()
    }

    /**
     * Negative positions, such as -1 from a failed index lookup, are ignored.
     */
    fun changeItem(item: PassportListItem, pos: Int) {
        if (pos >= 0) {
            items[pos] = item
            notifyItemChanged(pos)
        }
    }

    private fun isEditItem(item: PassportModel): Int? {
        val indexOfFirst = items.filterIsInstance<PassportModel>().indexOfFirst { it.id == item.id }
        return if (indexOfFirst >= 0) indexOfFirst else null
    }

    /**
     * Type 2 and any type not listed here get the payer prompt layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        logUnlimited("---PassportAdapter->onCreateViewHolder->viewType=$viewType")
        return when (viewType) {
            0 -> EmptyPassportViewHolder(
                ItemOrderTouristPassportEmptyBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
                )
            )
            1 -> FilledPassportViewHolder(
                ItemOrderTouristPassportFilledBinding.inflate(
                    LayoutInflater.from(
                        parent.getContext()
                    ), parent, false
                )
            )
            3 -> PhotoPassportViewHolder(
                ItemOrderTouristPassportPhotoBinding.inflate(
                    LayoutInflater.from(
                        parent.getContext()
                    ), parent, false
                )
            )
            4 -> PassportFullViewHolder(
                ItemOrderCheckPassportFullBinding.inflate(
                    LayoutInflater.from(
                        parent.getContext()
                    ), parent, false
                )
            )
            5 -> RemindPassportsViewHolder(
                PartRemindFillPassportsBinding.inflate(
                    LayoutInflater.from(
                        parent.getContext()
                    ), parent, false
                )
            )
            else -> AskPayerToFillDataViewHolder(
                ItemAddPayerToTuristsBinding.inflate(
                    LayoutInflater.from(
                        parent.getContext()
                    ), parent, false
                )
            )
        }
    }

    /**
     * Dispatches on the item's type again and casts the holder to the class created for that type.
     * Type 4 also binds a PassportModel, so a PassportModel item reporting 4 shows the read-only
     * card instead of the editable row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (item.getType()) {
            0 -> (onGetHolder(holder) as EmptyPassportViewHolder).bind(item as EmptyPassport, position)
            1 -> (onGetHolder(holder) as FilledPassportViewHolder).bind(item as PassportModel, position)
            3 -> (onGetHolder(holder) as PhotoPassportViewHolder).bind(item as PhotoPassportFull, position)
            4 -> (onGetHolder(holder) as PassportFullViewHolder).bind(item as PassportModel, position)
            5 -> (onGetHolder(holder) as RemindPassportsViewHolder).bind(item, position)
            else -> (onGetHolder(holder) as AskPayerToFillDataViewHolder).bind(null, position)
        }
    }

    /**
     * No-op defaults; addRemindPassports replaces both before it inserts a reminder.
     */
    var onNoThanks: () -> Unit = {}
    var onFillData: () -> Unit = {}

    /**
     * The row that offers to copy the payer's data into the first empty tourist slot.
     */
    inner class AskPayerToFillDataViewHolder(private val binding: ItemAddPayerToTuristsBinding) :
        BaseViewHolder<HelpTouristMessage?, ItemAddPayerToTuristsBinding>(binding) {

        override fun bind(data: HelpTouristMessage?, position: Int) {
            with(binding) {
                // The order matters: the payer is fetched, the help row is removed and the list
                // re-sorted, and only then is the first empty index searched for, so the index is
                // measured without the help row. The callback gets that list index together with
                // the new payer.
                btnAddPayerToTourists.onSingleClick {
                    payerModel = onAddPayerToTourists?.invoke()
                    isPayerMessageShow = false
                    moveHelpMessage()
                    findEmptyItemIndex()?.let {
                        onEmptyPassportClick?.invoke(
                            it,
                            payerModel
                        )
                    }
                }
                // Dismissing only hides the message; payerModel is left as it is.
                btnRemoveHelpMessage.onSingleClick {
                    isPayerMessageShow = false
                    moveHelpMessage()
                }
            }
        }
    }

    inner class EmptyPassportViewHolder(val binding: ItemOrderTouristPassportEmptyBinding) :
        BaseViewHolder<EmptyPassport, ItemOrderTouristPassportEmptyBinding>(binding) {

        override fun bind(data: EmptyPassport, position: Int) {
            // Turns the adapter position into a tourist index by subtracting one for each extra
            // row above. Example: with the help message and the reminder both shown, position 4
            // becomes pos 2, which the label formats with pos + 1.
            val posTmp = if (isPayerMessageShow) position - 1 else position
            val pos = if (reminderShown) posTmp - 1 else posTmp
            binding.tvTouristPassportNumber.text =
                String.format(itemView.context.getString(R.string.tourist_counter), pos + 1)

            //Добавляем вывод данных из плательщика, если плательщик есть
            //Если первый незаполненный паспорт перед нами, значит в него загружаем данные из плательщика, если они есть
            var payerModelBound: PayerModel? = null
            // Only the first empty slot takes the payer prefill, and its label gets the payer's
            // first and second names added.
            if (position == items.indexOf(getFirstEmpty()) && payerModel != null) {
                binding.tvTouristPassportNumber.text =
                    "${binding.tvTouristPassportNumber.text} -" +
                            " ${payerModel?.firstName} ${payerModel?.secondName}"
                binding.tvEmptyPassportPayerMessage.visible()
                payerModelBound = payerModel
            }

            // This assignment runs on every bind and overrides the visible() call above, so
            // recycled rows are hidden again when neither condition holds.
            binding.tvEmptyPassportPayerMessage.visibility =
                if (showPassportNotFilled || payerModelBound != null) View.VISIBLE else View.GONE
            // pos and payerModelBound are fixed at bind time; the payer is null for every slot
            // except the first empty one.
            binding.cvItemEmptyPassport.onSingleClick {
                onEmptyPassportClick?.invoke(pos, payerModelBound)
            }
        }
    }

    /**
     * The editable row for a filled passport, with edit and open actions.
     */
    inner class FilledPassportViewHolder(val binding: ItemOrderTouristPassportFilledBinding) :
        BaseViewHolder<PassportModel, ItemOrderTouristPassportFilledBinding>(binding) {

        override fun bind(data: PassportModel, position: Int) {
            with(binding) {
                tvNamePassport.text =
                    "${data.secondName} ${data.firstName}"
                tvOrderTouristBirthday.text =
                    dateTool.convertBaseDateStringToDisplay(
                        data.birthday
                    )
                // Series and number are joined without a separator, and a blank series shows the
                // number alone; for example series "N" with number "123" gives "N123".
                tvOrderPassportNumber.text =
                    if (data.series.isNullOrBlank()) data.number else "${data.series}${data.number}"
                tvOrderPassportExpDate.text =
                    itemView.context.getString(
                        R.string.actual_to_date_mask,
                        dateTool.convertBaseDateStringToDisplay(
                            data.expirationDate
                        )
                    )
                // Only 1 and 2 are styled; any other value clears the label.
                when (data.sex) {
                    1 -> setGender(
                        tvOrderTouristSex,
                        R.string.sex_male_label_passport,
                        R.drawable.passport_sex_male_button,
                        R.color.colorPrimary
                    )
                    2 -> setGender(
                        tvOrderTouristSex,
                        R.string.sex_female_label_passport,
                        R.drawable.passport_sex_female_button,
                        R.color.pink_56_color
                    )
                    else -> {
                        tvOrderTouristSex.text = ""
                        tvOrderTouristSex.background = null
                    }
                }
                // With no edit handler set, the extra action icon is hidden.
                if (onEditPassportClick == null) {
                    ivAdditionalActionPassport.gone()
                } else {
                    ivAdditionalActionPassport.onSingleClick {
                        onEditPassportClick?.invoke(data, position)
                    }
                }
                // Applied on every bind, so a recycled row takes on the current clickable state.
                clPassport.isEnabled = isItemClickable
                // One tap fires both open callbacks, onOpenDialog first.
                clPassport.onSingleClick {
                    onOpenDialog?.invoke(data, position)
                    onOpenPassportClick?.invoke(data)
                }
            }
        }
    }

    /**
     * Shared styling for the sex label: the text, the badge background and the text color all come
     * from the given resources.
     */
    private fun setGender(textView: TextView, textRes: Int, bgRes: Int, colorRes: Int) {
        with(textView) {
            text = context.getString(textRes)
            background = ContextCompat.getDrawable(context, bgRes)
            setTextColor(context.getColor(colorRes))
        }
    }

    /**
     * A row showing a scanned passport image, with optional remove and open actions.
     */
    inner class PhotoPassportViewHolder(val binding: ItemOrderTouristPassportPhotoBinding) :
        BaseViewHolder<PhotoPassportFull, ItemOrderTouristPassportPhotoBinding>(binding) {

        override fun bind(data: PhotoPassportFull, position: Int) {
            logUnlimited("---PhotoPassportViewHolder->bind->PhotoPassportViewHolder=$data")
            with(binding) {
                // Glide loads the file as a bitmap and ties the request to this item view's
                // lifecycle.
                Glide.with(itemView).asBitmap()
                    .load(data.file)
                    .into(ivPassportPhoto)
                // When the item is clickable, the remove controls appear and tapping the photo
                // calls onOpenDialog with a null passport and this row's position.
                if (isItemClickable) {
                    ivRemovePassport.visible()
                    removeBackground.visible()
                    ivRemovePassport.onSingleClick {
                        onPassportPhotoRemove?.invoke(position)
                    }
                    ivPassportPhoto.onSingleClick {
                        onOpenDialog?.invoke(null, position)
                    }
                }
            }
        }
    }

    /**
     * The read-only check card that shows every passport field.
     */
    inner class PassportFullViewHolder(val binding: ItemOrderCheckPassportFullBinding) :
        BaseViewHolder<PassportModel, ItemOrderCheckPassportFullBinding>(binding) {
        override fun bind(data: PassportModel, position: Int) {
            with(binding) {
                tvPassportFullName.text =
                    "${data.secondName} ${data.firstName}"
                tvPassportBirthday.text =
                    dateTool.convertBaseDateStringToDisplay(data.birthday)
                tvPassportCitizen.text = data.nationality?.name
                tvPassport.text =
                    if (data.series.isNullOrBlank()) data.number else "${data.series}${data.number}"
                tvPassportIssuedDate.text =
                    dateTool.convertBaseDateStringToDisplay(data.issuedDate)
                tvPassportExpirationDate.text =
                    dateTool.convertBaseDateStringToDisplay(
                        data.expirationDate
                    )
                tvPassportWhoGave.text = data.issued
                // Address and IIN are hidden together with their labels when empty and shown again
                // otherwise, so recycled rows are reset either way.
                if (data.address.isNullOrBlank()) {
                    tvPassportAddress.gone()
                    labelPassportAddress.gone()
                } else {
                    tvPassportAddress.text = data.address
                    tvPassportAddress.visible()
                    labelPassportAddress.visible()
                }
                if (data.iin.isNullOrEmpty()) {
                    tvPassportINN.gone()
                    labelPassportINN.gone()
                } else {
                    tvPassportINN.text = data.iin
                    tvPassportINN.visible()
                    labelPassportINN.visible()
                }

                val tvPassportSex = binding.tvPassportSex
                // Unlike the editable row, any value other than 1 gets the female label, badge and
                // color.
                when (data.sex) {
                    1 -> {
                        tvPassportSex.text =
                            itemView.context.getString(R.string.sex_male_full_passport)
                        tvPassportSex.background =
                            ContextCompat.getDrawable(itemView.context, R.drawable.passport_sex_male_button)
                        tvPassportSex.setTextColor(
                            itemView.context.getColor(
                                R.color.colorPrimary
                            )
                        )
                    }
                    else -> {
                        tvPassportSex.text =
                            itemView.context.getString(R.string.sex_female_full_passport)
                        tvPassportSex.background =
                            ContextCompat.getDrawable(itemView.context, R.drawable.passport_sex_female_button)
                        tvPassportSex.setTextColor(
                            itemView.context.getColor(
                                R.color.pink_56_color
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * The reminder row. Each button calls onNoThanks or onFillData as it is set when tapped, so
     * handlers replaced by a later addRemindPassports call take effect without rebinding.
     */
    inner class RemindPassportsViewHolder(val binding: PartRemindFillPassportsBinding) :
        BaseViewHolder<PassportListItem, PartRemindFillPassportsBinding>(binding) {

        override fun bind(data: PassportListItem, position: Int) {
            with(binding) {
                btnNoThanks.setOnClickListener {
                    onNoThanks()
                }
                btnFillData.setOnClickListener {
                    onFillData()
                }
            }
        }
    }
}
