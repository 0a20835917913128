/*
 * Wraps the homebank list of CreditBank entries, which AppConfigurationParamsData carries as
 * bankCredit.
 */
package kz.dalbera.data.network.model.config

data class BankCreditModel(
    val homebank: List<CreditBank>,
)
