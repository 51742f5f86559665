package com.zalvarel.atmtpro.antivirus_model;

import android.graphics.drawable.Drawable;

/**
 * One app of the scan and boost screens: its package, label, icon, size in KB, whether it is
 * selected, and the pid the scan found it under (0 for a service without a process).
 */
public class App {
    int pId;
    Drawable icon;
    private String packageName;
    private String title;
    private float size;
    private boolean selected;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
