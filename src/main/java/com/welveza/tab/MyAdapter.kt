/*
 * Binds each FragmentOne.Item to a row of new_list_item, with the prize label in prize_name and
 * the number in tv_title; the row count is the list's current size.
 */
package com.welveza.tab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.new_list_item.view.*

class MyAdapter(val items: ArrayList<FragmentOne.Item>, val fragment: FragmentOne): RecyclerView.Adapter<MyAdapter.ViewHolder>(){

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int {
        return items.size
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.new_list_item, parent, false)

        return ViewHolder(view)    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The synthetic lookup searches itemView on every bind, since ViewHolder caches nothing;
        // the ?. skips a field whose view is missing.
        holder.itemView.prize_name?.text = items.get(position).prize
        holder.itemView.tv_title?.text = items.get(position).number


    }
}
