/*
 * Mutable holder for the values shown in a status bar: battery, carrier name, clock date and wifi
 * level. The constructor fills them from its arguments, the current time and the device's network
 * operator, and the setters change them afterwards.
 */
package com.ixlefen.iwhats.models;

import android.content.Context;
import android.telephony.TelephonyManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;


public final class StatusBarModel {
    private int battery;
    private String carry;
    private Date date;
    private float wifi;

    public StatusBarModel(Context context, int battery) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.battery = battery;
        // Wifi starts at 1.0, and the date is the moment of construction.
        this.wifi = 1.0f;
        this.date = new Date();
        // "phone" is the telephony service name; the operator name is read once here and is not
        // refreshed later.
        String networkOperatorName = ((TelephonyManager) context.getSystemService("phone")).getNetworkOperatorName();
        Intrinsics.checkNotNullExpressionValue(networkOperatorName, "getCarrierName(context)");
        this.carry = networkOperatorName;
        // An empty operator name is replaced by No SIM, so the carrier label is never blank after
        // construction.
        if (networkOperatorName.length() == 0) {
            this.carry = "No SIM";
        }
    }

    public final int getBattery() {
        return this.battery;
    }

    public final String getCarry() {
        return this.carry;
    }

    public final Date getDate() {
        return this.date;
    }

    public final float getWifi() {
        return this.wifi;
    }

    public final void setBattery(int battery) {
        this.battery = battery;
    }

    public final void setCarry(String carry) {
        Intrinsics.checkNotNullParameter(carry, "<set-?>");
        this.carry = carry;
    }

    public final void setDate(Date date) {
        Intrinsics.checkNotNullParameter(date, "<set-?>");
        this.date = date;
    }

    public final void setWifi(float wifi) {
        this.wifi = wifi;
    }
}
