/*
 * Gives typed access to every required view of the fragment_tour_info layout, so callers never
 * look views up by ID themselves. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated root to bind. Both paths end in bind, which finds
 * each required view below the root, wraps each included sub-layout in its own binding object, and
 * hands everything to the private constructor. All fields are final and set once, and a binding is
 * either complete or never returned: if any required view is absent, bind throws instead. getRoot
 * returns the LinearLayout at the top of the tree.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.common.databinding.PartDividerLineBinding;
import kz.dalbera.view.widgets.selector_view.SelectableButton;
import kz.dalbera.view.widgets.selector_view.SelectorLayout;

/**
 * Instances come only from bind, because the constructor is private. Implementing ViewBinding lets
 * code that knows only that interface still reach the root through getRoot. The fields hold the
 * live view objects, so changing one changes what is on screen.
 */
public final class FragmentTourInfoBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. bind sets it to the same object it stores in
     * parentLayout, so the two refer to one view.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * One of three SelectableButton fields. Like every view field here except parentLayout, it is
     * found by ID somewhere below the root, and bind fails if it is absent.
     */
    @NonNull
    public final SelectableButton btnHotels;

    @NonNull
    public final SelectableButton btnTourFind;

    @NonNull
    public final SelectableButton btnTourHotTour;

    @NonNull
    public final AppCompatButton btnTourSearch;

    /**
     * Holds a binding object rather than a view. The included layout's own views are reached
     * through that object, and the view that carries the chatLayout ID is its root.
     */
    @NonNull
    public final LayoutChatWithManagerBinding chatLayout;

    @NonNull
    public final ConstraintLayout clAdditionalTourSearch;

    @NonNull
    public final LinearLayout clDateTourSearch;

    @NonNull
    public final LinearLayout clDaysTourSearch;

    @NonNull
    public final LinearLayout clDepartTourSearch;

    @NonNull
    public final LinearLayout clDestinationTourSearch;

    @NonNull
    public final ConstraintLayout clTourInfoData;

    /**
     * Despite the prefix, this field's type is a binding object, not a ConstraintLayout. The view
     * itself is the root of that binding, found under the ID clTourInfoSkeleton.
     */
    @NonNull
    public final PartTourInfoSkeletonBinding clTourInfoSkeleton;

    @NonNull
    public final LinearLayout clTouristsTourSearch;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final NestedScrollView contentTourInfo;

    @NonNull
    public final TextView etAllStarsTourSearch;

    @NonNull
    public final TextView etDateTourSearch;

    @NonNull
    public final TextView etDaysTourSearch;

    @NonNull
    public final TextView etDepartTourSearch;

    @NonNull
    public final TextView etDestinationTourSearch;

    @NonNull
    public final TextView etMealsTourSearch;

    @NonNull
    public final TextView etStarsTourSearch;

    @NonNull
    public final TextView etTouristsTourSearch;

    @NonNull
    public final FrameLayout flAdditionalRootTourSearch;

    @NonNull
    public final FrameLayout flDateTourSearch;

    @NonNull
    public final FrameLayout flDaysTourSearch;

    @NonNull
    public final FrameLayout flDepartTourSearch;

    @NonNull
    public final FrameLayout flDestinationTourSearch;

    @NonNull
    public final FrameLayout flMealsTourSearch;

    @NonNull
    public final FrameLayout flStarsTourSearch;

    @NonNull
    public final FrameLayout flTouristsTourSearch;

    /**
     * The first of seven divider fields. Each wraps a separate view, found under its own ID, in a
     * separate PartDividerLineBinding from the common module's binding package. All seven are
     * required, so removing any one from the layout makes bind throw.
     */
    @NonNull
    public final PartDividerLineBinding ignoreDivider1;

    @NonNull
    public final PartDividerLineBinding ignoreDivider2;

    @NonNull
    public final PartDividerLineBinding ignoreDivider3;

    @NonNull
    public final PartDividerLineBinding ignoreDivider4;

    @NonNull
    public final PartDividerLineBinding ignoreDivider5;

    @NonNull
    public final PartDividerLineBinding ignoreDivider6;

    @NonNull
    public final PartDividerLineBinding ignoreDivider7;

    /**
     * A plain image view, required like the rest; bind looks it up after the seven dividers and
     * before ivDepartTourSearch.
     */
    @NonNull
    public final AppCompatImageView ignoreIv1;

    @NonNull
    public final AppCompatImageView ignoreIv2;

    @NonNull
    public final AppCompatImageView ivDepartTourSearch;

    @NonNull
    public final LinearLayout llMealsTourSearch;

    @NonNull
    public final LinearLayout llStarsTourSearch;

    /**
     * The same object as rootView. bind casts the root to get it rather than searching by ID, so
     * any change made through this field also affects getRoot's result.
     */
    @NonNull
    public final LinearLayout parentLayout;

    /**
     * Another binding over an included layout, built from the view with the partPersonalOffer ID,
     * in the same way as chatLayout.
     */
    @NonNull
    public final ItemPersonalOfferBinding partPersonalOffer;

    @NonNull
    public final RatingBar rbStarsTourSearch;

    @NonNull
    public final SelectorLayout selectorTourSearchButton;

    @NonNull
    public final TextView tvAdditionalTourSearch;

    @NonNull
    public final TextView tvDateTourSearch;

    @NonNull
    public final TextView tvDaysTourSearch;

    /**
     * Required like every other text view here. A layout variant without this ID would make bind
     * throw, even though it is an ordinary TextView.
     */
    @NonNull
    public final TextView tvDebugInfo;

    @NonNull
    public final TextView tvDestinationTourSearch;

    @NonNull
    public final TextView tvMealsTourSearch;

    @NonNull
    public final TextView tvPersonalOfferHint;

    @NonNull
    public final TextView tvStarsTourSearch;

    @NonNull
    public final TextView tvTouristsTourSearch;

    /**
     * Only bind calls this, and only after every lookup and nested bind has succeeded, so no
     * argument is null when it runs. It checks nothing itself and only stores each argument in the
     * field of the same name.
     */
    private FragmentTourInfoBinding(@NonNull LinearLayout rootView, @NonNull SelectableButton btnHotels,
            @NonNull SelectableButton btnTourFind, @NonNull SelectableButton btnTourHotTour,
            @NonNull AppCompatButton btnTourSearch, @NonNull LayoutChatWithManagerBinding chatLayout,
            @NonNull ConstraintLayout clAdditionalTourSearch, @NonNull LinearLayout clDateTourSearch,
            @NonNull LinearLayout clDaysTourSearch, @NonNull LinearLayout clDepartTourSearch,
            @NonNull LinearLayout clDestinationTourSearch, @NonNull ConstraintLayout clTourInfoData,
            @NonNull PartTourInfoSkeletonBinding clTourInfoSkeleton, @NonNull LinearLayout clTouristsTourSearch,
            @NonNull RelativeLayout contentLayout, @NonNull NestedScrollView contentTourInfo,
            @NonNull TextView etAllStarsTourSearch, @NonNull TextView etDateTourSearch,
            @NonNull TextView etDaysTourSearch, @NonNull TextView etDepartTourSearch,
            @NonNull TextView etDestinationTourSearch, @NonNull TextView etMealsTourSearch,
            @NonNull TextView etStarsTourSearch, @NonNull TextView etTouristsTourSearch,
            @NonNull FrameLayout flAdditionalRootTourSearch, @NonNull FrameLayout flDateTourSearch,
            @NonNull FrameLayout flDaysTourSearch, @NonNull FrameLayout flDepartTourSearch,
            @NonNull FrameLayout flDestinationTourSearch, @NonNull FrameLayout flMealsTourSearch,
            @NonNull FrameLayout flStarsTourSearch, @NonNull FrameLayout flTouristsTourSearch,
            @NonNull PartDividerLineBinding ignoreDivider1, @NonNull PartDividerLineBinding ignoreDivider2,
            @NonNull PartDividerLineBinding ignoreDivider3, @NonNull PartDividerLineBinding ignoreDivider4,
            @NonNull PartDividerLineBinding ignoreDivider5, @NonNull PartDividerLineBinding ignoreDivider6,
            @NonNull PartDividerLineBinding ignoreDivider7, @NonNull AppCompatImageView ignoreIv1,
            @NonNull AppCompatImageView ignoreIv2, @NonNull AppCompatImageView ivDepartTourSearch,
            @NonNull LinearLayout llMealsTourSearch, @NonNull LinearLayout llStarsTourSearch,
            @NonNull LinearLayout parentLayout, @NonNull ItemPersonalOfferBinding partPersonalOffer,
            @NonNull RatingBar rbStarsTourSearch, @NonNull SelectorLayout selectorTourSearchButton,
            @NonNull TextView tvAdditionalTourSearch, @NonNull TextView tvDateTourSearch,
            @NonNull TextView tvDaysTourSearch, @NonNull TextView tvDebugInfo,
            @NonNull TextView tvDestinationTourSearch, @NonNull TextView tvMealsTourSearch,
            @NonNull TextView tvPersonalOfferHint, @NonNull TextView tvStarsTourSearch,
            @NonNull TextView tvTouristsTourSearch) {
        this.rootView = rootView;
        this.btnHotels = btnHotels;
        this.btnTourFind = btnTourFind;
        this.btnTourHotTour = btnTourHotTour;
        this.btnTourSearch = btnTourSearch;
        this.chatLayout = chatLayout;
        this.clAdditionalTourSearch = clAdditionalTourSearch;
        this.clDateTourSearch = clDateTourSearch;
        this.clDaysTourSearch = clDaysTourSearch;
        this.clDepartTourSearch = clDepartTourSearch;
        this.clDestinationTourSearch = clDestinationTourSearch;
        this.clTourInfoData = clTourInfoData;
        this.clTourInfoSkeleton = clTourInfoSkeleton;
        this.clTouristsTourSearch = clTouristsTourSearch;
        this.contentLayout = contentLayout;
        this.contentTourInfo = contentTourInfo;
        this.etAllStarsTourSearch = etAllStarsTourSearch;
        this.etDateTourSearch = etDateTourSearch;
        this.etDaysTourSearch = etDaysTourSearch;
        this.etDepartTourSearch = etDepartTourSearch;
        this.etDestinationTourSearch = etDestinationTourSearch;
        this.etMealsTourSearch = etMealsTourSearch;
        this.etStarsTourSearch = etStarsTourSearch;
        this.etTouristsTourSearch = etTouristsTourSearch;
        this.flAdditionalRootTourSearch = flAdditionalRootTourSearch;
        this.flDateTourSearch = flDateTourSearch;
        this.flDaysTourSearch = flDaysTourSearch;
        this.flDepartTourSearch = flDepartTourSearch;
        this.flDestinationTourSearch = flDestinationTourSearch;
        this.flMealsTourSearch = flMealsTourSearch;
        this.flStarsTourSearch = flStarsTourSearch;
        this.flTouristsTourSearch = flTouristsTourSearch;
        this.ignoreDivider1 = ignoreDivider1;
        this.ignoreDivider2 = ignoreDivider2;
        this.ignoreDivider3 = ignoreDivider3;
        this.ignoreDivider4 = ignoreDivider4;
        this.ignoreDivider5 = ignoreDivider5;
        this.ignoreDivider6 = ignoreDivider6;
        this.ignoreDivider7 = ignoreDivider7;
        this.ignoreIv1 = ignoreIv1;
        this.ignoreIv2 = ignoreIv2;
        this.ivDepartTourSearch = ivDepartTourSearch;
        this.llMealsTourSearch = llMealsTourSearch;
        this.llStarsTourSearch = llStarsTourSearch;
        this.parentLayout = parentLayout;
        this.partPersonalOffer = partPersonalOffer;
        this.rbStarsTourSearch = rbStarsTourSearch;
        this.selectorTourSearchButton = selectorTourSearchButton;
        this.tvAdditionalTourSearch = tvAdditionalTourSearch;
        this.tvDateTourSearch = tvDateTourSearch;
        this.tvDaysTourSearch = tvDaysTourSearch;
        this.tvDebugInfo = tvDebugInfo;
        this.tvDestinationTourSearch = tvDestinationTourSearch;
        this.tvMealsTourSearch = tvMealsTourSearch;
        this.tvPersonalOfferHint = tvPersonalOfferHint;
        this.tvStarsTourSearch = tvStarsTourSearch;
        this.tvTouristsTourSearch = tvTouristsTourSearch;
    }

    /**
     * The return type is narrowed from View to LinearLayout, so callers can use LinearLayout
     * methods on the root without a cast. The object returned is the one passed to bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false). With no parent, the root's own layout
     * attributes get no parent to resolve against, and nothing attaches the root. The caller must
     * add the returned root to a container itself.
     */
    @NonNull
    public static FragmentTourInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent so the root's layout attributes become layout params suited to that
     * parent, then attaches it separately if asked. When attachToParent is true, parent is
     * dereferenced, so it must be non-null in that case.
     */
    @NonNull
    public static FragmentTourInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here matters: when LayoutInflater attaches, it returns the parent rather
        // than the inflated root. That would hand bind a view that is not this layout's top
        // LinearLayout.
        View root = inflater.inflate(R.layout.fragment_tour_info, parent, false);
        if (attachToParent) {
            // Attaches only after inflation, reusing the layout params built for parent. Because
            // this runs before bind, the root is already in parent if bind then throws.
            parent.addView(root);
        }
        // bind does all the lookups, and any exception it throws propagates out of inflate
        // unchanged.
        return bind(root);
    }

    /**
     * Works with any view whose tree matches this layout, not only one inflated by the methods
     * above. The root must be a LinearLayout, because it is cast when parentLayout is taken and
     * again in the constructor call. All other views are found by ID beneath it.
     */
    @NonNull
    public static FragmentTourInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        // The only normal exit from this labeled block is the return at its end. The code after
        // the block therefore runs only when a break fired, and id then still holds the value set
        // just before the failed lookup.
        missingId: {
            // Lookups run in the same alphabetical order as the fields, and only the first missing
            // view is reported. For example, if both etDateTourSearch and tvDebugInfo were absent,
            // the exception would name etDateTourSearch, and the lookups after it would never run.
            id = R.id.btnHotels;
            // findChildViewById searches the views below rootView, not rootView itself. Its
            // generic return is cast to the declared type on assignment, so an ID that matches a
            // view of another class throws ClassCastException here instead of giving null.
            SelectableButton btnHotels = ViewBindings.findChildViewById(rootView, id);
            if (btnHotels == null) {
                break missingId;
            }

            id = R.id.btnTourFind;
            SelectableButton btnTourFind = ViewBindings.findChildViewById(rootView, id);
            if (btnTourFind == null) {
                break missingId;
            }

            id = R.id.btnTourHotTour;
            SelectableButton btnTourHotTour = ViewBindings.findChildViewById(rootView, id);
            if (btnTourHotTour == null) {
                break missingId;
            }

            id = R.id.btnTourSearch;
            AppCompatButton btnTourSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnTourSearch == null) {
                break missingId;
            }

            id = R.id.chatLayout;
            // An included layout is first found as a plain View and null-checked, so its binding's
            // bind is called only with a present view.
            View chatLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatLayout == null) {
                break missingId;
            }
            // The nested binding is built at once, before later lookups run. If a later view is
            // missing, this object is simply dropped along with the other locals.
            LayoutChatWithManagerBinding binding_chatLayout = LayoutChatWithManagerBinding.bind(chatLayout);

            id = R.id.clAdditionalTourSearch;
            ConstraintLayout clAdditionalTourSearch = ViewBindings.findChildViewById(rootView, id);
            if (clAdditionalTourSearch == null) {
                break missingId;
            }

            id = R.id.clDateTourSearch;
            LinearLayout clDateTourSearch = ViewBindings.findChildViewById(rootView, id);
            if (clDateTourSearch == null) {
                break missingId;
            }

            id = R.id.clDaysTourSearch;
            LinearLayout clDaysTourSearch = ViewBindings.findChildViewById(rootView, id);
            if (clDaysTourSearch == null) {
                break missingId;
            }

            id = R.id.clDepartTourSearch;
            LinearLayout clDepartTourSearch = ViewBindings.findChildViewById(rootView, id);
            if (clDepartTourSearch == null) {
                break missingId;
            }

            id = R.id.clDestinationTourSearch;
            LinearLayout clDestinationTourSearch = ViewBindings.findChildViewById(rootView, id);
            if (clDestinationTourSearch == null) {
                break missingId;
            }

            id = R.id.clTourInfoData;
            ConstraintLayout clTourInfoData = ViewBindings.findChildViewById(rootView, id);
            if (clTourInfoData == null) {
                break missingId;
            }

            // Same two-step pattern as chatLayout: look up the view under this ID, stop if it is
            // absent, then wrap it in its binding.
            id = R.id.clTourInfoSkeleton;
            View clTourInfoSkeleton = ViewBindings.findChildViewById(rootView, id);
            if (clTourInfoSkeleton == null) {
                break missingId;
            }
            PartTourInfoSkeletonBinding binding_clTourInfoSkeleton = PartTourInfoSkeletonBinding.bind(clTourInfoSkeleton);

            id = R.id.clTouristsTourSearch;
            LinearLayout clTouristsTourSearch = ViewBindings.findChildViewById(rootView, id);
            if (clTouristsTourSearch == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.contentTourInfo;
            NestedScrollView contentTourInfo = ViewBindings.findChildViewById(rootView, id);
            if (contentTourInfo == null) {
                break missingId;
            }

            id = R.id.etAllStarsTourSearch;
            TextView etAllStarsTourSearch = ViewBindings.findChildViewById(rootView, id);
            if (etAllStarsTourSearch == null) {
                break missingId;
            }

            id = R.id.etDateTourSearch;
            TextView etDateTourSearch = ViewBindings.findChildViewById(rootView, id);
            if (etDateTourSearch == null) {
                break missingId;
            }

            id = R.id.etDaysTourSearch;
            TextView etDaysTourSearch = ViewBindings.findChildViewById(rootView, id);
            if (etDaysTourSearch == null) {
                break missingId;
            }

            id = R.id.etDepartTourSearch;
            TextView etDepartTourSearch = ViewBindings.findChildViewById(rootView, id);
            if (etDepartTourSearch == null) {
                break missingId;
            }

            id = R.id.etDestinationTourSearch;
            TextView etDestinationTourSearch = ViewBindings.findChildViewById(rootView, id);
            if (etDestinationTourSearch == null) {
                break missingId;
            }

            id = R.id.etMealsTourSearch;
            TextView etMealsTourSearch = ViewBindings.findChildViewById(rootView, id);
            if (etMealsTourSearch == null) {
                break missingId;
            }

            id = R.id.etStarsTourSearch;
            TextView etStarsTourSearch = ViewBindings.findChildViewById(rootView, id);
            if (etStarsTourSearch == null) {
                break missingId;
            }

            id = R.id.etTouristsTourSearch;
            TextView etTouristsTourSearch = ViewBindings.findChildViewById(rootView, id);
            if (etTouristsTourSearch == null) {
                break missingId;
            }

            id = R.id.flAdditionalRootTourSearch;
            FrameLayout flAdditionalRootTourSearch = ViewBindings.findChildViewById(rootView, id);
            if (flAdditionalRootTourSearch == null) {
                break missingId;
            }

            id = R.id.flDateTourSearch;
            FrameLayout flDateTourSearch = ViewBindings.findChildViewById(rootView, id);
            if (flDateTourSearch == null) {
                break missingId;
            }

            id = R.id.flDaysTourSearch;
            FrameLayout flDaysTourSearch = ViewBindings.findChildViewById(rootView, id);
            if (flDaysTourSearch == null) {
                break missingId;
            }

            id = R.id.flDepartTourSearch;
            FrameLayout flDepartTourSearch = ViewBindings.findChildViewById(rootView, id);
            if (flDepartTourSearch == null) {
                break missingId;
            }

            id = R.id.flDestinationTourSearch;
            FrameLayout flDestinationTourSearch = ViewBindings.findChildViewById(rootView, id);
            if (flDestinationTourSearch == null) {
                break missingId;
            }

            id = R.id.flMealsTourSearch;
            FrameLayout flMealsTourSearch = ViewBindings.findChildViewById(rootView, id);
            if (flMealsTourSearch == null) {
                break missingId;
            }

            id = R.id.flStarsTourSearch;
            FrameLayout flStarsTourSearch = ViewBindings.findChildViewById(rootView, id);
            if (flStarsTourSearch == null) {
                break missingId;
            }

            id = R.id.flTouristsTourSearch;
            FrameLayout flTouristsTourSearch = ViewBindings.findChildViewById(rootView, id);
            if (flTouristsTourSearch == null) {
                break missingId;
            }

            // Each of the seven dividers follows the include pattern, with its own ID. That is why
            // seven distinct PartDividerLineBinding objects are created, one per view, rather than
            // one shared instance.
            id = R.id.ignoreDivider1;
            View ignoreDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (ignoreDivider1 == null) {
                break missingId;
            }
            PartDividerLineBinding binding_ignoreDivider1 = PartDividerLineBinding.bind(ignoreDivider1);

            id = R.id.ignoreDivider2;
            View ignoreDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (ignoreDivider2 == null) {
                break missingId;
            }
            PartDividerLineBinding binding_ignoreDivider2 = PartDividerLineBinding.bind(ignoreDivider2);

            id = R.id.ignoreDivider3;
            View ignoreDivider3 = ViewBindings.findChildViewById(rootView, id);
            if (ignoreDivider3 == null) {
                break missingId;
            }
            PartDividerLineBinding binding_ignoreDivider3 = PartDividerLineBinding.bind(ignoreDivider3);

            id = R.id.ignoreDivider4;
            View ignoreDivider4 = ViewBindings.findChildViewById(rootView, id);
            if (ignoreDivider4 == null) {
                break missingId;
            }
            PartDividerLineBinding binding_ignoreDivider4 = PartDividerLineBinding.bind(ignoreDivider4);

            id = R.id.ignoreDivider5;
            View ignoreDivider5 = ViewBindings.findChildViewById(rootView, id);
            if (ignoreDivider5 == null) {
                break missingId;
            }
            PartDividerLineBinding binding_ignoreDivider5 = PartDividerLineBinding.bind(ignoreDivider5);

            id = R.id.ignoreDivider6;
            View ignoreDivider6 = ViewBindings.findChildViewById(rootView, id);
            if (ignoreDivider6 == null) {
                break missingId;
            }
            PartDividerLineBinding binding_ignoreDivider6 = PartDividerLineBinding.bind(ignoreDivider6);

            id = R.id.ignoreDivider7;
            View ignoreDivider7 = ViewBindings.findChildViewById(rootView, id);
            if (ignoreDivider7 == null) {
                break missingId;
            }
            PartDividerLineBinding binding_ignoreDivider7 = PartDividerLineBinding.bind(ignoreDivider7);

            // From here until parentLayout, plain views are looked up again, with no nested
            // bindings.
            id = R.id.ignoreIv1;
            AppCompatImageView ignoreIv1 = ViewBindings.findChildViewById(rootView, id);
            if (ignoreIv1 == null) {
                break missingId;
            }

            id = R.id.ignoreIv2;
            AppCompatImageView ignoreIv2 = ViewBindings.findChildViewById(rootView, id);
            if (ignoreIv2 == null) {
                break missingId;
            }

            id = R.id.ivDepartTourSearch;
            AppCompatImageView ivDepartTourSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivDepartTourSearch == null) {
                break missingId;
            }

            id = R.id.llMealsTourSearch;
            LinearLayout llMealsTourSearch = ViewBindings.findChildViewById(rootView, id);
            if (llMealsTourSearch == null) {
                break missingId;
            }

            id = R.id.llStarsTourSearch;
            LinearLayout llStarsTourSearch = ViewBindings.findChildViewById(rootView, id);
            if (llStarsTourSearch == null) {
                break missingId;
            }

            // The root itself serves as parentLayout. findChildViewById only searches below the
            // root, so a lookup by ID could not return it. A root that is not a LinearLayout fails
            // here with ClassCastException rather than with the missing-view message, but only if
            // every earlier lookup succeeded.
            LinearLayout parentLayout = (LinearLayout) rootView;

            id = R.id.partPersonalOffer;
            // The last include in the sequence, handled like chatLayout and the dividers.
            View partPersonalOffer = ViewBindings.findChildViewById(rootView, id);
            if (partPersonalOffer == null) {
                break missingId;
            }
            // As with the other nested bindings, this one is built only from a non-null view and
            // discarded if a later lookup fails.
            ItemPersonalOfferBinding binding_partPersonalOffer = ItemPersonalOfferBinding.bind(partPersonalOffer);

            id = R.id.rbStarsTourSearch;
            RatingBar rbStarsTourSearch = ViewBindings.findChildViewById(rootView, id);
            if (rbStarsTourSearch == null) {
                break missingId;
            }

            // Looked up as a SelectorLayout, so the view under this ID must be of that class or a
            // subclass, or the assignment cast fails.
            id = R.id.selectorTourSearchButton;
            SelectorLayout selectorTourSearchButton = ViewBindings.findChildViewById(rootView, id);
            if (selectorTourSearchButton == null) {
                break missingId;
            }

            id = R.id.tvAdditionalTourSearch;
            TextView tvAdditionalTourSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvAdditionalTourSearch == null) {
                break missingId;
            }

            id = R.id.tvDateTourSearch;
            TextView tvDateTourSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvDateTourSearch == null) {
                break missingId;
            }

            id = R.id.tvDaysTourSearch;
            TextView tvDaysTourSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvDaysTourSearch == null) {
                break missingId;
            }

            // Still part of the required sequence. If its ID is missing from the layout, this
            // break fires after all the earlier views have been found and discarded.
            id = R.id.tvDebugInfo;
            TextView tvDebugInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvDebugInfo == null) {
                break missingId;
            }

            id = R.id.tvDestinationTourSearch;
            TextView tvDestinationTourSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvDestinationTourSearch == null) {
                break missingId;
            }

            id = R.id.tvMealsTourSearch;
            TextView tvMealsTourSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvMealsTourSearch == null) {
                break missingId;
            }

            id = R.id.tvPersonalOfferHint;
            TextView tvPersonalOfferHint = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonalOfferHint == null) {
                break missingId;
            }

            id = R.id.tvStarsTourSearch;
            TextView tvStarsTourSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvStarsTourSearch == null) {
                break missingId;
            }

            // The final lookup. Reaching past it means every required view exists, and the
            // constructor is about to be called.
            id = R.id.tvTouristsTourSearch;
            TextView tvTouristsTourSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvTouristsTourSearch == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly. Nested bindings are
            // passed in place of their raw views, and the cast root appears twice: once as
            // rootView and once as parentLayout.
            return new FragmentTourInfoBinding((LinearLayout) rootView, btnHotels, btnTourFind, btnTourHotTour,
                    btnTourSearch, binding_chatLayout, clAdditionalTourSearch, clDateTourSearch, clDaysTourSearch,
                    clDepartTourSearch, clDestinationTourSearch, clTourInfoData, binding_clTourInfoSkeleton,
                    clTouristsTourSearch, contentLayout, contentTourInfo, etAllStarsTourSearch, etDateTourSearch,
                    etDaysTourSearch, etDepartTourSearch, etDestinationTourSearch, etMealsTourSearch,
                    etStarsTourSearch, etTouristsTourSearch, flAdditionalRootTourSearch, flDateTourSearch,
                    flDaysTourSearch, flDepartTourSearch, flDestinationTourSearch, flMealsTourSearch,
                    flStarsTourSearch, flTouristsTourSearch, binding_ignoreDivider1, binding_ignoreDivider2,
                    binding_ignoreDivider3, binding_ignoreDivider4, binding_ignoreDivider5, binding_ignoreDivider6,
                    binding_ignoreDivider7, ignoreIv1, ignoreIv2, ivDepartTourSearch, llMealsTourSearch,
                    llStarsTourSearch, parentLayout, binding_partPersonalOffer, rbStarsTourSearch,
                    selectorTourSearchButton, tvAdditionalTourSearch, tvDateTourSearch, tvDaysTourSearch, tvDebugInfo,
                    tvDestinationTourSearch, tvMealsTourSearch, tvPersonalOfferHint, tvStarsTourSearch,
                    tvTouristsTourSearch);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // resource name, of the form package:id/tvDebugInfo, so the message names the missing view
        // instead of printing a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null or a partly filled binding, so every caller either gets
        // all fields set or gets this exception with the name of the first absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
