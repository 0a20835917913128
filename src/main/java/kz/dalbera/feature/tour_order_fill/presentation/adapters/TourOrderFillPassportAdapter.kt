/*
 * Drives a RecyclerView list of tourist passport slots for a tour order, where each element of the
 * shared items list reports a numeric type that picks both the layout and the holder. Empty slots,
 * filled passports, detailed passport cards, passport photos, a fill reminder and a payer help
 * message all live in one ArrayList, and each mutator edits that list in place before calling a
 * notify method. Reminder and help rows are inserted ahead of the empty slots, so empty-slot
 * holders subtract them when numbering tourists. Holders only bind views and forward clicks to the
 * nullable callback properties the host assigns.
 */
package kz.dalbera.feature.tour_order_fill.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.DateTool
import kz.dalbera.core.logUnlimited
import kz.dalbera.core.adapter.BaseAdapter
import kz.dalbera.core.adapter.BaseViewHolder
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
 * Keeps the caller's ArrayList as items, so the sorting and insertions done here change that same
 * list object for anyone else holding it.
 */
class TourOrderFillPassportAdapter(val items: ArrayList<PassportListItem>, private val dateTool: DateTool) :
    BaseAdapter(items) {

    /**
     * Whether the payer help row is shown; it is the default argument of moveHelpMessage and
     * shifts empty-slot numbering by one.
     */
    private var isPayerMessageShow: Boolean = false
    /**
     * Set when a reminder row is inserted and cleared on removal; while true, empty-slot holders
     * subtract one from their position.
     */
    var reminderShown: Boolean = false

    /**
     * Rebinding every row on change lets each empty slot show or hide its not-filled message at
     * once.
     */
    var showPassportNotFilled = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Read at bind time by filled and photo rows; no notify follows a change, so it affects only
     * rows bound afterwards.
     */
    var isItemClickable = true
    /**
     * Pending payer whose name is shown on the first empty slot and handed to
     * onEmptyPassportClick; null means no payer is pending.
     */
    var payerModel: PayerModel? = null
    var onFillData: () -> Unit = {}
    var onNoThanks: () -> Unit = {}
    var onEditPassportClick: ((PassportModel, Int) -> Unit)? = null
    /**
     * Called when the user accepts adding the payer; its return value becomes payerModel.
     */
    var onAddPayerToTourists: (() -> PayerModel?)? = null
    var onOpenPassportClick: ((PassportModel) -> Unit)? = null
    var onOpenDialog: ((PassportModel?, Int) -> Unit)? = null
    var onPassportPhotoRemove: ((Int) -> Unit)? = null

    var onEmptyPassportClick: ((Int, PayerModel?) -> Unit)? = null

    init {
        // Runs once with false, so the list starts with passports first and holds no help row.
        moveHelpMessage(false)
    }

    fun getPassportsList(): List<PassportModel> {
        // Filters by class, so it returns both the type 1 and the type 4 rows, since both bind as
        // PassportModel.
        return items.filterIsInstance<PassportModel>()
    }

    @Deprecated("always returns empty now")
    fun getPassportScanList(): List<PhotoPassportFull> {
        return items.filterIsInstance<PhotoPassportFull>()
    }

    fun getPassportsEmptyList(): List<PassportListItem> {
        // Type 0 rows are the ones bound as EmptyPassport.
        return items.filter { it.getType() == 0 }
    }

    fun addRemindPassports(
        onNoThanks: () -> Unit,
        onFillData: () -> Unit
    ) {
        // Both callbacks are stored before the list changes, so the reminder buttons call the
        // latest pair. An existing reminder is removed first because it would itself be the last
        // non-empty row and a second one would land after it.
        this.onFillData = onFillData
        this.onNoThanks = onNoThanks
        if (items.filterIsInstance<RemindPassports>().isEmpty()) {
            addReminder()
        } else {
            removeReminder()
            addReminder()
        }
        notifyDataSetChanged()
    }

    private fun addReminder() {
        // Finds the last row whose type isn't 0. Example: [passport, passport, empty, empty] gives
        // index 1 and the reminder lands at 2, ahead of the empties. With no empty rows any
        // reminder is removed instead; with only empty rows index is null and nothing is inserted.
        val index = items.lastOrNull { it.getType() != 0 }?.let {
            val res = items.lastIndexOf(it)
            if (res == -1) null else res
        }
        if (getPassportsEmptyList().isEmpty()) {
            removeReminder()
            return
        }
        index?.let {
            reminderShown = true
            items.add(it + 1, RemindPassports())
        }
    }

    fun removeReminder() {
        items.removeIf { it is RemindPassports }
        // Clearing the flag with the row sends empty-slot numbering back to raw positions.
        reminderShown = false
        notifyDataSetChanged()
    }

    fun removePassport(pos: Int) {
        // Swaps the row for an EmptyPassport instead of deleting it, so the slot count stays the
        // same; an index at or past the end is ignored.
        if (items.size > pos) {
            items[pos] = EmptyPassport()
            notifyItemChanged(pos)
        }
    }

    fun addedPayer() {
        // Clears the pending payer once it has been added, so no empty slot shows the payer name
        // any more.
        payerModel = null
    }

    fun updatePayer(payerModel: PayerModel) {
        // Only replaces a payer that is already pending; with payerModel null the call does
        // nothing.
        if (this.payerModel != null) {
            this.payerModel = payerModel
            notifyDataSetChanged()
        }
    }

    /**
     * Maps indexOfFirst's -1 to null so callers can chain with let.
     */
    private fun findEmptyItemIndex(): Int? = items.indexOfFirst { it is EmptyPassport }.takeIf { it >= 0 }

    fun getFirstEmpty(): PassportListItem? = items.firstOrNull { it is EmptyPassport }

    private fun moveHelpMessage(isShow: Boolean = isPayerMessageShow) {
        // Drops any help row, then moves all PassportModel rows to the front; sortByDescending is
        // stable, so the other rows keep their relative order. The help row then goes just before
        // the first EmptyPassport, and with no empty slot it is not added.
        items.removeIf { it is HelpTouristMessage }
        items.apply {
            if (size > 1) {
                sortByDescending { it is PassportModel }
            }
        }
        if (isShow) {
            val index = items.indexOfFirst { it is EmptyPassport }
            if (index >= 0) {
                items.add(
                    index,
                    HelpTouristMessage()
                )
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The number a row reports decides which holder onCreateViewHolder builds for it.
        return items[position].getType()
    }

    fun changeItem(item: PassportListItem, pos: Int) {
        // A negative position is ignored; any other value must be a valid index into items.
        if (pos >= 0) {
            items[pos] = item
            notifyItemChanged(pos)
        }
    }

    private fun isEditItem(item: PassportModel): Int? {
        // The index is counted among PassportModel rows only, so it can differ from the adapter
        // position.
        val res = items.filterIsInstance<PassportModel>().indexOfFirst { it.id == item.id }
        return if (res >= 0) res else null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        logUnlimited("---PassportAdapter->onCreateViewHolder->viewType=$viewType")
        // Types 0, 1, 3, 4 and 5 each get their own layout; any other value gets the payer help
        // layout.
        return when (viewType) {
            0 -> {
                EmptyPassportViewHolder(
                    ItemOrderTouristPassportEmptyBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            1 -> {
                FilledPassportViewHolder(
                    ItemOrderTouristPassportFilledBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            3 -> {
                PhotoPassportViewHolder(
                    ItemOrderTouristPassportPhotoBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            4 -> {
                PassportFullViewHolder(
                    ItemOrderCheckPassportFullBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            5 -> {
                RemindPassportsViewHolder(
                    PartRemindFillPassportsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> AskPayerToFillDataViewHolder(
                ItemAddPayerToTuristsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Casts each row to the class its type implies, so type 0 must be an EmptyPassport, type 3
        // a PhotoPassportFull and types 1 and 4 a PassportModel, or the cast throws.
        when (items[position].getType()) {
            0 -> {
                onGetHolder<EmptyPassportViewHolder>(holder).bind(items[position] as EmptyPassport, position)
            }
            1 -> onGetHolder<FilledPassportViewHolder>(holder).bind(items[position] as PassportModel,
                position)
            3 -> onGetHolder<PhotoPassportViewHolder>(
                holder
            ).bind(items[position] as PhotoPassportFull, position)
            4 -> onGetHolder<PassportFullViewHolder>(holder).bind(items[position] as PassportModel,
                position)
            5 -> onGetHolder<RemindPassportsViewHolder>(holder).bind(items[position], position)
            else -> onGetHolder<AskPayerToFillDataViewHolder>(holder).bind(null, position)
        }
    }

    private fun setGender(textView: TextView, idText: Int, idBackground: Int, idColor: Int) {
        // Resolves the string, drawable and color through the TextView's own context.
        textView.apply {
            text = context.getString(idText)
            background = ContextCompat.getDrawable(context, idBackground)
            setTextColor(context.getColor(idColor))
        }
    }

    inner class AskPayerToFillDataViewHolder(private val binding: ItemAddPayerToTuristsBinding) :
        BaseViewHolder<HelpTouristMessage?, ItemAddPayerToTuristsBinding>(binding) {
        override fun bind(data: HelpTouristMessage?, position: Int) {
            // Accepting stores the payer returned by the host, hides the help row, then opens the
            // first empty slot using its raw list index taken after the help row is gone.
            binding.btnAddPayerToTourists.onSingleClick {
                payerModel = onAddPayerToTourists?.invoke()
                isPayerMessageShow = false
                moveHelpMessage(false)
                findEmptyItemIndex()?.let { onEmptyPassportClick?.invoke(it, payerModel) }
            }
            // Dismissing only hides the row; payerModel stays as it was.
            binding.btnRemoveHelpMessage.onSingleClick {
                isPayerMessageShow = false
                moveHelpMessage(false)
            }
        }
    }

    inner class EmptyPassportViewHolder(val binding: ItemOrderTouristPassportEmptyBinding) :
        BaseViewHolder<EmptyPassport, ItemOrderTouristPassportEmptyBinding>(binding) {
        override fun bind(data: EmptyPassport, position: Int) {
            with(binding) {
                // The tourist number is the position minus each extra row that sits before the
                // empties. Example: reminder shown, help hidden, position 3 gives pos 2 and a
                // counter of 3. The adjusted pos, not the adapter position, goes to
                // onEmptyPassportClick.
                var pos = position
                if (isPayerMessageShow) pos--
                if (reminderShown) pos--
                tvTouristPassportNumber.text = String.format(itemView.context.getString(R.string.tourist_counter), pos + 1)
                var payer: PayerModel? = null
                //Проверка если эта экрар первый не заполненный
                if (position == items.indexOf(getFirstEmpty()) && payerModel != null) {
                    // Appends the pending payer's first and second names after a dash to the
                    // counter text.
                    tvTouristPassportNumber.text = String.format("%s - %s %s",
                        binding.tvTouristPassportNumber.text.toString(),
                        payerModel?.firstName,
                        payerModel?.secondName)
                    payer = payerModel
                }
                // The message shows on every empty slot while showPassportNotFilled is set,
                // otherwise only on the slot carrying the payer.
                tvEmptyPassportPayerMessage.isVisible = showPassportNotFilled || payer != null
                cvItemEmptyPassport.onSingleClick {
                    onEmptyPassportClick?.invoke(pos, payer)
                }
            }
        }
    }

    inner class FilledPassportViewHolder(val binding: ItemOrderTouristPassportFilledBinding) :
        BaseViewHolder<PassportModel, ItemOrderTouristPassportFilledBinding>(binding) {
        override fun bind(data: PassportModel, position: Int) {
            binding.tvNamePassport.text = String.format("%s %s", data.secondName, data.firstName)
            binding.tvOrderTouristBirthday.text = dateTool.convertBaseDateStringToDisplay(data.birthday)
            // Series and number are joined with no separator, so series AB and number 123 give
            // AB123; a null or blank series shows the number alone.
            binding.tvOrderPassportNumber.text = if (!data.series.isNullOrBlank())
                String.format("%s%s", data.series, data.number) else data.number
            binding.tvOrderPassportExpDate.text =
                itemView.context.getString(R.string.actual_to_date_mask,
                    dateTool.convertBaseDateStringToDisplay(data.expirationDate))

            binding.tvOrderTouristSex.apply {
                // Sex values other than 1 or 2 clear the label.
                when (data.sex) {
                    1 -> setGender(this, R.string.sex_male_label_passport, R.drawable.passport_sex_male_button, R.color.colorPrimary)
                    2 -> setGender(
                        this,
                        R.string.sex_female_label_passport,
                        R.drawable.passport_sex_female_button,
                        R.color.pink_56_color
                    )
                    else -> {
                        text = ""
                        background = null
                    }
                }
            }
            // Without an edit callback the action icon is hidden.
            if (onEditPassportClick == null) {
                binding.ivAdditionalActionPassport.gone()
            } else {
                binding.ivAdditionalActionPassport.onSingleClick {
                    onEditPassportClick?.invoke(data, position)
                }
            }
            binding.clPassport.isEnabled = isItemClickable
            // One tap fires the dialog callback and then the open callback, each only if set.
            binding.clPassport.onSingleClick {
                onOpenDialog?.invoke(data, position)
                onOpenPassportClick?.invoke(data)
            }
        }
    }

    inner class PassportFullViewHolder(val binding: ItemOrderCheckPassportFullBinding) :
        BaseViewHolder<PassportModel, ItemOrderCheckPassportFullBinding>(binding) {
        override fun bind(data: PassportModel, position: Int) {
            binding.tvPassportFullName.text = String.format("%s %s", data.secondName, data.firstName)
            binding.tvPassportBirthday.text = dateTool.convertBaseDateStringToDisplay(data.birthday)
            binding.tvPassportCitizen.text = data.nationality?.name
            binding.tvPassport.text = if (!data.series.isNullOrBlank())
                String.format("%s%s", data.series, data.number) else data.number
            binding.tvPassportIssuedDate.text = dateTool.convertBaseDateStringToDisplay(data.issuedDate)
            binding.tvPassportExpirationDate.text = dateTool.convertBaseDateStringToDisplay(data.expirationDate)
            binding.tvPassportWhoGave.text = data.issued
            // Address and IIN, with their labels, show only when present; the address check also
            // treats blank as missing, the IIN check only empty.
            if (!data.address.isNullOrBlank()) {
                binding.tvPassportAddress.text = data.address
                binding.tvPassportAddress.visible()
                binding.labelPassportAddress.visible()
            } else {
                binding.tvPassportAddress.gone()
                binding.labelPassportAddress.gone()
            }
            if (!data.iin.isNullOrEmpty()) {
                binding.tvPassportINN.text = data.iin
                binding.tvPassportINN.visible()
                binding.labelPassportINN.visible()
            } else {
                binding.tvPassportINN.gone()
                binding.labelPassportINN.gone()
            }
            // Any sex value other than 1 gets the female label here, while the filled row clears
            // its label for values other than 1 and 2.
            binding.tvPassportSex.apply {
                if (data.sex == 1) {
                    text = itemView.context.getString(R.string.sex_male_full_passport)
                    background = ContextCompat.getDrawable(itemView.context, R.drawable.passport_sex_male_button)
                    setTextColor(itemView.context.getColor(R.color.colorPrimary))
                } else {
                    text = itemView.context.getString(R.string.sex_female_full_passport)
                    background =
                        ContextCompat.getDrawable(itemView.context, R.drawable.passport_sex_female_button)
                    setTextColor(itemView.context.getColor(R.color.pink_56_color))
                }
            }
        }
    }

    inner class PhotoPassportViewHolder(val binding: ItemOrderTouristPassportPhotoBinding) :
        BaseViewHolder<PhotoPassportFull, ItemOrderTouristPassportPhotoBinding>(binding) {

        override fun bind(data: PhotoPassportFull, position: Int) {
            logUnlimited("---PhotoPassportViewHolder->bind->PhotoPassportViewHolder=$data")
            // Glide loads data.file as a bitmap into the photo view, tied to this item view.
            Glide.with(itemView)
                .asBitmap()
                .load(data.file)
                .into(binding.ivPassportPhoto)
            // Remove controls and the photo tap are set up only while isItemClickable is true; the
            // dialog callback gets null for the passport together with the adapter position.
            if (isItemClickable) {
                binding.ivRemovePassport.visible()
                binding.removeBackground.visible()
                binding.ivRemovePassport.onSingleClick {
                    onPassportPhotoRemove?.invoke(position)
                }
                binding.ivPassportPhoto.onSingleClick {
                    onOpenDialog?.invoke(null, position)
                }
            }
        }
    }

    inner class RemindPassportsViewHolder(val binding: PartRemindFillPassportsBinding) :
        BaseViewHolder<PassportListItem, PartRemindFillPassportsBinding>(binding) {

        override fun bind(data: PassportListItem, position: Int) {
            // The listeners read onNoThanks and onFillData when tapped, so they call whatever
            // addRemindPassports stored last.
            binding.btnNoThanks.setOnClickListener {
                onNoThanks()
            }
            binding.btnFillData.setOnClickListener {
                onFillData()
            }
        }
    }
}
