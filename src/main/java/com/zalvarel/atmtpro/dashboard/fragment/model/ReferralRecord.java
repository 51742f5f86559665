/*
 * Holds one referral entry as Gson reads it from JSON. Each field is filled from the snake_case
 * key named in its @SerializedName. Every value stays a String, including points and their
 * currency value, so callers must parse numbers themselves. The getters and setters only swap
 * references, and toString lists every field for logging.
 */
package com.zalvarel.atmtpro.dashboard.fragment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferralRecord {

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    @SerializedName("referred_by")
    @Expose
    private String referredBy;

    /**
     * Kept as text, so a key missing from the JSON leaves null here rather than zero.
     */
    @SerializedName("points")
    @Expose
    private String points;

    @SerializedName("points_currency_value")
    @Expose
    private String pointsCurrencyValue;

    @SerializedName("status")
    @Expose
    private String status;

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getReferredBy() {
        return referredBy;
    }

    public void setReferredBy(String referredBy) {
        this.referredBy = referredBy;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getPointsCurrencyValue() {
        return pointsCurrencyValue;
    }

    public void setPointsCurrencyValue(String pointsCurrencyValue) {
        this.pointsCurrencyValue = pointsCurrencyValue;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // A null field prints as the word null inside the quotes, for example points='null', so an
        // absent value and the text "null" read the same in logs.
        return "ReferralRecord{" +
                "createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", referredBy='" + referredBy + '\'' +
                ", points='" + points + '\'' +
                ", pointsCurrencyValue='" + pointsCurrencyValue + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
