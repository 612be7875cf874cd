/*
 * Rebuilds P2pDevice values from a Parcel and sizes arrays of them, as Android's Parcelable
 * machinery requires.
 */
package com.zalvenor.kreplacement.p2p

import android.os.Parcel
import android.os.Parcelable

/** Reads a P2pDevice back in the order writeToParcel writes it: name, mac, state. */
class P2pDeviceCreator : Parcelable.Creator<P2pDevice> {
    override fun createFromParcel(parcel: Parcel) = P2pDevice(parcel.readString(), parcel.readString(), parcel.readString())

    override fun newArray(size: Int) = arrayOfNulls<P2pDevice>(size)
}
