/*
 * Binds a message row layout whose root is a LinearLayout holding an image, a ConstraintLayout, a
 * card and two texts. Each instance keeps these views as final fields, which the private
 * constructor sets once. Both inflate overloads end in bind, which checks the five children in
 * declaration order and builds the object only if all exist. The first missing id is reported in a
 * NullPointerException built from its resource name.
 */
package com.prirarex.rainbowstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.prirarex.rainbowstone.R;

public final class ItemMessageCenterBinding implements ViewBinding {
  /**
   * Unlike the other fields this one is private and is reached through getRoot, which returns the
   * LinearLayout type rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icMsgButton;

  @NonNull
  public final ConstraintLayout mcContainer;

  @NonNull
  public final MaterialCardView mcContent;

  @NonNull
  public final MaterialTextView msgContent;

  @NonNull
  public final MaterialTextView timeText;

  private ItemMessageCenterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icMsgButton, @NonNull ConstraintLayout mcContainer,
      @NonNull MaterialCardView mcContent, @NonNull MaterialTextView msgContent,
      @NonNull MaterialTextView timeText) {
    this.rootView = rootView;
    this.icMsgButton = icMsgButton;
    this.mcContainer = mcContainer;
    this.mcContent = mcContent;
    this.msgContent = msgContent;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below, not by the inflater; the parent given here only
    // supplies layout params. A true attachToParent with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.item_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids are searched in this order: ic_msg_button, mc_container, mc_content, msg_content,
    // time_text. id always holds the id of the view being searched. For example, if the first four
    // are found but time_text is not, the break leaves id as R.id.time_text and only that name
    // reaches the message.
    missingId: {
      id = R.id.ic_msg_button;
      AppCompatImageView icMsgButton = ViewBindings.findChildViewById(rootView, id);
      if (icMsgButton == null) {
        break missingId;
      }

      id = R.id.mc_container;
      ConstraintLayout mcContainer = ViewBindings.findChildViewById(rootView, id);
      if (mcContainer == null) {
        break missingId;
      }

      id = R.id.mc_content;
      MaterialCardView mcContent = ViewBindings.findChildViewById(rootView, id);
      if (mcContent == null) {
        break missingId;
      }

      id = R.id.msg_content;
      MaterialTextView msgContent = ViewBindings.findChildViewById(rootView, id);
      if (msgContent == null) {
        break missingId;
      }

      id = R.id.time_text;
      MaterialTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ItemMessageCenterBinding((LinearLayout) rootView, icMsgButton, mcContainer,
          mcContent, msgContent, timeText);
    }
    // Uses the resources of the passed view to name the missing id. If getResourceName cannot
    // resolve the id, it throws Resources.NotFoundException before the NullPointerException is
    // built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
