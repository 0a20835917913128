/*
 * Registers and looks up IMapper instances in Koin under a string qualifier built from the reified
 * input and output types, so each IN/OUT pair resolves to one singleton.
 */
package kz.dalbera.core.mapper

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.definition.Definition
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Мапперы регистрируются как single с квалификатором из полных имён классов IN и OUT
 */

@Suppress("UNCHECKED_CAST")
inline fun <reified IN : Any, reified OUT : Any> Module.mapper(
    noinline definition: (Scope, ParametersHolder) -> IMapper<in IN, out OUT>,
): KoinDefinition<IMapper<IN, OUT>> =
    single(named(identifier<IN, OUT>()), definition = definition as Definition<IMapper<IN, OUT>>)

/**
 * Resolves eagerly, so the lookup fails unless a mapper was registered for exactly this IN and OUT
 * pair.
 */
inline fun <reified IN : Any, reified OUT : Any> Scope.getMapper(): IMapper<IN, OUT> =
    get(named(identifier<IN, OUT>()))

/**
 * Returns a Lazy delegate that resolves the mapper on first access.
 */
inline fun <reified IN : Any, reified OUT : Any> KoinComponent.injectMapper() =
    inject<IMapper<IN, OUT>>(named(identifier<IN, OUT>()))

/**
 * For String to Int this yields "kotlin.Stringkotlin.Int".
 */
inline fun <reified IN : Any, reified OUT : Any> identifier() = "${IN::class.qualifiedName}${OUT::class.qualifiedName}"
