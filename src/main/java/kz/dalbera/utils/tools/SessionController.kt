/*
 * Holds two mutable, process-wide flags shared through a singleton.
 */
package kz.dalbera.utils.tools

object SessionController {

    var isFirstSearch = true
    var isChatVisited = false

}
