/*
 * Gives typed, non-null access to the views of the activity_setting layout so callers skip
 * repeated ID lookups. The inflate overloads build the tree from R.layout.activity_setting,
 * optionally add it to a parent, and always hand the root to bind. bind resolves each child by its
 * R.id and calls the private constructor only when every lookup succeeds; otherwise it throws
 * NullPointerException naming the missing resource. All fields are final and set once, so a
 * binding does not change after bind returns.
 */
package jp.torberia.reaction.training.shoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.torberia.reaction.training.shoot.R;

@SuppressWarnings("all")
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final FrameLayout dummyAd;

  @NonNull
  public final ImageView saveNameBtn;

  @NonNull
  public final TextView todayScore1;

  @NonNull
  public final TextView todayScore2;

  @NonNull
  public final TextView todayScore3;

  @NonNull
  public final TextView todayScoreTitle;

  @NonNull
  public final TextView todayScoreTitle1;

  @NonNull
  public final TextView todayScoreTitle2;

  @NonNull
  public final TextView todayScoreTitle3;

  @NonNull
  public final TextView topScore1;

  @NonNull
  public final TextView topScore2;

  @NonNull
  public final TextView topScore3;

  @NonNull
  public final TextView topScoreTitle;

  @NonNull
  public final TextView topScoreTitle1;

  @NonNull
  public final TextView topScoreTitle2;

  @NonNull
  public final TextView topScoreTitle3;

  @NonNull
  public final EditText userNameEdit;

  @NonNull
  public final TextView userNameTitle;

  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull FrameLayout dummyAd,
      @NonNull ImageView saveNameBtn, @NonNull TextView todayScore1, @NonNull TextView todayScore2,
      @NonNull TextView todayScore3, @NonNull TextView todayScoreTitle,
      @NonNull TextView todayScoreTitle1, @NonNull TextView todayScoreTitle2,
      @NonNull TextView todayScoreTitle3, @NonNull TextView topScore1, @NonNull TextView topScore2,
      @NonNull TextView topScore3, @NonNull TextView topScoreTitle,
      @NonNull TextView topScoreTitle1, @NonNull TextView topScoreTitle2,
      @NonNull TextView topScoreTitle3, @NonNull EditText userNameEdit,
      @NonNull TextView userNameTitle) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.dummyAd = dummyAd;
    this.saveNameBtn = saveNameBtn;
    this.todayScore1 = todayScore1;
    this.todayScore2 = todayScore2;
    this.todayScore3 = todayScore3;
    this.todayScoreTitle = todayScoreTitle;
    this.todayScoreTitle1 = todayScoreTitle1;
    this.todayScoreTitle2 = todayScoreTitle2;
    this.todayScoreTitle3 = todayScoreTitle3;
    this.topScore1 = topScore1;
    this.topScore2 = topScore2;
    this.topScore3 = topScore3;
    this.topScoreTitle = topScoreTitle;
    this.topScoreTitle1 = topScoreTitle1;
    this.topScoreTitle2 = topScoreTitle2;
    this.topScoreTitle3 = topScoreTitle3;
    this.userNameEdit = userNameEdit;
    this.userNameTitle = userNameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Satisfies ViewBinding by returning the root captured in bind rather than looking anything up
    // again.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches (false) but still receives parent so it can build matching
    // LayoutParams; attaching happens by hand below. If attachToParent is true while parent is
    // null, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so a missing view fails the same way in both
    // paths.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break the error can name exactly which
    // view was absent.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor call and falling
    // through to the throw below.
    missingId: {
      id = R.id.adViewContainer;
      // findChildViewById searches the descendants of rootView and returns null when nothing has
      // the ID. Lookups run in a fixed order, so if both dummyAd and userNameEdit were absent,
      // only dummyAd would be reported.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.dummyAd;
      FrameLayout dummyAd = ViewBindings.findChildViewById(rootView, id);
      if (dummyAd == null) {
        break missingId;
      }

      id = R.id.saveNameBtn;
      ImageView saveNameBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveNameBtn == null) {
        break missingId;
      }

      id = R.id.todayScore1;
      TextView todayScore1 = ViewBindings.findChildViewById(rootView, id);
      if (todayScore1 == null) {
        break missingId;
      }

      id = R.id.todayScore2;
      TextView todayScore2 = ViewBindings.findChildViewById(rootView, id);
      if (todayScore2 == null) {
        break missingId;
      }

      id = R.id.todayScore3;
      TextView todayScore3 = ViewBindings.findChildViewById(rootView, id);
      if (todayScore3 == null) {
        break missingId;
      }

      id = R.id.todayScoreTitle;
      TextView todayScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (todayScoreTitle == null) {
        break missingId;
      }

      id = R.id.todayScoreTitle1;
      TextView todayScoreTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (todayScoreTitle1 == null) {
        break missingId;
      }

      id = R.id.todayScoreTitle2;
      TextView todayScoreTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (todayScoreTitle2 == null) {
        break missingId;
      }

      id = R.id.todayScoreTitle3;
      TextView todayScoreTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (todayScoreTitle3 == null) {
        break missingId;
      }

      id = R.id.topScore1;
      TextView topScore1 = ViewBindings.findChildViewById(rootView, id);
      if (topScore1 == null) {
        break missingId;
      }

      id = R.id.topScore2;
      TextView topScore2 = ViewBindings.findChildViewById(rootView, id);
      if (topScore2 == null) {
        break missingId;
      }

      id = R.id.topScore3;
      TextView topScore3 = ViewBindings.findChildViewById(rootView, id);
      if (topScore3 == null) {
        break missingId;
      }

      id = R.id.topScoreTitle;
      TextView topScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (topScoreTitle == null) {
        break missingId;
      }

      id = R.id.topScoreTitle1;
      TextView topScoreTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (topScoreTitle1 == null) {
        break missingId;
      }

      id = R.id.topScoreTitle2;
      TextView topScoreTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (topScoreTitle2 == null) {
        break missingId;
      }

      id = R.id.topScoreTitle3;
      TextView topScoreTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (topScoreTitle3 == null) {
        break missingId;
      }

      id = R.id.userNameEdit;
      // If this ID belongs to a view that is not an EditText, the assignment fails with
      // ClassCastException rather than the missing-ID error.
      EditText userNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (userNameEdit == null) {
        break missingId;
      }

      id = R.id.userNameTitle;
      TextView userNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (userNameTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all child lookups have passed.
      return new ActivitySettingBinding((ConstraintLayout) rootView, adViewContainer, dummyAd,
          saveNameBtn, todayScore1, todayScore2, todayScore3, todayScoreTitle, todayScoreTitle1,
          todayScoreTitle2, todayScoreTitle3, topScore1, topScore2, topScore3, topScoreTitle,
          topScoreTitle1, topScoreTitle2, topScoreTitle3, userNameEdit, userNameTitle);
    }
    // getResourceName yields the full "package:type/entry" name, so the message reads like
    // "Missing required view with ID: package:id/dummyAd".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
