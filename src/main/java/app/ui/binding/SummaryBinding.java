/*
 * Inflates the layout activity_device_info and binds four row containers, nine text views and a
 * nested title binding into public final fields. inflate creates the tree and delegates to bind.
 * bind looks up the ids in a fixed order, throws at the first one that is missing, and builds the
 * title binding from the view with id title. The numbered field names follow lookup order, not any
 * meaning of the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirarex.rainbowstone.R;
import com.google.android.material.textview.MaterialTextView;

public final class SummaryBinding implements ViewBinding {
  public final ConstraintLayout root;

  /**
   * The ConstraintLayout with id cl_id.
   */
  public final ConstraintLayout row1;

  /**
   * The ConstraintLayout with id cl_mac.
   */
  public final ConstraintLayout row2;

  /**
   * The ConstraintLayout with id cl_sn.
   */
  public final ConstraintLayout row3;

  /**
   * The ConstraintLayout with id cl_timezone.
   */
  public final ConstraintLayout row4;

  /**
   * label1 to label9 hold, in order, the views with ids mtv_copy_id, mtv_id, mtv_id_title,
   * mtv_mac, mtv_mac_title, mtv_n_title, mtv_sn, mtv_timezone and mtv_timezone_title.
   */
  public final MaterialTextView label1;

  public final MaterialTextView label2;

  public final MaterialTextView label3;

  public final MaterialTextView label4;

  public final MaterialTextView label5;

  public final MaterialTextView label6;

  public final MaterialTextView label7;

  public final MaterialTextView label8;

  public final MaterialTextView label9;

  /**
   * A nested binding made from the view with id title.
   */
  public final TitleBarBinding titleBar;

  /**
   * Arguments map to fields by position with no checks, so passing views in the wrong order
   * silently swaps fields.
   */
  public SummaryBinding(ConstraintLayout root, ConstraintLayout row1,
      ConstraintLayout row2, ConstraintLayout row3, ConstraintLayout row4,
      MaterialTextView label1, MaterialTextView label2, MaterialTextView label3,
      MaterialTextView label4, MaterialTextView label5, MaterialTextView label6,
      MaterialTextView label7, MaterialTextView label8, MaterialTextView label9,
      TitleBarBinding titleBar) {
    this.root = root;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.titleBar = titleBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Uses no parent and no attachment, so the root gets no container layout params.
   */
  public static SummaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SummaryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SummaryBinding bind(View rootView) {
    // The first lookup that finds no view leaves its id for the error message.
    int id;
    missingId: {
      // With thirteen views and one nested binding checked in sequence, only the first missing id
      // is reported. For example, if mtv_sn and title are both missing, the message names mtv_sn.
      id = R.id.cl_id;
      ConstraintLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.cl_mac;
      ConstraintLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.cl_sn;
      ConstraintLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.cl_timezone;
      ConstraintLayout row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      // From here the nine text lookups fill label1 through label9 in the same order as the
      // fields.
      id = R.id.mtv_copy_id;
      MaterialTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.mtv_id;
      MaterialTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.mtv_id_title;
      MaterialTextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.mtv_mac;
      MaterialTextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.mtv_mac_title;
      MaterialTextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.mtv_n_title;
      MaterialTextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.mtv_sn;
      MaterialTextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.mtv_timezone;
      MaterialTextView label8 = ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.mtv_timezone_title;
      MaterialTextView label9 = ViewBindings.findChildViewById(rootView, id);
      if (label9 == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested bind is the last step before construction, so every id above has already been
      // found.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(title);

      // The cast requires a ConstraintLayout root; label order here must match the constructor's
      // parameter order.
      return new SummaryBinding((ConstraintLayout) rootView, row1, row2, row3, row4, label1, label2,
          label3, label4, label5, label6, label7, label8, label9, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
