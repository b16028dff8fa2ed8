/*
 * Binds the views of the content_detail layout: five action containers with their icons, cards and
 * labels, a RecyclerView, heading and description texts, and an embedded title bar wrapped in its
 * own TitleBarBinding. Callers either inflate, which creates the layout and then runs bind on its
 * root, or call bind on a view tree they already have. bind resolves each required id in a fixed
 * order and throws on the first one that is missing, so a returned instance has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.prirarex.rainbowstone.R;

/**
 * The fields are final and set only in the constructor, so an instance stays tied to one view
 * tree. Binding a different tree needs a new instance.
 */
public final class ContentDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clActionFifth;

  @NonNull
  public final ConstraintLayout clActionFirst;

  @NonNull
  public final ConstraintLayout clActionForth;

  @NonNull
  public final ConstraintLayout clActionSecond;

  @NonNull
  public final ConstraintLayout clActionThird;

  @NonNull
  public final AppCompatImageView iconFifth;

  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconForth;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final MaterialCardView cardFifth;

  @NonNull
  public final MaterialCardView cardForth;

  @NonNull
  public final MaterialCardView cardSecond;

  @NonNull
  public final MaterialCardView cardThird;

  @NonNull
  public final MaterialTextView txtActionFifth;

  @NonNull
  public final MaterialTextView txtActionFirst;

  @NonNull
  public final MaterialTextView txtActionForth;

  @NonNull
  public final MaterialTextView txtActionSecond;

  @NonNull
  public final MaterialTextView txtActionThird;

  /**
   * Looked up with the id list rather than an id matching the field name.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final MaterialTextView txtDescription;

  @NonNull
  public final MaterialTextView txtHeading;

  /**
   * Not a view but a nested binding, which bind creates from the child with id title.
   */
  @NonNull
  public final TitleBarBinding title;

  /**
   * The constructor does no lookups or checks. bind supplies its arguments only after every lookup
   * has succeeded, and a direct caller has to uphold the same non-null guarantee the annotations
   * declare.
   */
  public ContentDetailBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout clActionFifth,
      @NonNull final ConstraintLayout clActionFirst, @NonNull final ConstraintLayout clActionForth,
      @NonNull final ConstraintLayout clActionSecond,
      @NonNull final ConstraintLayout clActionThird,
      @NonNull final AppCompatImageView iconFifth, @NonNull final AppCompatImageView iconFirst,
      @NonNull final AppCompatImageView iconForth, @NonNull final AppCompatImageView iconSecond,
      @NonNull final MaterialCardView cardFifth, @NonNull final MaterialCardView cardForth,
      @NonNull final MaterialCardView cardSecond, @NonNull final MaterialCardView cardThird,
      @NonNull final MaterialTextView txtActionFifth,
      @NonNull final MaterialTextView txtActionFirst,
      @NonNull final MaterialTextView txtActionForth,
      @NonNull final MaterialTextView txtActionSecond,
      @NonNull final MaterialTextView txtActionThird, @NonNull final RecyclerView listView,
      @NonNull final MaterialTextView txtDescription,
      @NonNull final MaterialTextView txtHeading, @NonNull final TitleBarBinding title) {
    this.rootView = rootView;
    this.clActionFifth = clActionFifth;
    this.clActionFirst = clActionFirst;
    this.clActionForth = clActionForth;
    this.clActionSecond = clActionSecond;
    this.clActionThird = clActionThird;
    this.iconFifth = iconFifth;
    this.iconFirst = iconFirst;
    this.iconForth = iconForth;
    this.iconSecond = iconSecond;
    this.cardFifth = cardFifth;
    this.cardForth = cardForth;
    this.cardSecond = cardSecond;
    this.cardThird = cardThird;
    this.txtActionFifth = txtActionFifth;
    this.txtActionFirst = txtActionFirst;
    this.txtActionForth = txtActionForth;
    this.txtActionSecond = txtActionSecond;
    this.txtActionThird = txtActionThird;
    this.listView = listView;
    this.txtDescription = txtDescription;
    this.txtHeading = txtHeading;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast to ConstraintLayout; this is the view a caller attaches to
    // show the layout.
    return rootView;
  }

  @NonNull
  public static ContentDetailBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent and no attachment, the root's own layout_ attributes are not turned into
    // layout params, and the caller has to attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDetailBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // false is passed even when attachToParent is true, so the inflater returns the new layout's
    // root rather than the parent. Passing parent still lets layout params be built for the root,
    // and the add is done on the next lines instead.
    final View root = inflater.inflate(R.layout.content_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent has to be non-null. The root is added as a child of
      // parent before bind runs.
      parent.addView(root);
    }
    // Binding runs on the inflated root, so a layout that lacks one of the ids fails here with the
    // NullPointerException from bind.
    return bind(root);
  }

  @NonNull
  public static ContentDetailBinding bind(@NonNull final View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.clActionFifth;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view of another class under this id throws ClassCastException rather than
      // breaking out of the block.
      final ConstraintLayout clActionFifth = ViewBindings.findChildViewById(rootView, id);
      if (clActionFifth == null) {
        break missingId;
      }

      id = R.id.clActionFirst;
      final ConstraintLayout clActionFirst = ViewBindings.findChildViewById(rootView, id);
      if (clActionFirst == null) {
        break missingId;
      }

      id = R.id.clActionForth;
      final ConstraintLayout clActionForth = ViewBindings.findChildViewById(rootView, id);
      if (clActionForth == null) {
        break missingId;
      }

      id = R.id.clActionSecond;
      final ConstraintLayout clActionSecond = ViewBindings.findChildViewById(rootView, id);
      if (clActionSecond == null) {
        break missingId;
      }

      id = R.id.clActionThird;
      final ConstraintLayout clActionThird = ViewBindings.findChildViewById(rootView, id);
      if (clActionThird == null) {
        break missingId;
      }

      id = R.id.iconFifth;
      final AppCompatImageView iconFifth = ViewBindings.findChildViewById(rootView, id);
      if (iconFifth == null) {
        break missingId;
      }

      id = R.id.iconFirst;
      final AppCompatImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.iconForth;
      final AppCompatImageView iconForth = ViewBindings.findChildViewById(rootView, id);
      if (iconForth == null) {
        break missingId;
      }

      id = R.id.iconSecond;
      final AppCompatImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.cardFifth;
      final MaterialCardView cardFifth = ViewBindings.findChildViewById(rootView, id);
      if (cardFifth == null) {
        break missingId;
      }

      id = R.id.cardForth;
      final MaterialCardView cardForth = ViewBindings.findChildViewById(rootView, id);
      if (cardForth == null) {
        break missingId;
      }

      id = R.id.cardSecond;
      final MaterialCardView cardSecond = ViewBindings.findChildViewById(rootView, id);
      if (cardSecond == null) {
        break missingId;
      }

      id = R.id.cardThird;
      final MaterialCardView cardThird = ViewBindings.findChildViewById(rootView, id);
      if (cardThird == null) {
        break missingId;
      }

      id = R.id.txtActionFifth;
      final MaterialTextView txtActionFifth = ViewBindings.findChildViewById(rootView, id);
      if (txtActionFifth == null) {
        break missingId;
      }

      id = R.id.txtActionFirst;
      final MaterialTextView txtActionFirst = ViewBindings.findChildViewById(rootView, id);
      if (txtActionFirst == null) {
        break missingId;
      }

      id = R.id.txtActionForth;
      final MaterialTextView txtActionForth = ViewBindings.findChildViewById(rootView, id);
      if (txtActionForth == null) {
        break missingId;
      }

      id = R.id.txtActionSecond;
      final MaterialTextView txtActionSecond = ViewBindings.findChildViewById(rootView, id);
      if (txtActionSecond == null) {
        break missingId;
      }

      id = R.id.txtActionThird;
      final MaterialTextView txtActionThird = ViewBindings.findChildViewById(rootView, id);
      if (txtActionThird == null) {
        break missingId;
      }

      id = R.id.list;
      final RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      final MaterialTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtHeading;
      final MaterialTextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View because it is passed on to TitleBarBinding.bind rather than stored
      // directly.
      final View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // TitleBarBinding.bind runs only after the title child is found. Whatever it throws passes
      // straight out of this method, outside the missingId path.
      final TitleBarBinding binding_title = TitleBarBinding.bind(title);

      // Reached only after all twenty-two lookups succeed; the cast requires rootView itself to be
      // a ConstraintLayout.
      return new ContentDetailBinding((ConstraintLayout) rootView, clActionFifth, clActionFirst,
          clActionForth, clActionSecond, clActionThird, iconFifth, iconFirst, iconForth,
          iconSecond, cardFifth, cardForth, cardSecond, cardThird, txtActionFifth, txtActionFirst,
          txtActionForth, txtActionSecond, txtActionThird, listView, txtDescription, txtHeading,
          binding_title);
    }
    // id is the first lookup that failed. For example, a missing iconFirst is reported as
    // "com.prirarex.rainbowstone:id/iconFirst", and nothing after it is checked.
    final String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/entry form, so the message names the id rather than
    // its integer value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
