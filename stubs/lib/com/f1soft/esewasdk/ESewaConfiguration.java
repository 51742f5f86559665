/*
 * Stand-in for the eSewa payment SDK (com.f1soft.esewasdk), which no registry serves:
 * the merchant settings handed to ESewaPaymentActivity.
 */
package com.f1soft.esewasdk;

import android.os.Parcel;
import android.os.Parcelable;

public class ESewaConfiguration implements Parcelable {
    private String clientId = "";
    private String secretKey = "";
    private String environment = "";

    public ESewaConfiguration() {
    }

    protected ESewaConfiguration(Parcel in) {
        clientId = in.readString();
        secretKey = in.readString();
        environment = in.readString();
    }

    public ESewaConfiguration clientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public ESewaConfiguration secretKey(String secretKey) {
        this.secretKey = secretKey;
        return this;
    }

    public ESewaConfiguration environment(String environment) {
        this.environment = environment;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(clientId);
        dest.writeString(secretKey);
        dest.writeString(environment);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ESewaConfiguration> CREATOR = new Creator<ESewaConfiguration>() {
        @Override
        public ESewaConfiguration createFromParcel(Parcel in) {
            return new ESewaConfiguration(in);
        }

        @Override
        public ESewaConfiguration[] newArray(int size) {
            return new ESewaConfiguration[size];
        }
    };
}
