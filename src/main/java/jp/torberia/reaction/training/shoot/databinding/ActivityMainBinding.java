/*
 * Binds the activity_main layout by inflating it, or by taking an existing root, then looking up
 * eighteen child views by id and holding them in final fields, so callers can reach them without
 * repeated lookups. Both inflate overloads end in bind. bind either returns a fully populated
 * instance or throws, naming the first id it could not find, so a partly filled binding never
 * escapes. Instances are not changed after the private constructor runs.
 */
package jp.torberia.reaction.training.shoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.torberia.reaction.training.shoot.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the view it is given to ConstraintLayout
   * before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final FrameLayout dummyAd;

  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final ImageView gdprBtn;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final TextView hitText;

  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final TextView missText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final ImageView ranking;

  @NonNull
  public final LinearLayout resultFrame;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView scoreTitle;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final ImageView start;

  /**
   * Typed as plain View because bind looks it up without a narrower type, so callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View target;

  @NonNull
  public final TextView time;

  /**
   * Private so that bind is the only way to build an instance, and bind passes a view here only
   * after its lookup returned non-null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull FrameLayout dummyAd,
      @NonNull FrameLayout footer, @NonNull ImageView gdprBtn, @NonNull FrameLayout header,
      @NonNull TextView hitText, @NonNull FrameLayout mainFrame, @NonNull TextView missText,
      @NonNull TextView rankText, @NonNull ImageView ranking, @NonNull LinearLayout resultFrame,
      @NonNull TextView score, @NonNull TextView scoreText, @NonNull TextView scoreTitle,
      @NonNull ImageView setting, @NonNull ImageView start, @NonNull View target,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.dummyAd = dummyAd;
    this.footer = footer;
    this.gdprBtn = gdprBtn;
    this.header = header;
    this.hitText = hitText;
    this.mainFrame = mainFrame;
    this.missText = missText;
    this.rankText = rankText;
    this.ranking = ranking;
    this.resultFrame = resultFrame;
    this.score = score;
    this.scoreText = scoreText;
    this.scoreTitle = scoreTitle;
    this.setting = setting;
    this.start = start;
    this.target = target;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached; the caller must place getRoot() into its own
   * hierarchy.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because a true flag makes inflate return the
    // parent rather than the new layout root, and bind needs that root; parent, when given, still
    // supplies the layout parameters.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order. If footer and time are both absent, id holds R.id.footer
      // when the block is left, and only footer is reported.
      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.dummyAd;
      FrameLayout dummyAd = ViewBindings.findChildViewById(rootView, id);
      if (dummyAd == null) {
        break missingId;
      }

      id = R.id.footer;
      FrameLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.gdprBtn;
      ImageView gdprBtn = ViewBindings.findChildViewById(rootView, id);
      if (gdprBtn == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.hitText;
      TextView hitText = ViewBindings.findChildViewById(rootView, id);
      if (hitText == null) {
        break missingId;
      }

      id = R.id.mainFrame;
      FrameLayout mainFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainFrame == null) {
        break missingId;
      }

      id = R.id.missText;
      TextView missText = ViewBindings.findChildViewById(rootView, id);
      if (missText == null) {
        break missingId;
      }

      id = R.id.rankText;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.ranking;
      ImageView ranking = ViewBindings.findChildViewById(rootView, id);
      if (ranking == null) {
        break missingId;
      }

      id = R.id.resultFrame;
      LinearLayout resultFrame = ViewBindings.findChildViewById(rootView, id);
      if (resultFrame == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.scoreTitle;
      TextView scoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (scoreTitle == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.target;
      View target = ViewBindings.findChildViewById(rootView, id);
      if (target == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, adViewContainer, dummyAd, footer,
          gdprBtn, header, hitText, mainFrame, missText, rankText, ranking, resultFrame, score,
          scoreText, scoreTitle, setting, start, target, time);
    }
    // getResourceName turns the stored int into its package:type/entry form, so the message shows
    // a readable name such as one ending in id/footer rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
