/*
 * Pairs each API's Koin qualifier, which tells same-typed bindings apart, with its base URL; each
 * URL ends in a slash, as Retrofit requires.
 */
package kz.dalbera.network.di

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

enum class ApiTypeQualifiers(val qualifier: Qualifier, val baseUrl: String) {
    COMMON_API(named("COMMON_API"), "https://api.service.example/common/v1/"),
    LOYALTY_API(named("LOYALTY_API"), "https://api.service.example/loyalty/v1/"),
    MOBILE_API(named("MOBILE_API"), "https://api.service.example/common/mobile/")
}
