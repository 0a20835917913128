/*
 * Gives typed access to the fragment_link_viewer layout, whose FrameLayout root holds a loader
 * background FrameLayout, a LottieAnimationView, a PDFView and a WebView. The inflate overloads
 * produce the root view and delegate to bind. bind resolves the four children in a fixed order and
 * builds the binding only when none is missing, otherwise it throws with the first missing ID.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.github.barteksc.pdfviewer.PDFView;

import kz.dalbera.R;

public final class FragmentLinkViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLoaderBackgroundArea;

  @NonNull
  public final LottieAnimationView lavLoaderMyTour;

  @NonNull
  public final PDFView pdfViewer;

  @NonNull
  public final WebView wvLink;

  private FragmentLinkViewerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flLoaderBackgroundArea,
      @NonNull LottieAnimationView lavLoaderMyTour, @NonNull PDFView pdfViewer,
      @NonNull WebView wvLink) {
    this.rootView = rootView;
    this.flLoaderBackgroundArea = flLoaderBackgroundArea;
    this.lavLoaderMyTour = lavLoaderMyTour;
    this.pdfViewer = pdfViewer;
    this.wvLink = wvLink;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflation never attaches by itself; the only
    // attachment is the addView call below.
    View root = inflater.inflate(R.layout.fragment_link_viewer, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkViewerBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path; id holds the most
    // recent ID tried, for example R.id.pdfViewer when the PDFView is absent but the first two
    // views were found.
    missingId: {
      id = R.id.flLoaderBackgroundArea;
      FrameLayout flLoaderBackgroundArea = ViewBindings.findChildViewById(rootView, id);
      if (flLoaderBackgroundArea == null) {
        break missingId;
      }

      id = R.id.lavLoaderMyTour;
      // The generic lookup casts its result to the declared type, so a view under this ID that is
      // not a LottieAnimationView throws ClassCastException.
      LottieAnimationView lavLoaderMyTour = ViewBindings.findChildViewById(rootView, id);
      if (lavLoaderMyTour == null) {
        break missingId;
      }

      id = R.id.pdfViewer;
      PDFView pdfViewer = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewer == null) {
        break missingId;
      }

      id = R.id.wvLink;
      WebView wvLink = ViewBindings.findChildViewById(rootView, id);
      if (wvLink == null) {
        break missingId;
      }

      // Casting to FrameLayout matches the type getRoot returns; a root of another type throws
      // ClassCastException here.
      return new FragmentLinkViewerBinding((FrameLayout) rootView, flLoaderBackgroundArea,
          lavLoaderMyTour, pdfViewer, wvLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
