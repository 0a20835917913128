/*
 * Four states, each carrying the string code held in value.
 */
package kz.dalbera.data.global.enums

enum class TourHunterOnOpenState(val value: String) {
    EMPTY("empty"),
    NOT_EMPTY("tours_exist"),
    ONBOARDING("onboarding"),
    NOT_AUTHORIZED("need_authorize")
}
