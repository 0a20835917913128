/*
 * Wraps the order comment editor layout, a RelativeLayout holding a button, an edit text and a
 * custom toolbar, as typed fields. inflate always ends in bind. bind looks up the three children
 * by id in order, stops at the first null, and throws with its resource name. Otherwise it builds
 * the binding over the cast root.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.view.widgets.GravityToolbar;

/**
 * View binding for {@link R.layout.activity_order_comment}
 */
public final class ActivityOrderCommentBinding implements ViewBinding {
	public final AppCompatButton btnAddOrderCommentEditor;
	public final AppCompatEditText etOrderCommentEditor;
	public final GravityToolbar tbOrderCommentEditor;
	/**
	 * This is the root returned by getRoot. It is cast in bind only after all three children are
	 * found.
	 */
	private final RelativeLayout rootView;

	private ActivityOrderCommentBinding(
			RelativeLayout rootView,
			AppCompatButton btnAddOrderCommentEditor,
			AppCompatEditText etOrderCommentEditor,
			GravityToolbar tbOrderCommentEditor) {
		this.rootView = rootView;
		this.btnAddOrderCommentEditor = btnAddOrderCommentEditor;
		this.etOrderCommentEditor = etOrderCommentEditor;
		this.tbOrderCommentEditor = tbOrderCommentEditor;
	}

	@Override
	public RelativeLayout getRoot() {
		return rootView;
	}

	public static ActivityOrderCommentBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ActivityOrderCommentBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// The layout is inflated detached and added only when attachToParent is true. In that case
		// parent must be non-null, or addView throws.
		View root = inflater.inflate(R.layout.activity_order_comment, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Lookups run as button, edit text, then toolbar. A root lacking both the edit text and the
	 * toolbar reports only etOrderCommentEditor.
	 */
	public static ActivityOrderCommentBinding bind(View rootView) {
		// Any missing view breaks out of the block with its id left in "id".
		int id;
		missingId: {
			// id is set before each lookup, so after a break it still names the child that failed.
			id = R.id.btnAddOrderCommentEditor;
			AppCompatButton btnAddOrderCommentEditor = ViewBindings.findChildViewById(rootView, id);
			if (btnAddOrderCommentEditor == null) {
				break missingId;
			}

			id = R.id.etOrderCommentEditor;
			AppCompatEditText etOrderCommentEditor = ViewBindings.findChildViewById(rootView, id);
			if (etOrderCommentEditor == null) {
				break missingId;
			}

			id = R.id.tbOrderCommentEditor;
			GravityToolbar tbOrderCommentEditor = ViewBindings.findChildViewById(rootView, id);
			if (tbOrderCommentEditor == null) {
				break missingId;
			}

			// At this point every child has passed its null check. A root that is not a
			// RelativeLayout fails this cast with ClassCastException rather than the missing-view
			// error.
			return new ActivityOrderCommentBinding((RelativeLayout) rootView, btnAddOrderCommentEditor,
					etOrderCommentEditor,
					tbOrderCommentEditor);
		}
		// getResourceName turns the failing integer id into a readable name for the exception
		// message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
