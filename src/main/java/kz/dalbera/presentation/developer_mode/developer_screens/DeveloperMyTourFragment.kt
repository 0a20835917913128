/*
 * Lets a developer choose whether a test tour package with documents is included, and passes that
 * choice back through a callback. The checkbox listener records the choice in resultBundle. When
 * the box is checked, it also parses a bundled JSON asset into a TourPackageModel and adds it as a
 * parcelable. saveChanges hands the bundle to the callback given to newInstance.
 */
package kz.dalbera.presentation.developer_mode.developer_screens

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.JsonParser
import kz.dalbera.data.network.model.tour_package.TourPackageResponse
import kz.dalbera.databinding.FragmentDeveloperMyTourBinding
import kz.dalbera.presentation.developer_mode.BaseDeveloperFragment
import kz.dalbera.presentation.model.tour_package.TourPackageModel
import java.io.IOException
import java.nio.charset.Charset
import android.view.View

class DeveloperMyTourFragment : BaseDeveloperFragment<FragmentDeveloperMyTourBinding>(FragmentDeveloperMyTourBinding::inflate) {

    /**
     * The callback is set only through newInstance. If it was never set, saveChanges does nothing.
     */
    private var callback: ((Bundle) -> Unit)? = null
    /**
     * Holds the result between checkbox changes and saveChanges. It stays empty until the checkbox
     * state first changes.
     */
    private val resultBundle = Bundle()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val isCheckboxChecked = arguments?.getBoolean(KEY_IS_TOUR_WITH_DOC) ?: false
        with(binding) {
            cbTourWithDoc.setOnCheckedChangeListener { _, isChecked ->

                if (isChecked) {
                    resultBundle.putParcelable(KEY_TOUR_WITH_DOC, getTourPackageWithDoc())
                }

                resultBundle.putBoolean(KEY_IS_TOUR_WITH_DOC, isChecked)
            }
            // The listener is set before the initial state is applied. If the arguments say true,
            // the listener fires at once, loads the asset and fills the bundle. If they say false,
            // the state stays unchanged and the bundle remains empty.
            cbTourWithDoc.isChecked = isCheckboxChecked
        }
    }

    private fun getTourPackageWithDoc(): TourPackageModel {
        val jsonString = loadJSONFromAsset(JSON_WITH_DOC)
        // The asset text is parsed as TourPackageResponse and then turned into the presentation
        // model by convert().
        val result = Gson().fromJson(JsonParser().parse(jsonString), TourPackageResponse::class.java)
        return result.convert()
    }

    /**
     * Reads the whole asset in one read, sized by available(), and decodes it with the platform's
     * default charset. An IOException is printed and null is returned.
     */
    private fun loadJSONFromAsset(jsonName: String): String? {
        val json: String?
        try {
            val inputStream = requireContext().assets.open(jsonName)
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            val charset: Charset = Charset.defaultCharset()
            json = String(buffer, charset)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
        return json
    }

    /**
     * Unchecking the box fires the listener, which writes false as the flag.
     */
    override fun invalidate() {
        binding.cbTourWithDoc.isChecked = false
    }

    override fun saveChanges() {
        callback?.invoke(resultBundle)
    }

    companion object {
        private const val JSON_WITH_DOC = "test_tour_package.json"
        const val KEY_TOUR_WITH_DOC = "key_tour_with_doc"
        const val KEY_IS_TOUR_WITH_DOC = "key_is_tour_with_doc"
        /**
         * The bundle becomes the fragment's arguments, and its KEY_IS_TOUR_WITH_DOC value sets the
         * starting state of the checkbox.
         */
        fun newInstance(bundle: Bundle?, callback: (Bundle) -> Unit): DeveloperMyTourFragment {
            return DeveloperMyTourFragment().apply {
                arguments = bundle
                this.callback = callback
            }
        }
    }
}
