// Stands in for the Cast SDK's CastDevice (its constructor is hidden behind Play services' parcel
// format): a receiver found by the Cast framework stand-in, with its name and address.
package com.google.android.gms.cast;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import java.net.Inet4Address;
import java.net.InetAddress;

/**
 * Holds a receiver's name, host and port, parcels only those three in that order, and travels in
 * Bundles under one fixed key; getIpAddress gives null unless the host resolves to IPv4.
 */
public class CastDevice implements Parcelable {
    private static final String EXTRA_CAST_DEVICE = "com.google.android.gms.cast.EXTRA_CAST_DEVICE";

    private final String friendlyName;
    private final String host;
    private final int port;

    public CastDevice(String friendlyName, String host, int port) {
        this.friendlyName = friendlyName;
        this.host = host;
        this.port = port;
    }

    public static CastDevice getFromBundle(Bundle extras) {
        if (extras == null) return null;
        extras.setClassLoader(CastDevice.class.getClassLoader());
        return extras.getParcelable(EXTRA_CAST_DEVICE);
    }

    public void putInBundle(Bundle bundle) {
        bundle.putParcelable(EXTRA_CAST_DEVICE, this);
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    /** host:port, unique per receiver. */
    public String getDeviceId() {
        return host + ":" + port;
    }

    public String getHost() {
        return host;
    }

    public int getServicePort() {
        return port;
    }

    public Inet4Address getIpAddress() {
        try {
            InetAddress address = InetAddress.getByName(host);
            return address instanceof Inet4Address ? (Inet4Address) address : null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(friendlyName);
        dest.writeString(host);
        dest.writeInt(port);
    }

    public static final Parcelable.Creator<CastDevice> CREATOR = new Parcelable.Creator<CastDevice>() {
        @Override
        public CastDevice createFromParcel(Parcel in) {
            return new CastDevice(in.readString(), in.readString(), in.readInt());
        }

        @Override
        public CastDevice[] newArray(int size) {
            return new CastDevice[size];
        }
    };
}
