/*
 * Gives typed access to the recyclerview_item layout: inflate builds it and optionally adds it to
 * a parent, then bind resolves nameText, rankText and scoreText by ID. A failed lookup throws
 * NullPointerException naming the first missing view in that order. The LinearLayout field is not
 * looked up; it holds the same root object that getRoot returns.
 */
package jp.torberia.reaction.training.shoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.torberia.reaction.training.shoot.R;

@SuppressWarnings("all")
public final class RecyclerviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout LinearLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView scoreText;

  private RecyclerviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout LinearLayout, @NonNull TextView nameText,
      @NonNull TextView rankText, @NonNull TextView scoreText) {
    this.rootView = rootView;
    this.LinearLayout = LinearLayout;
    this.nameText = nameText;
    this.rankText = rankText;
    this.scoreText = scoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for LayoutParams; attaching is done by hand, and a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.recyclerview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block and reaches the throw, leaving id set to the view
    // that was absent.
    missingId: {
      // No lookup and no null check are needed, because this is the root itself; a root that is
      // not a ConstraintLayout fails here with ClassCastException before any child is searched.
      ConstraintLayout LinearLayout = (ConstraintLayout) rootView;

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.rankText;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      return new RecyclerviewItemBinding((ConstraintLayout) rootView, LinearLayout, nameText,
          rankText, scoreText);
    }
    // The resource name is taken from the id of the last lookup that was tried, so the message
    // names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
