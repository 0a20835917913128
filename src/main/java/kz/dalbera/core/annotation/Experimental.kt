package kz.dalbera.core.annotation

/**
 * This annotation marks a declaration which has experimental status.
 * Experimental means that the declaration is not stable and is subject to be changed in the future.
 *
 * Usages of such markers should be carefully reviewed and concerned migration deadlines established.
 * Thus, as soon as the final solution is implemented, and the respective library takes it as a dependency,
 * all usages of obsolete declarations must be eliminated during such migration period.
 *
 * All the usages of a declaration with such annotation should be accompanied by a reason.
 * E.g. in order to establish a proper migration deadline to a new API.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class Experimental
