/*
 * Extensions on nullable String that check text against the Validate patterns. Null or blank input
 * fails every check except the two Latin checks, which accept it.
 */
package kz.dalbera.utils.tools

import android.util.Patterns
import java.util.regex.Matcher
import java.util.regex.Pattern

fun String?.validateLength(minLength: Int = Validate.MIN_LENGTH): Boolean =
    !isNullOrBlank() && length >= minLength


/**
 * This is true only when the text ends in one or more spaces, so "ab " passes and "a b" does not.
 */
fun String?.isSpaceContains(): Boolean = !isNullOrBlank() && Pattern.compile(
    Validate.REGEX_SPACE
).matcher(this.toString()).find()

/**
 * The whole string must be letters and spaces: "John Smith" passes and "John1" fails.
 */
fun String?.validateForLatinText(): Boolean = if (!isNullOrBlank()) Validate.checkSymbols(
    this.toString(), Validate.REGEX_LATIN
) else true

fun String?.validateForLatinAndNumbersText(): Boolean = if (!isNullOrBlank()) Validate.checkSymbols(
    this.toString(), Validate.REGEX_LATIN_NUMBER
) else true

/**
 * find accepts any tag-like fragment, such as "<b>" inside longer text.
 */
fun String?.isHtml(): Boolean {
    return if (!isNullOrBlank()) {
        val pattern: Pattern = Pattern.compile(Validate.HTML_PATTERN)
        val matcher: Matcher = pattern.matcher(this)
        return matcher.find()
    } else false
}

fun String?.validateEmail(): Boolean = !isNullOrBlank() && Validate.checkSymbols(
    this.toString(), Patterns.EMAIL_ADDRESS.pattern()
)
