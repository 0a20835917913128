package kz.dalbera.core.annotation

/**
 * This annotation marks a block of code that either needs to be refactored or optimized. It's
 * particulary useful when you want to make sure some piece of code will be refactored.
 *
 * This annotation can be used by Linter point you to the problematic parts.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class NeedsRefactoringOrOptimization
