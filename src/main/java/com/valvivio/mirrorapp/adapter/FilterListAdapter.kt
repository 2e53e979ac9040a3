/*
 * Shows a list of camera filters as thumbnail rows in a RecyclerView and reports which one the
 * user tapped. Each holder gets a freshly inflated row binding. Each bind sets the thumbnail from
 * thumbId and installs a click listener that passes the filter and its position to the callback
 * given at construction.
 */
package com.valvivio.mirrorapp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valvivio.mirrorapp.databinding.AdapterItemFilterBinding
import com.valvivio.mirrorapp.model.CamFilter

class FilterListAdapter(private val filters: ArrayList<CamFilter>, val listener: (CamFilter, Int) -> Unit) :
    RecyclerView.Adapter<FilterListAdapter.CamFilterHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CamFilterHolder {
        val binding = AdapterItemFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CamFilterHolder(binding)
    }

    override fun onBindViewHolder(holder: CamFilterHolder, position: Int) {
        return holder.bind(filters[position], position, listener)

    }


    override fun getItemCount() = filters.size


    class CamFilterHolder(private val itemBinding: AdapterItemFilterBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(camFilter: CamFilter, position:Int, listener: (CamFilter, Int) -> Unit) {
            itemBinding.root.setOnClickListener{
                // The position is the one captured at bind time, not looked up again when the tap
                // happens.
                listener(camFilter, position)
            }
            itemBinding.filterImage.setImageResource(camFilter.thumbId)
        }


        fun  showTotalDuration(totalTime: Int, tvTotalDuration: TextView)  {

            // Integer division drops the leftover seconds, so 125 shows as 2:00.
            tvTotalDuration.text = "${totalTime / 60}:00"
        }
    }

}
