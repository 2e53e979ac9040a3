/*
 * Holds one filter's name, id and thumbnail drawable resource shown by FilterListAdapter.
 */
package com.valvivio.mirrorapp.model

data class CamFilter (
    var filtername:String,
    var filterId:Int,
    var thumbId:Int
)
