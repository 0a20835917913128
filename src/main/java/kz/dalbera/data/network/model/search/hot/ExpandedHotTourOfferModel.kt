/*
 * Holds a hot tour offer together with its list of tours, and turns it into a HotTourOfferModel
 * that drops that list.
 */
package kz.dalbera.data.network.model.search.hot

import kz.dalbera.presentation.model.price.OfferPriceModel

data class ExpandedHotTourOfferModel(
  val id: Int,
  val name: String,
  val slug: String,
  val shortDescription: String,
  val previewImage: String,
  val departCity: DepartCity,
  val country: HotCountryModel,
  val minPrice: Int,
  val minPriceWithoutDiscount: Int,
  val discountPercent: Int,
  val expirationDate: String,
  val remainingDays: Int,
  val isSold: Boolean,
  val hideDaysToEnd: Boolean,
  val tours: List<*>?,
  val price: OfferPriceModel
) {
  /**
   * Passes every field by name except tours, so the result holds no reference to the nullable,
   * untyped tours list; a field added to both classes must also be added here.
   */
  fun cloneNoTours(): HotTourOfferModel =
    HotTourOfferModel(
      id = id,
      name = name,
      slug = slug,
      shortDescription = shortDescription,
      previewImage = previewImage,
      departCity = departCity,
      country = country,
      minPrice = minPrice,
      minPriceWithoutDiscount = minPriceWithoutDiscount,
      discountPercent = discountPercent,
      expirationDate = expirationDate,
      remainingDays = remainingDays,
      isSold = isSold,
      hideDaysToEnd = hideDaysToEnd,
      price = price
    )
}
