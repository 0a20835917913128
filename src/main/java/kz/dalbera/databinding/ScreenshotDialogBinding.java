/*
 * Binds the screenshot_dialog layout, rooted at a LinearLayoutCompat, giving typed access to three
 * buttons, an image view, its FrameLayout container, and a nested progress binding. The inflate
 * methods create the tree and pass it to bind. bind resolves six children by ID in declaration
 * order and wraps the progress child in PartProgressBarBinding. It throws a NullPointerException
 * naming the first missing ID, and no partial binding is returned.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ScreenshotDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSendByLink;

  @NonNull
  public final AppCompatButton btnSendScreenshot;

  @NonNull
  public final FrameLayout flImagePreviewBlock;

  @NonNull
  public final AppCompatImageView ivScreenshot;

  /**
   * Holds a binding rather than a view; the raw view found under R.id.progress is wrapped before
   * storage.
   */
  @NonNull
  public final PartProgressBarBinding progress;

  private ScreenshotDialogBinding(@NonNull LinearLayoutCompat rootView,
          @NonNull AppCompatButton btnCancel,
          @NonNull AppCompatButton btnSendByLink,
          @NonNull AppCompatButton btnSendScreenshot,
          @NonNull FrameLayout flImagePreviewBlock,
          @NonNull AppCompatImageView ivScreenshot,
          @NonNull PartProgressBarBinding progress) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSendByLink = btnSendByLink;
    this.btnSendScreenshot = btnSendScreenshot;
    this.flImagePreviewBlock = flImagePreviewBlock;
    this.ivScreenshot = ivScreenshot;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenshotDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenshotDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false returns the inflated root rather than parent. attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.screenshot_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenshotDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so at a break it names the view that was not found.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSendByLink;
      AppCompatButton btnSendByLink = ViewBindings.findChildViewById(rootView, id);
      if (btnSendByLink == null) {
        break missingId;
      }

      id = R.id.btnSendScreenshot;
      AppCompatButton btnSendScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (btnSendScreenshot == null) {
        break missingId;
      }

      id = R.id.flImagePreviewBlock;
      FrameLayout flImagePreviewBlock = ViewBindings.findChildViewById(rootView, id);
      if (flImagePreviewBlock == null) {
        break missingId;
      }

      id = R.id.ivScreenshot;
      AppCompatImageView ivScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenshot == null) {
        break missingId;
      }

      id = R.id.progress;
      // This child is looked up as a plain View because it is only passed on to
      // PartProgressBarBinding.bind.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // This call runs only after the null check, so PartProgressBarBinding.bind never receives
      // null from here.
      PartProgressBarBinding binding_progress = PartProgressBarBinding.bind(progress);

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ScreenshotDialogBinding((LinearLayoutCompat) rootView, btnCancel, btnSendByLink,
          btnSendScreenshot, flImagePreviewBlock, ivScreenshot, binding_progress);
    }
    // This is reached only through a break. It turns the failed numeric ID into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
