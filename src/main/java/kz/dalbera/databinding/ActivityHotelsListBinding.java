/*
 * Wraps the hotels list screen layout, rooted in a RelativeLayout, as typed fields for its
 * toolbar, buttons, texts, animation, containers and three included sub-layouts. inflate always
 * ends in bind, and bind may also be called on a root inflated elsewhere. bind checks children one
 * by one in the order the fields are declared and jumps out of a labelled block at the first null,
 * carrying that id to the error message. The constructor runs only when every looked-up child has
 * been found. Each included sub-layout is passed to its own binding class's bind, and the result
 * is kept as a nested binding rather than a raw view.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import kz.dalbera.R;
import kz.dalbera.hotels_listing.databinding.ElementHotelsListingBottomOptionsBarBinding;
import kz.dalbera.view.CustomBadgeImage;

/**
 * View binding for {@link R.layout.activity_hotels_list}
 */
public final class ActivityHotelsListBinding implements ViewBinding {
	public final CoordinatorLayout appBarCoordinator;
	public final ImageView arrowBack;
	public final AppCompatButton btnChangeFilters;
	public final AppCompatButton btnOpenContacts;
	public final AppCompatButton btnReturnAvailableTours;
	public final AppCompatButton btnReturnToSearch;
	public final CustomBadgeImage chat;
	/**
	 * container is not found by id. It is the root cast to RelativeLayout, so it is the same
	 * object getRoot returns.
	 */
	public final RelativeLayout container;
	/**
	 * elementBottomOptionsBar, partOtherHotels and searchPanel each hold a binding built over an
	 * included view, not the view itself. Their children are reached through that binding.
	 */
	public final ElementHotelsListingBottomOptionsBarBinding elementBottomOptionsBar;
	public final FrameLayout flContainerHotels;
	public final ImageView ivSearchTourList;
	public final LottieAnimationView lavNoAvailableTours;
	public final AppBarLayout listMapAppBar;
	public final LinearLayout llMapWait;
	public final LinearLayout llTitleContainer;
	public final LinearLayout llnNoDataAvailableTours;
	public final PartHotelsListOtherHotelsBinding partOtherHotels;
	public final LayoutHotelsSearchAndMapBinding searchPanel;
	public final Toolbar tbHotels;
	public final TextView tvGoListScreen;
	public final TextView tvHotelsNotFoundDescription;
	public final TextView tvHotelsNotFoundTitle;
	public final TextView tvMapFilter;
	public final TextView tvOfflineOrderDescription;
	public final TextView tvSubTitleHotels;
	public final TextView tvTitleHotels;
	/**
	 * The private root is returned by getRoot, and container holds the same object.
	 */
	private final RelativeLayout rootView;

	private ActivityHotelsListBinding(
			RelativeLayout rootView,
			CoordinatorLayout appBarCoordinator,
			ImageView arrowBack,
			AppCompatButton btnChangeFilters,
			AppCompatButton btnOpenContacts,
			AppCompatButton btnReturnAvailableTours,
			AppCompatButton btnReturnToSearch,
			CustomBadgeImage chat,
			RelativeLayout container,
			ElementHotelsListingBottomOptionsBarBinding elementBottomOptionsBar,
			FrameLayout flContainerHotels,
			ImageView ivSearchTourList,
			LottieAnimationView lavNoAvailableTours,
			AppBarLayout listMapAppBar,
			LinearLayout llMapWait,
			LinearLayout llTitleContainer,
			LinearLayout llnNoDataAvailableTours,
			PartHotelsListOtherHotelsBinding partOtherHotels,
			LayoutHotelsSearchAndMapBinding searchPanel,
			Toolbar tbHotels,
			TextView tvGoListScreen,
			TextView tvHotelsNotFoundDescription,
			TextView tvHotelsNotFoundTitle,
			TextView tvMapFilter,
			TextView tvOfflineOrderDescription,
			TextView tvSubTitleHotels,
			TextView tvTitleHotels) {
		this.rootView = rootView;
		this.appBarCoordinator = appBarCoordinator;
		this.arrowBack = arrowBack;
		this.btnChangeFilters = btnChangeFilters;
		this.btnOpenContacts = btnOpenContacts;
		this.btnReturnAvailableTours = btnReturnAvailableTours;
		this.btnReturnToSearch = btnReturnToSearch;
		this.chat = chat;
		this.container = container;
		this.elementBottomOptionsBar = elementBottomOptionsBar;
		this.flContainerHotels = flContainerHotels;
		this.ivSearchTourList = ivSearchTourList;
		this.lavNoAvailableTours = lavNoAvailableTours;
		this.listMapAppBar = listMapAppBar;
		this.llMapWait = llMapWait;
		this.llTitleContainer = llTitleContainer;
		this.llnNoDataAvailableTours = llnNoDataAvailableTours;
		this.partOtherHotels = partOtherHotels;
		this.searchPanel = searchPanel;
		this.tbHotels = tbHotels;
		this.tvGoListScreen = tvGoListScreen;
		this.tvHotelsNotFoundDescription = tvHotelsNotFoundDescription;
		this.tvHotelsNotFoundTitle = tvHotelsNotFoundTitle;
		this.tvMapFilter = tvMapFilter;
		this.tvOfflineOrderDescription = tvOfflineOrderDescription;
		this.tvSubTitleHotels = tvSubTitleHotels;
		this.tvTitleHotels = tvTitleHotels;
	}

	@Override
	public RelativeLayout getRoot() {
		return rootView;
	}

	public static ActivityHotelsListBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ActivityHotelsListBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// The layout is inflated detached, and the view is added by hand only when asked. With
		// attachToParent true, parent must be non-null or addView throws.
		View root = inflater.inflate(R.layout.activity_hotels_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Twenty-five children are looked up by id, and the root itself serves as container. Because
	 * the checks run in field order, a root missing both arrowBack and tbHotels reports only
	 * arrowBack.
	 */
	public static ActivityHotelsListBinding bind(View rootView) {
		// Any missing view breaks out of the block with its id left in "id".
		int id;
		missingId: {
			// id is overwritten before each lookup, so when the block breaks it still holds the id
			// that failed.
			id = R.id.appBarCoordinator;
			CoordinatorLayout appBarCoordinator = ViewBindings.findChildViewById(rootView, id);
			if (appBarCoordinator == null) {
				break missingId;
			}

			id = R.id.arrowBack;
			ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
			if (arrowBack == null) {
				break missingId;
			}

			id = R.id.btnChangeFilters;
			AppCompatButton btnChangeFilters = ViewBindings.findChildViewById(rootView, id);
			if (btnChangeFilters == null) {
				break missingId;
			}

			id = R.id.btnOpenContacts;
			AppCompatButton btnOpenContacts = ViewBindings.findChildViewById(rootView, id);
			if (btnOpenContacts == null) {
				break missingId;
			}

			id = R.id.btnReturnAvailableTours;
			AppCompatButton btnReturnAvailableTours = ViewBindings.findChildViewById(rootView, id);
			if (btnReturnAvailableTours == null) {
				break missingId;
			}

			id = R.id.btnReturnToSearch;
			AppCompatButton btnReturnToSearch = ViewBindings.findChildViewById(rootView, id);
			if (btnReturnToSearch == null) {
				break missingId;
			}

			id = R.id.chat;
			CustomBadgeImage chat = ViewBindings.findChildViewById(rootView, id);
			if (chat == null) {
				break missingId;
			}

			// The root cast happens here, after the first seven lookups. A root that is not a
			// RelativeLayout throws ClassCastException at this point, unless one of those seven
			// was already missing and the missing-view error won.
			RelativeLayout container = (RelativeLayout) rootView;

			// This id is in snake_case, unlike the others, so a failure here names
			// id/element_bottom_options_bar rather than the camelCase field name.
			id = R.id.element_bottom_options_bar;
			// The included layout is fetched as a plain View, because only its binding, built
			// below, is stored.
			View elementBottomOptionsBar = ViewBindings.findChildViewById(rootView, id);
			if (elementBottomOptionsBar == null) {
				break missingId;
			}
			// The nested bind is called only after the null check, so it never receives a null
			// view.
			ElementHotelsListingBottomOptionsBarBinding binding_elementBottomOptionsBar = ElementHotelsListingBottomOptionsBarBinding.bind(elementBottomOptionsBar);

			id = R.id.flContainerHotels;
			FrameLayout flContainerHotels = ViewBindings.findChildViewById(rootView, id);
			if (flContainerHotels == null) {
				break missingId;
			}

			id = R.id.ivSearchTourList;
			ImageView ivSearchTourList = ViewBindings.findChildViewById(rootView, id);
			if (ivSearchTourList == null) {
				break missingId;
			}

			id = R.id.lavNoAvailableTours;
			LottieAnimationView lavNoAvailableTours = ViewBindings.findChildViewById(rootView, id);
			if (lavNoAvailableTours == null) {
				break missingId;
			}

			id = R.id.listMapAppBar;
			AppBarLayout listMapAppBar = ViewBindings.findChildViewById(rootView, id);
			if (listMapAppBar == null) {
				break missingId;
			}

			id = R.id.llMapWait;
			LinearLayout llMapWait = ViewBindings.findChildViewById(rootView, id);
			if (llMapWait == null) {
				break missingId;
			}

			id = R.id.llTitleContainer;
			LinearLayout llTitleContainer = ViewBindings.findChildViewById(rootView, id);
			if (llTitleContainer == null) {
				break missingId;
			}

			id = R.id.llnNoDataAvailableTours;
			LinearLayout llnNoDataAvailableTours = ViewBindings.findChildViewById(rootView, id);
			if (llnNoDataAvailableTours == null) {
				break missingId;
			}

			id = R.id.partOtherHotels;
			// Same pattern as the bottom options bar: the included view is checked for null, then
			// wrapped by its own binding.
			View partOtherHotels = ViewBindings.findChildViewById(rootView, id);
			if (partOtherHotels == null) {
				break missingId;
			}
			PartHotelsListOtherHotelsBinding binding_partOtherHotels = PartHotelsListOtherHotelsBinding.bind(partOtherHotels);

			id = R.id.searchPanel;
			// The search panel include is handled the same way, and its binding is stored in the
			// searchPanel field.
			View searchPanel = ViewBindings.findChildViewById(rootView, id);
			if (searchPanel == null) {
				break missingId;
			}
			LayoutHotelsSearchAndMapBinding binding_searchPanel = LayoutHotelsSearchAndMapBinding.bind(searchPanel);

			id = R.id.tbHotels;
			Toolbar tbHotels = ViewBindings.findChildViewById(rootView, id);
			if (tbHotels == null) {
				break missingId;
			}

			id = R.id.tvGoListScreen;
			TextView tvGoListScreen = ViewBindings.findChildViewById(rootView, id);
			if (tvGoListScreen == null) {
				break missingId;
			}

			id = R.id.tvHotelsNotFoundDescription;
			TextView tvHotelsNotFoundDescription = ViewBindings.findChildViewById(rootView, id);
			if (tvHotelsNotFoundDescription == null) {
				break missingId;
			}

			id = R.id.tvHotelsNotFoundTitle;
			TextView tvHotelsNotFoundTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvHotelsNotFoundTitle == null) {
				break missingId;
			}

			id = R.id.tvMapFilter;
			TextView tvMapFilter = ViewBindings.findChildViewById(rootView, id);
			if (tvMapFilter == null) {
				break missingId;
			}

			id = R.id.tvOfflineOrderDescription;
			TextView tvOfflineOrderDescription = ViewBindings.findChildViewById(rootView, id);
			if (tvOfflineOrderDescription == null) {
				break missingId;
			}

			id = R.id.tvSubTitleHotels;
			TextView tvSubTitleHotels = ViewBindings.findChildViewById(rootView, id);
			if (tvSubTitleHotels == null) {
				break missingId;
			}

			id = R.id.tvTitleHotels;
			TextView tvTitleHotels = ViewBindings.findChildViewById(rootView, id);
			if (tvTitleHotels == null) {
				break missingId;
			}

			// Every child looked up by id has passed its null check by this point. The root
			// reaches the constructor twice, as rootView and as container.
			return new ActivityHotelsListBinding((RelativeLayout) rootView, appBarCoordinator, arrowBack,
					btnChangeFilters, btnOpenContacts, btnReturnAvailableTours, btnReturnToSearch, chat, container,
					binding_elementBottomOptionsBar, flContainerHotels, ivSearchTourList, lavNoAvailableTours,
					listMapAppBar, llMapWait, llTitleContainer, llnNoDataAvailableTours, binding_partOtherHotels,
					binding_searchPanel, tbHotels, tvGoListScreen, tvHotelsNotFoundDescription,
					tvHotelsNotFoundTitle, tvMapFilter, tvOfflineOrderDescription, tvSubTitleHotels, tvTitleHotels);
		}
		// getResourceName turns the failing integer id into a readable name such as
		// package:id/tbHotels for the thrown message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
