/*
 * Gives callers a setup() call through a companion object.
 */
package unnamed

class LeakCanarySetup {

    companion object {

        fun setup() {
        }
    }
}
