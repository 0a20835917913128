/*
 * Declares an empty marker interface that chat item types can share as a type.
 */
package kz.dalbera.presentation.screens.filters.chat

interface BaseChatItem
