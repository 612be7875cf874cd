/*
 * Holds a peer device's name, MAC address and state as three strings. It can be passed in a
 * Parcel, and two devices are equal when all three fields match.
 */
package com.zalvenor.kreplacement.p2p;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class P2pDevice implements Parcelable {
    /**
     * The creator must read the strings in the same order that writeToParcel writes them: name,
     * MAC address, then state.
     */
    public static final P2pDeviceCreator CREATOR = new P2pDeviceCreator();
    public final String name;
    public final String macAddress;
    public final String state;

    public P2pDevice(String name, String macAddress, String state) {
        this.name = name;
        this.macAddress = macAddress;
        this.state = state;
    }

    @Override
    public final int hashCode() {
        // Combines the three field hashes with the usual multiply-by-31 step. It calls hashCode on
        // each field, so a null field throws NullPointerException here, while equals accepts
        // nulls.
        int result = name.hashCode();
        result = result * 31 + macAddress.hashCode();
        result = result * 31 + state.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // The segments are joined with no separator before each label, e.g. "[Name] : a[P2P Mac]
        // :b[State] :c".
        String text = "[Name] : " + name;
        text = text + "[P2P Mac] :" + macAddress;
        text = text + "[State] :" + state;
        return text;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(name);
        parcel.writeString(macAddress);
        parcel.writeString(state);
    }

    @Override
    public final int describeContents() {
        // 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        // Compares field by field with null-tolerant equality; an object of any other type is
        // never equal.
        if (this == other) {
            return true;
        } else if (other instanceof P2pDevice) {
            if (!Intrinsics.areEqual(name, ((P2pDevice) other).name)) {
                return false;
            } else if (!Intrinsics.areEqual(macAddress, ((P2pDevice) other).macAddress)) {
                return false;
            } else return Intrinsics.areEqual(state, ((P2pDevice) other).state);
        } else {
            return false;
        }
    }
}
