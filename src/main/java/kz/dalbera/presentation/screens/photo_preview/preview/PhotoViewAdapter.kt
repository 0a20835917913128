/*
 * Pager adapter that creates one PhotoViewFragment per URL. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment is resumed.
 */
package kz.dalbera.presentation.screens.photo_preview.preview

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class PhotoViewAdapter(
    fragmentManager: FragmentManager,
    private val urlList: List<String>,
    ) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): PhotoViewFragment = PhotoViewFragment.newInstance(urlList[position])

    override fun getCount(): Int {
        return urlList.size
    }
}
