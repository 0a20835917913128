/*
 * Renders NotificationRemoteModel rows with a title, text, time, image and type icon, and puts a
 * date header above the first row of each calendar month. Each bind parses both this row's
 * createdAt and the createdAt of the row above through dateTool. It compares their year-and-month
 * keys from monthOf and writes the result into item.showDate. Only types in a fixed list enable
 * the card, and a click reports the type and the additional string to onItemClick.
 */
package kz.dalbera.presentation.adapters

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.DateTool
import kz.dalbera.core.brander.list.SimpleAdapter
import kz.dalbera.core.brander.list.SimpleViewHolder
import kz.dalbera.core.extention.setTextOrGone
import kz.dalbera.data.network.model.notifications.NotificationRemoteModel
import kz.dalbera.databinding.ItemNotificationBinding
import java.util.Calendar
import java.util.Date
import java.util.Locale

class NotificationsAdapter(
    context: Context,
    items: List<NotificationRemoteModel> = emptyList(),
    private val dateTool: DateTool,
    var onItemClick: (Int, String) -> Unit = { _, _ -> }
) : SimpleAdapter<NotificationRemoteModel, ItemNotificationBinding>(
    context = context,
    bindingInflater = { inflater, viewGroup, boolean ->
        ItemNotificationBinding.inflate(
            inflater,
            viewGroup,
            boolean
        )
    }
) {

    init {
        // Items given to the constructor are loaded before the first bind; the default is an empty
        // list.
        setItems(items)
    }

    override fun onBindViewHolder(
        holder: SimpleViewHolder<ItemNotificationBinding>,
        position: Int
    ) {
        // A position with no item leaves the holder unchanged.
        val item = getItem(position) ?: return
        holder.binding.apply {
            tvTitle.setTextOrGone(item.title)
            tvDescription.text = item.text

            val parsedDate = dateTool.parseDateWithTimeSec(item.createdAt)

            // The time of day comes from the same parsed date that is used for the month
            // comparison.
            val timeOfNotification = dateTool.stringDateToHoursMin(parsedDate)
            tvPushTime.text = timeOfNotification

            // Calendar.MONTH is zero-based: January is 0. The year is included, so the same month
            // in different years compares different.
            val itemMonth = monthOf(parsedDate)

            // Year and month of the row just above in list order. -1 matches no year-and-month
            // value, so the first row always gets a date header.
            val lastItemMonth = (if (position > 0) getItem(position - 1) else null)
                ?.let { monthOf(dateTool.parseDateWithTimeSec(it.createdAt)) } ?: -1

            // The header is hidden only when the year and month equal those of the row above.
            if (lastItemMonth == itemMonth) {
                // showDate is written onto the model object itself, so it holds the result of the
                // latest bind of that item.
                item.showDate = false
                tvPushMonth.gone()
            } else {
                item.showDate = true
                val dateString = dateTool.dayMonthFullFormat(parsedDate)
                tvPushMonth.text = dateString
                tvPushMonth.visible()
            }


            clNotificationCard.isEnabled = resolvePushClickable(item.type)
            // Unread notifications are shown in the selected state.
            clNotificationCard.isSelected = !item.isViewed

            // With no imageUrl, any pending Glide load is cleared and the drawable is reset, so a
            // recycled row does not keep an earlier image.
            item.imageUrl?.let {
                Glide
                    .with(holder.itemView)
                    .load(it)
                    .placeholder(R.drawable.place_holder_hotel)
                    .apply(RequestOptions.circleCropTransform())
                    .into(ivHotelImage)
            } ?: run {
                Glide.with(holder.itemView).clear(ivHotelImage)
                ivHotelImage.setImageDrawable(null)
            }

            ivPushIcon.setImageResource(item.type.resolveIconByPushType())
            holder.binding.root.setOnClickListener { onItemClick(item.type, item.additional.orEmpty()) }
        }
    }

    // Builds the key as year * 12 + month. MONTH stays within 0..11, so December of year Y gives
    // Y*12+11 and January of Y+1 gives Y*12+12, and distinct months never collide. The calendar
    // uses a fixed ru-RU locale and the default time zone.
    private fun monthOf(date: Date?): Int = Calendar.getInstance(Locale("ru", "RU")).apply {
        time = date
    }.let { it.get(Calendar.YEAR) * 12 + it.get(Calendar.MONTH) }

    // Maps notification type codes to icons; 5 and every value not listed fall through to the gift
    // icon.
    private fun Int.resolveIconByPushType(): Int =
        when (this) {
            0 -> R.drawable.ic_hunter_v2
            1, 2 -> R.drawable.ic_hot_fire
            3, 4 -> R.drawable.ic_my_tour
            6 -> R.drawable.ic_blue_star
            7 -> R.drawable.ic_blue_message
            else -> R.drawable.ic_black_gift
        }

    // Only these nine codes enable the card. Types 5, 8, 9, 10 and any others leave it disabled.
    private fun resolvePushClickable(notificationType: Int): Boolean =
        notificationType in listOf(0, 1, 2, 3, 4, 6, 7, 12, 11)
}
