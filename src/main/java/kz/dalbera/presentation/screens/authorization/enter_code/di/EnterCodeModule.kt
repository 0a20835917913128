/*
 * Declares an empty Koin module that is not created at start.
 */
package kz.dalbera.presentation.screens.authorization.enter_code.di

import org.koin.dsl.module

val enterCodeModule = module(createdAtStart = false) {}
