package kz.dalbera.core.annotation

/**
 * This annotation marks declaration, when called, may
 * lead to exception.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class UnsafeCall
