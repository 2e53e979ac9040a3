/*
 * Shows camera frames as thumbnail rows in a RecyclerView and gates selection on the premium flag
 * read from the shared MirrorApp.appPref. Each bind sets the frame image and shows or hides the
 * lock overlay. It also installs a click listener that either opens the premium popup or forwards
 * the frame and its bind-time position to the constructor callback.
 */
package com.valvivio.mirrorapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valvivio.mirrorapp.app.MirrorApp
import com.valvivio.mirrorapp.databinding.AdapterItemFrameBinding
import com.valvivio.mirrorapp.model.CamFrame
import com.valvivio.mirrorapp.utils.showPremiumPop

class FrameListAdapter(private val frames: ArrayList<CamFrame>, val listener: (CamFrame, Int) -> Unit) :
    RecyclerView.Adapter<FrameListAdapter.CamFrameHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CamFrameHolder {
        val binding = AdapterItemFrameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CamFrameHolder(binding)
    }

    override fun onBindViewHolder(holder: CamFrameHolder, position: Int) {
        return holder.bind(frames[position], position, listener)

    }

    override fun getItemCount() = frames.size


    class CamFrameHolder(private val itemBinding: AdapterItemFrameBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(camFrame: CamFrame, position:Int, listener: (CamFrame, Int) -> Unit) {
            itemBinding.root.setOnClickListener{
                // The first two frames are free; the rest need premium
                if (!MirrorApp.appPref.isUserHasPremium() &&
                    position != 1 && position != 0){
                    itemBinding.root.context.showPremiumPop()
                }else {
                    listener(camFrame, position)
                }
            }
            itemBinding.imageView2.setImageResource(camFrame.frame_res_id)
            // With premium, every overlay is hidden; without it, only frames flagged premium get
            // the overlay made visible.
            if (MirrorApp.appPref.isUserHasPremium()){
                itemBinding.lockedLayout.visibility = View.GONE
            }else {
                if (camFrame.premium){
                    itemBinding.lockedLayout.visibility = View.VISIBLE
                }
            }
        }


        fun  showTotalDuration(totalTime: Int, tvTotalDuration: TextView)  {

            // Integer division drops the leftover seconds, so 125 shows as 2:00.
            tvTotalDuration.text = "${totalTime / 60}:00"
        }
    }

}
