/*
 * Shared constants: sample image URLs, timeout values and small string literals.
 */
package kz.dalbera.common.consts

import java.util.Random

/**
 * The random number is picked once, when the file's values are first loaded, so the URL stays the
 * same for the rest of the process.
 */
val TEST_PIC_ONE: String = "https://picsum.photos/200/200/?temp=" + Random().nextInt()

val TEST_PIC_TWO: String = "https://picsum.photos/200/200/?temp=" + Random().nextInt()

val TEST_PIC_THREE: String = "https://picsum.photos/200/200/?temp=" + Random().nextInt()

const val DEFAULT_TIMEOUT: Long = 10000
const val LONG_TIMEOUT: Long = 25000
const val GREAT_TIMEOUT: Long = 40000
const val SHORT_TIMEOUT: Long = 5000

const val emptyString = ""
const val spaceString = " "
const val underscoreString = "_"
const val commaWithSpace = ", "
