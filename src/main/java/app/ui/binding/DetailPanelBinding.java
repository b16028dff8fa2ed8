/*
 * Inflates the layout activity_bike_test and binds its views into public final fields. Two of
 * those fields are nested bindings, built by BannerBinding2.bind and TitleBarBinding.bind on the
 * views with ids activity_bike_no_data and title. inflate creates the tree and delegates to bind.
 * bind looks up each id in a fixed order and throws at the first one missing; when all are found
 * it passes them to the constructor. Callers read the fields directly, and getRoot exposes the
 * root for setContentView or a parent container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirarex.rainbowstone.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.prirarex.rainbowstone.widgets.FlowLayoutView;

public final class DetailPanelBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final MaterialButton actionButton;

  public final FlowLayoutView flowLayout;

  /**
   * A nested binding made from the view with id activity_bike_no_data, not a raw view.
   */
  public final BannerBinding2 sectionHeader;

  /**
   * The ConstraintLayout with id activity_bike_no_data_view.
   */
  public final ConstraintLayout leftPanel;

  /**
   * The ConstraintLayout with id activity_bike_result.
   */
  public final ConstraintLayout rightPanel;

  public final MaterialButton secondaryButton;

  public final AppCompatTextView label;

  public final ConstraintLayout container;

  public final AppCompatImageView icon;

  public final AppCompatTextView primaryText;

  public final AppCompatTextView secondaryText;

  public final AppCompatTextView valueText;

  public final AppCompatTextView detailText;

  /**
   * The MaterialCardView with id activity_bike_result_view.
   */
  public final MaterialCardView card;

  public final AppCompatImageView cardIcon;

  public final AppCompatTextView cardText;

  /**
   * The ConstraintLayout with id activity_bike_test_record_view.
   */
  public final ConstraintLayout footer;

  /**
   * A nested binding made from the view with id title.
   */
  public final TitleBarBinding titleBar;

  /**
   * Assigns each argument to the field of the same position with no checks, so a direct caller
   * must supply non-null views that belong to the same tree.
   */
  public DetailPanelBinding(ConstraintLayout root, MaterialButton actionButton,
      FlowLayoutView flowLayout, BannerBinding2 sectionHeader,
      ConstraintLayout leftPanel, ConstraintLayout rightPanel,
      MaterialButton secondaryButton, AppCompatTextView label,
      ConstraintLayout container, AppCompatImageView icon,
      AppCompatTextView primaryText, AppCompatTextView secondaryText,
      AppCompatTextView valueText, AppCompatTextView detailText,
      MaterialCardView card, AppCompatImageView cardIcon, AppCompatTextView cardText,
      ConstraintLayout footer, TitleBarBinding titleBar) {
    this.root = root;
    this.actionButton = actionButton;
    this.flowLayout = flowLayout;
    this.sectionHeader = sectionHeader;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.secondaryButton = secondaryButton;
    this.label = label;
    this.container = container;
    this.icon = icon;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.valueText = valueText;
    this.detailText = detailText;
    this.card = card;
    this.cardIcon = cardIcon;
    this.cardText = cardText;
    this.footer = footer;
    this.titleBar = titleBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Uses no parent, so the inflater creates no layout params from a container and the root is not
   * attached anywhere.
   */
  public static DetailPanelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DetailPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the root returned by
    // inflate equal to the layout's root, so bind always gets that view.
    View root = inflater.inflate(R.layout.activity_bike_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DetailPanelBinding bind(View rootView) {
    // The first lookup that finds no view leaves its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so only the earliest missing id is reported. For example, if
      // both activity_bike_flowlayout and title are absent, the exception names
      // activity_bike_flowlayout, because it is checked second.
      id = R.id.activity_bike_action;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.activity_bike_flowlayout;
      FlowLayoutView flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.activity_bike_no_data;
      // Typed as View because it is used only to build the nested binding below.
      View sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws propagates before
      // they are tried.
      BannerBinding2 binding_sectionHeader = BannerBinding2.bind(sectionHeader);

      id = R.id.activity_bike_no_data_view;
      ConstraintLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.activity_bike_result;
      ConstraintLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.activity_bike_result_action;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.activity_bike_result_action_text;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.activity_bike_result_action_view;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.activity_bike_result_imege;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.activity_bike_result_status;
      AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.activity_bike_result_status_name;
      AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.activity_bike_result_time;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.activity_bike_result_time_name;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.activity_bike_result_view;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.activity_bike_test_record_image;
      AppCompatImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.activity_bike_test_record_text;
      AppCompatTextView cardText = ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }

      id = R.id.activity_bike_test_record_view;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The nested title binding is the last lookup; if it is absent, every earlier id was found.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(title);

      // The cast needs the inflated root element to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new DetailPanelBinding((ConstraintLayout) rootView, actionButton, flowLayout,
          binding_sectionHeader, leftPanel, rightPanel, secondaryButton, label, container, icon,
          primaryText, secondaryText, valueText, detailText, card, cardIcon, cardText, footer,
          binding_titleBar);
    }
    // Converting id to its resource name makes the message show a readable id name instead of an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
