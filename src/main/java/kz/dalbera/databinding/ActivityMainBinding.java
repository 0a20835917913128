/*
 * Wraps the main screen layout, a ConstraintLayout holding a bottom navigation view and a fragment
 * container, as typed fields. inflate always ends in bind. bind finds the two children by id in
 * order and fails on the first one absent, naming it. The root is stored twice, in a private field
 * returned by getRoot and in a public field named rootView.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import kz.dalbera.R;

/**
 * View binding for {@link R.layout.activity_main}
 */
public final class ActivityMainBinding implements ViewBinding {
    public final BottomNavigationView bnvMain;
    public final FragmentContainerView navHostMain;
    /**
     * The public rootView is the same ConstraintLayout object as the private rootView_, since bind
     * passes the cast root for both.
     */
    public final ConstraintLayout rootView;
    private final ConstraintLayout rootView_;

    private ActivityMainBinding(
            ConstraintLayout rootView_,
            BottomNavigationView bnvMain,
            FragmentContainerView navHostMain,
            ConstraintLayout rootView) {
        // The constructor takes the root first and its copy last, so the argument order must match
        // rootView_ and then rootView.
        this.rootView_ = rootView_;
        this.bnvMain = bnvMain;
        this.navHostMain = navHostMain;
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated detached. With attachToParent true, parent must be non-null
        // before addView.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // Any missing view breaks out of the block with its id left in "id".
        int id;
        missingId: {
            // bnvMain is checked first, so if both children are absent only bnvMain is reported.
            id = R.id.bnvMain;
            BottomNavigationView bnvMain = ViewBindings.findChildViewById(rootView, id);
            if (bnvMain == null) {
                break missingId;
            }

            id = R.id.navHostMain;
            FragmentContainerView navHostMain = ViewBindings.findChildViewById(rootView, id);
            if (navHostMain == null) {
                break missingId;
            }

            // The cast comes after both lookups succeed. A root that is not a ConstraintLayout
            // throws ClassCastException here rather than the missing-view error.
            ConstraintLayout rootView0 = (ConstraintLayout) rootView;

            return new ActivityMainBinding((ConstraintLayout) rootView, bnvMain, navHostMain,
                    rootView0);
        }
        // getResourceName turns the integer id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
