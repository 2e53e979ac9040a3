package com.valvivio.mirrorapp.repo

import com.valvivio.mirrorapp.R
import com.valvivio.mirrorapp.model.CamFilter
import com.valvivio.mirrorapp.model.CamFrame

/**
 * Six frames with ids 0–5; only ids 0 and 1 have the flag false.
 */
fun getFramesDummy(): ArrayList<CamFrame> {
    val results = ArrayList<CamFrame>()
    results.add(CamFrame(0, R.drawable.clear_filter_0, false))
    results.add(CamFrame(1, R.drawable.frame_rd_01, false))
    results.add(CamFrame(2, R.drawable.frame_rd_02, true))
    results.add(CamFrame(3, R.drawable.frame_rd_03, true))
    results.add(CamFrame(4, R.drawable.frame_rd_04, true))
    results.add(CamFrame(5, R.drawable.frame_02, true))
    return results
}

/**
 * Fourteen filters with ids 0–13, each equal to its list position, with id 0 on the clear
 * drawable. Keep ids and order in step if entries are added or removed. Every name is empty.
 */
fun getFilters(): ArrayList<CamFilter> {
    val results = ArrayList<CamFilter>()
    results.add(CamFilter("", 0, R.drawable.clear_filter_0))
    results.add(CamFilter("", 1, R.drawable.filter_vignette_01))
    results.add(CamFilter("", 2, R.drawable.filter_cross_process_01))
    results.add(CamFilter("", 3, R.drawable.filter_contrast_01))
    results.add(CamFilter("", 4, R.drawable.filter_sepia_01))
    results.add(CamFilter("",5,R.drawable.filter_black_white_01))
    results.add(CamFilter("",6,R.drawable.filter_temperature_01))
    results.add(CamFilter("",7,R.drawable.filter_gamma_01))
    results.add(CamFilter("",8,R.drawable.filter_duotone_01))
    results.add(CamFilter("",9,R.drawable.filter_lomoish_01))
    results.add(CamFilter("",10,R.drawable.filter_shaprpness_01))
    results.add(CamFilter("",11,R.drawable.filter_saturation_01))
    results.add(CamFilter("",12,R.drawable.filter_documentary_01))
    results.add(CamFilter("",13,R.drawable.filter_posterize_01))
    return results
}
