/*
 * Shows a bottom sheet listing navigation items and reports which one the user taps. newInstance
 * puts the items in the fragment arguments and keeps the click callback in a plain field.
 * configureView reads the items back and hands them to a private RecyclerView adapter. A row tap
 * goes through handleItemClick, which forwards the item to the callback and then dismisses the
 * sheet.
 */
package com.talvafen.panther.sdk.feature.navigation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseBottomSheetDialogFragment
import com.talvafen.panther.sdk.databinding.FragmentNavigationMoreMenuBinding
import com.talvafen.panther.sdk.databinding.ItemNavigationMenuBinding
import com.talvafen.panther.sdk.feature.navigation.model.NavigationItem
import com.bumptech.glide.Glide
import timber.log.Timber

class NavigationMoreMenuFragment : BALBaseBottomSheetDialogFragment() {

    private var _binding: FragmentNavigationMoreMenuBinding? = null
    /**
     * Throws a NullPointerException if read before binding() has assigned _binding or after
     * onDestroyView has cleared it.
     */
    private val binding get() = _binding!!

    private var items = emptyList<NavigationItem>()
    private var onItemClick: ((NavigationItem) -> Unit)? = null

    override fun binding(): ViewBinding {
        _binding = FragmentNavigationMoreMenuBinding.inflate(layoutInflater)
        return _binding!!
    }

    override fun configureView() {
        super.configureView()

        // Get navigation items from arguments
        @Suppress("DEPRECATION")
        items = arguments?.getParcelableArrayList<NavigationItem>(NAVIGATION_ITEMS_KEY) ?: emptyList()

        Timber.d("🔧 NavigationMoreMenuFragment: Displaying ${items.size} overflow items")

        // Setup RecyclerView
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.recyclerViewNavigationItems.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The adapter keeps the list object it is given here, so reassigning items later does
            // not change the rows shown.
            adapter = NavigationMenuAdapter(items) { item ->
                handleItemClick(item)
            }
        }
    }

    /**
     * If no callback was set, a tap only dismisses the sheet. Otherwise the callback runs before
     * dismiss() is called.
     */
    private fun handleItemClick(item: NavigationItem) {
        Timber.d("🔘 Menu item clicked: ${item.name}")
        onItemClick?.invoke(item)
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released when the view is destroyed,
        // even though the fragment instance may live on.
        _binding = null
    }

    // MARK: - RecyclerView Adapter

    private class NavigationMenuAdapter(
        private val items: List<NavigationItem>,
        private val onItemClick: (NavigationItem) -> Unit,
    ) : RecyclerView.Adapter<NavigationMenuAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemNavigationMenuBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            // Marks the final row. For example, with 3 items only position 2 is last, and it loses
            // its divider.
            val isLast = position == items.size - 1
            holder.bind(item, isLast, onItemClick)
        }

        override fun getItemCount(): Int = items.size

        class ViewHolder(private val binding: ItemNavigationMenuBinding) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * Sets the name, icon, divider and click listener on every call, because a recycled
             * holder still carries the previous item's state. Both icon branches write to imgIcon.
             */
            fun bind(item: NavigationItem, isLast: Boolean, onItemClick: (NavigationItem) -> Unit) {
                // Set item name
                binding.txtMenuItemName.text = item.name ?: "Menu Item"

                // Set icon - load from URL if available, otherwise use the default icon
                val iconUrl = item.getInactiveIconUrl()
                // Only a null URL uses the bundled default icon. Any non-null string, even an
                // empty one, is passed to Glide.
                if (iconUrl != null) {
                    // Load icon from URL using Glide
                    Glide.with(binding.root.context)
                        .load(iconUrl)
                        .into(binding.imgIcon)
                } else {
                    // Fallback to default icon if no URL available
                    binding.imgIcon.setImageResource(item.getDefaultIconResId())
                }

                // Show/hide divider - hide for last item
                binding.divider.visibility = if (isLast) View.GONE else View.VISIBLE

                // Set click listener
                binding.menuItemContainer.setOnClickListener {
                    Timber.d("✨ Menu item clicked: ${item.name}")
                    onItemClick(item)
                }
            }
        }
    }

    companion object {
        private const val NAVIGATION_ITEMS_KEY = "navigation_items"

        fun newInstance(
            items: ArrayList<NavigationItem>,
            onItemClick: (NavigationItem) -> Unit,
        ): NavigationMoreMenuFragment {
            // The list goes into the arguments Bundle, so the items must be Parcelable, while the
            // callback is only assigned to the instance field.
            return NavigationMoreMenuFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(NAVIGATION_ITEMS_KEY, items)
                }
                this.onItemClick = onItemClick
            }
        }
    }
}
