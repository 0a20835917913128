/*
 * An Android InputFilter for numeric fields that lets pure-digit edits through, blocks digits
 * after a leading zero, and otherwise strips every character except digits and, when allowed,
 * spaces and dots. It also drops dots and spaces typed at the very start of the field.
 */
package kz.dalbera.interactor.filters

import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils

class OnlyNumbersInputFilter(
    private val allowSpace: Boolean = true,
    private val allowDots: Boolean = false
) : InputFilter {

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if (source == null) return null

        // isDigitsOnly is also true for empty input, so deletions go through this branch too;
        // returning null keeps the edit as typed.
        if (TextUtils.isDigitsOnly(source)) {
            if (dest == null) return null
            // фильтр нулей на начале строки
            if (dest.startsWith("0") && !dest.contains(".")) return ""
            else return null
        }

        // Keeps digits, plus spaces when allowSpace and dots when allowDots; every other character
        // is removed.
        val adjustedCharSequence =
            source.fold(StringBuilder(), { returnString: StringBuilder, nextLetter: Char ->
                nextLetter.takeIf { Character.isDigit(it) || (allowSpace && it == ' ') || (allowDots && it == '.') }
                    ?.let { returnString.append(it) }
                returnString
            })

        var filteredTrailingSpaceCharSequence: CharSequence = ""
        for (i in 0 until adjustedCharSequence.count()) {
            val nextLetter = adjustedCharSequence[i]

            // Leading dots and spaces are skipped only when inserting at position 0; anywhere else
            // the first character ends the loop and the whole cleaned text is kept. Pasting " .12"
            // at the start gives "12", and input made only of dots or spaces there gives "".
            if ((nextLetter != '.' && nextLetter != ' ') || dstart != 0) {
                // не обрабатываем дальше цикла, результатом будет не отфильтрованный адаптированный CharSequence

                filteredTrailingSpaceCharSequence =
                    adjustedCharSequence.subSequence(i, adjustedCharSequence.count())
                break
            }
            // мы не добавляем ведущий пробел или точку. мы отбросим их
        }

        // Keeps the source's spans on the filtered text, as InputFilter expects when the source is
        // Spanned.
        if (source is Spanned) {
            val sp =
                SpannableString(filteredTrailingSpaceCharSequence)
            TextUtils.copySpansFrom(source, start, start + sp.length, null, sp as Spannable, 0)
            return sp
        } else {
            return filteredTrailingSpaceCharSequence
        }
    }
}
