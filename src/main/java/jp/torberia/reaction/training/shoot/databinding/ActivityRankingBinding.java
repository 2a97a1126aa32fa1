/*
 * Binds the activity_ranking layout by inflating it, or by taking an existing root, then finding
 * thirteen child views by id, including two RecyclerViews, and keeping them in final fields. The
 * two inflate overloads lead into bind. bind returns a complete instance only when every lookup
 * succeeds; otherwise it throws with the resource name of the first missing id. After
 * construction, the fields are not reassigned.
 */
package jp.torberia.reaction.training.shoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.torberia.reaction.training.shoot.R;

public final class ActivityRankingBinding implements ViewBinding {
  /**
   * Root of the layout, handed out by getRoot; bind casts its argument to ConstraintLayout before
   * it lands here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final FrameLayout dummyAd;

  @NonNull
  public final LinearLayout header;

  /**
   * line1 and line2 are bound as plain View, with no narrower type asked of the lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * Only the reference is bound here; this class sets no adapter or layout manager on either
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView monthRecyclerView;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView myName;

  @NonNull
  public final TextView myRank;

  @NonNull
  public final TextView myScore;

  @NonNull
  public final LinearLayout playingText;

  @NonNull
  public final RecyclerView todayRecyclerView;

  @NonNull
  public final TextView todayText;

  /**
   * Private, so instances come only from bind, which calls it after all thirteen views were found.
   */
  private ActivityRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull FrameLayout dummyAd,
      @NonNull LinearLayout header, @NonNull View line1, @NonNull View line2,
      @NonNull RecyclerView monthRecyclerView, @NonNull TextView monthText,
      @NonNull TextView myName, @NonNull TextView myRank, @NonNull TextView myScore,
      @NonNull LinearLayout playingText, @NonNull RecyclerView todayRecyclerView,
      @NonNull TextView todayText) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.dummyAd = dummyAd;
    this.header = header;
    this.line1 = line1;
    this.line2 = line2;
    this.monthRecyclerView = monthRecyclerView;
    this.monthText = monthText;
    this.myName = myName;
    this.myRank = myRank;
    this.myScore = myScore;
    this.playingText = playingText;
    this.todayRecyclerView = todayRecyclerView;
    this.todayText = todayText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and does not attach, leaving the caller to put getRoot() into a
   * hierarchy.
   */
  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, since true would make inflate return
    // the parent instead of the layout root that bind needs; a given parent still provides the
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_ranking, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Each lookup overwrites id before it runs. If, for example, myName and todayText are both
      // missing, the block is left at myName, and only that id is reported.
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

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.monthRecyclerView;
      RecyclerView monthRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (monthRecyclerView == null) {
        break missingId;
      }

      id = R.id.monthText;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.myName;
      TextView myName = ViewBindings.findChildViewById(rootView, id);
      if (myName == null) {
        break missingId;
      }

      id = R.id.myRank;
      TextView myRank = ViewBindings.findChildViewById(rootView, id);
      if (myRank == null) {
        break missingId;
      }

      id = R.id.myScore;
      TextView myScore = ViewBindings.findChildViewById(rootView, id);
      if (myScore == null) {
        break missingId;
      }

      id = R.id.playingText;
      LinearLayout playingText = ViewBindings.findChildViewById(rootView, id);
      if (playingText == null) {
        break missingId;
      }

      id = R.id.todayRecyclerView;
      RecyclerView todayRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (todayRecyclerView == null) {
        break missingId;
      }

      id = R.id.todayText;
      TextView todayText = ViewBindings.findChildViewById(rootView, id);
      if (todayText == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ActivityRankingBinding((ConstraintLayout) rootView, adViewContainer, dummyAd,
          header, line1, line2, monthRecyclerView, monthText, myName, myRank, myScore, playingText,
          todayRecyclerView, todayText);
    }
    // The int id is turned into its package:type/entry resource name, so the error shows a
    // readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
