/*
 * Holds regex patterns and a minimum length used by the String validation extensions.
 */
package kz.dalbera.utils.tools

object Validate {
    const val REGEX_SPACE = """([ ])+$"""
    const val REGEX_LATIN = """[a-z A-Z]+"""
    const val REGEX_LATIN_NUMBER = """[a-z A-Z 0-9]+"""
    const val MIN_LENGTH = 1
    const val HTML_PATTERN = "<(\"[^\"]*\"|'[^']*'|[^'\">])*>"

    /**
     * This compiles a new Regex on every call and uses matches, so the pattern must cover the
     * entire text.
     */
    fun checkSymbols(text: String, regex: String): Boolean {
        val pattern = Regex(regex)
        return pattern.matches(text)
    }
}
