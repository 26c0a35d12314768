/*
 * Carries a caller's package name and app name across the binder as a Parcelable. writeToParcel
 * and the Parcel constructor handle the same two strings in the same order, and CREATOR rebuilds
 * an instance on the receiving side.
 */
package com.tortebex.easylink.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/** Who calls the EasyLink service: package and app name. */
public class ClientInfo implements Parcelable {
    private String packageName;
    private String appName;

    public ClientInfo() {
    }

    /**
     * Reads must follow writeToParcel's order, package name first, or the two values swap.
     */
    protected ClientInfo(Parcel in) {
        packageName = in.readString();
        appName = in.readString();
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(appName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ClientInfo> CREATOR = new Creator<ClientInfo>() {
        @Override
        public ClientInfo createFromParcel(Parcel in) {
            return new ClientInfo(in);
        }

        @Override
        public ClientInfo[] newArray(int size) {
            return new ClientInfo[size];
        }
    };
}
