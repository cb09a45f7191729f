/*
 * Adapts a list of NameModel rows to a RecyclerView. onCreateViewHolder inflates item_name, the
 * ViewHolder finds its four TextViews once, and onBindViewHolder copies the four fields of the row
 * at each position into them.
 */
package com.example.umar

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/**
 * Shows each NameModel of the list as an item_name row.
 */
class RecyclerAdapter(private val activity: Activity, private val list: ArrayList<NameModel>) :
    RecyclerView.Adapter<RecyclerAdapter.ViewHolder>() {

    /**
     * Finding the TextViews here, once per inflated row, spares a lookup on every rebind.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_name)
        val arabicName: TextView = view.findViewById(R.id.tv_arabic)
        val text: TextView = view.findViewById(R.id.tv_text)
        val meaning: TextView = view.findViewById(R.id.tv_meaning)
    }

    /**
     * attachToRoot is false because the RecyclerView adds the row itself; the parent still
     * supplies the layout parameters.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_name, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.name.text = item.name
        holder.arabicName.text = item.arabicName
        holder.text.text = item.text
        holder.meaning.text = item.meaning
    }

    override fun getItemCount() = list.size
}
