/*
 * Shows contact channel icons. A tap chooses an Intent builder from the icon resource and passes
 * the built intent to onItemClick. shortId is forwarded only to the WhatsApp builder, as tourId.
 */
package kz.dalbera.presentation.adapters

import android.content.Context
import android.content.Intent
import kz.dalbera.R
import kz.dalbera.core.brander.list.SimpleAdapter
import kz.dalbera.core.brander.list.SimpleViewHolder
import kz.dalbera.databinding.ViewSocialMediaBinding
import kz.dalbera.presentation.model.SocNetModel
import kz.dalbera.utils.binders.SocialNetworkBinder

class SocialMediasAdapter(context: Context) :
    SimpleAdapter<SocNetModel, ViewSocialMediaBinding>(context, ViewSocialMediaBinding::inflate) {

    /**
     * Must be assigned before any tap that builds an intent, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onItemClick: (Intent) -> Unit
    /**
     * Read at tap time, so a change after binding still reaches the WhatsApp intent.
     */
    var shortId: Int? = null

    override fun onBindViewHolder(
        holder: SimpleViewHolder<ViewSocialMediaBinding>,
        position: Int
    ) {
        holder.binding.apply {
            getItem(position)?.let {
                socialIv.setImageResource(it.icon)
                socialCard.setOnClickListener { view ->
                    decideIntent(it)?.let { intent -> onItemClick.invoke(intent) }
                }
            }
        }
    }

    /**
     * The icon resource id is also the channel type. An icon not listed here yields null, and the
     * tap does nothing.
     */
    private fun decideIntent(model: SocNetModel): Intent? = when (model.icon) {
        R.drawable.ic_mail -> SocialNetworkBinder.intentMail(model.url)
        R.drawable.ic_whatsapp -> SocialNetworkBinder.intentWatsApp(model.url, context,
            tourId = shortId)
        R.drawable.ic_ms_skype -> SocialNetworkBinder.intentSkype(model.url)
        R.drawable.ic_viber -> SocialNetworkBinder.intentViber(model.url)
        R.drawable.ic_telegram -> SocialNetworkBinder.intentTelegram(model.url)
        else -> null
    }

}
