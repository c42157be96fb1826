/*
 * Shows a list of staticsModel rows in a RecyclerView. onCreateViewHolder inflates the statics
 * layout into a staticsViewHolder, and onBindViewHolder copies one model's strings into that row's
 * views by synthetic id. The adapter reads the list it was given directly, so later changes appear
 * only after the RecyclerView is notified.
 */
package com.welveza.tab.statics

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welveza.tab.FragmentThree
import com.welveza.tab.R

import kotlinx.android.synthetic.main.statics.view.*

class staticsAdapter(val list: MutableList<staticsModel>, val fragment : FragmentThree)
    : RecyclerView.Adapter<staticsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): staticsViewHolder {
       // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
       // still lets the layout's params resolve.
       val view = LayoutInflater.from(parent.context).inflate(R.layout.statics,parent,false)
        return staticsViewHolder(view)
    }

    override fun getItemCount(): Int {

       return list.size

    }

    // Every field is overwritten on each bind, since a recycled holder still shows the previous
    // row's text.
    override fun onBindViewHolder(holder: staticsViewHolder, position: Int) {

        holder.containerView.number1.text = list[position].number
        holder.containerView.textView7963.text = list[position].year63
        holder.containerView.textView7962.text = list[position].year62
        holder.containerView.textView7961.text = list[position].year61
        holder.containerView.textView7960.text = list[position].year60
        holder.containerView.textView7959.text = list[position].year59
        holder.containerView.textView7958.text = list[position].year58
        holder.containerView.textView7957.text = list[position].year57
        holder.containerView.textView7956.text = list[position].year56
        holder.containerView.textView7955.text = list[position].year55
        holder.containerView.textView7954.text = list[position].year54
        holder.containerView.textView7953.text = list[position].year53
        holder.containerView.Total79.text =list[position].Total

    }
}
