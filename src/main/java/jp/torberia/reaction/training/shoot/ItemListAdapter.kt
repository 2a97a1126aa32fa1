/*
 * Binds a list of ranking rows to RecyclerView items. Each row's rank, name and score are put into
 * three TextViews of the inflated item layout.
 */
package jp.torberia.reaction.training.shoot

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class ItemListAdapter(): RecyclerView.Adapter<ItemListAdapter.ViewHolder>() {
  /**
   * Assigning a new list does not refresh the view by itself, so a notify call is still needed.
   */
  var listItems: List<ListElement> = ArrayList()
  /**
   * Holds only the most recently inflated row.
   */
  private lateinit var myView: View

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    myView = LayoutInflater.from(parent.context).inflate(R.layout.recyclerview_item, parent, false)
    return ViewHolder(myView)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.setUp(listItems[position])
  }

  override fun getItemCount(): Int {
    return listItems.size
  }


  class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun setUp(listElement: ListElement) {
      itemView.findViewById<TextView>(R.id.rankText).text = listElement.rank
      itemView.findViewById<TextView>(R.id.nameText).text = listElement.name
      // The Long score is converted to text. The uuid field is never displayed.
      itemView.findViewById<TextView>(R.id.scoreText).text = listElement.score.toString()
    }
  }
}
