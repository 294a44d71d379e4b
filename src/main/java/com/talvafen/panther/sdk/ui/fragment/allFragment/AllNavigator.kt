/*
 * Builds argument bundles and navigates the NavController found under balMainContainer to list,
 * news, livestream-history and recently-played screens. Every method does nothing when the
 * activity is null or no controller is found. The bundle keys must match what each destination
 * reads; FragmentAll reads "items", "sectionId" and "title".
 */
package com.talvafen.panther.sdk.ui.fragment.allFragment

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import com.talvafen.commons.api.pojo.response.timeline.DisplayHighlight
import com.talvafen.commons.db.TimeLine
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.extensions.safeNavigate
import com.talvafen.panther.sdk.feature.livestream.LivestreamFragmentDirections

internal object AllNavigator {
    fun showAllFragment(activity: FragmentActivity?, items:List<DisplayHighlight>, sectionId:String?,title:String?){
        val bundle = Bundle().apply {
            // The list becomes an array so it can travel as a Serializable; FragmentAll casts it
            // back to Array<DisplayHighlight>.
            putSerializable("items",items.toTypedArray())
            putString("sectionId", sectionId)
            putString("title", title)
        }
        activity?.findNavController(R.id.balMainContainer)?.run {
            safeNavigate(R.id.action_to_fragmentAll, bundle)
        }
    }

    fun showAllFragmentArticle(activity: FragmentActivity?, timeLine:TimeLine?, items:List<DisplayHighlight>, sectionId:String?, title: String?, url: String?){
        // With no URL, the given items go to the article list. Otherwise only the URL's category
        // query parameter is passed on: a query of category=12 yields categoryId "12", and a URL
        // without that parameter yields null.
        if(url.isNullOrEmpty()){
            val bundle = Bundle().apply {
                putSerializable("items",items.toTypedArray())
                putString("sectionId", sectionId)
                // In this branch url is always null or empty.
                putString("url", url)
                putString("title", title)
            }
            activity?.findNavController(R.id.balMainContainer)?.run {
                safeNavigate(R.id.action_to_fragmentAllArticle, bundle)
            }
        } else {
            val categoryId = Uri.parse(url).getQueryParameter("category")
            val bundle = Bundle().apply {
                putString("categoryId", categoryId)
                putString("title", title)
            }
            activity?.findNavController(R.id.balMainContainer)?.run {
                safeNavigate(R.id.action_to_fragmentNewsAll, bundle)
            }
        }
    }

    fun showLivestreamHistory(activity: FragmentActivity?, livestreamId:Int) {
        activity?.findNavController(R.id.balMainContainer)?.run {
            safeNavigate(
                LivestreamFragmentDirections.actionToLivestreamHistoryFragment(
                    livestreamId,
                    ""
                )
            )
        }
    }

    fun showRecentlyPlayed(activity: FragmentActivity?) {
        activity?.findNavController(R.id.balMainContainer)?.run {
            // The current destination is popped first, so recently played opens from the screen
            // below it instead of stacking on top.
            navigateUp()
            val bundle = Bundle().apply {
                putSerializable("isFromHome", true)
            }
            safeNavigate(R.id.action_to_recentlyPlayedFragment, bundle)
        }
    }
}
