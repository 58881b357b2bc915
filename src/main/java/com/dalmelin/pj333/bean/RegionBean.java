/*
 * Holds a region name and its child names, and carries them through Parcels and a short JSON form.
 * In that form "a" holds the name and "b" holds the children joined with commas, and fromJSON
 * splits "b" on the same separator.
 */
package com.dalmelin.pj333.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.map.util.StringUtils;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RegionBean implements Parcelable {

    public RegionBean() {
    }

    private String name;

    private List<String> child;

    public RegionBean(Parcel in) {
        name = in.readString();
        // Reads the list written by writeStringList, right after the name, in the same order.
        child = in.createStringArrayList();
    }

    public static final Creator<RegionBean> CREATOR = new Creator<RegionBean>() {
        @Override
        public RegionBean createFromParcel(Parcel in) {
            return new RegionBean(in);
        }

        @Override
        public RegionBean[] newArray(int size) {
            return new RegionBean[size];
        }
    };

    public List<String> getChild() {
        return child;
    }

    public String getName() {
        return name;
    }

    public void setChild(List<String> child) {
        this.child = child;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void fromJSON(JSONObject json) {
        name = json.optString("a");
        // Arrays.asList wraps the split array in a fixed-size list, so calling add or remove on
        // the list from getChild throws UnsupportedOperationException.
        child = Arrays.asList(StringUtils.split(json.optString("b"), ","));
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("a", name);
        json.put("b", StringUtils.join(child, ","));
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeStringList(child);
    }
}
