/*
 * String constants compiled into a Java-facing class named BannerModelKt.
 */
@file:JvmName("BannerModelKt")

package kz.dalbera.data.network.model.banners

const val CREDIT = "credit"
const val INFO = "info"
