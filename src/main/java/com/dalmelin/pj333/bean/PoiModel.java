/*
 * Holds one place (names, type, region code, free text and coordinates) and carries it through
 * Android Parcels and JSON. The Parcel constructor and writeToParcel must handle fields in the
 * same order, and toJSON and fromJSON must use the same keys. isWorld goes only through the
 * Parcel: toJSON never writes it and fromJSON never reads it. equals and hashCode look only at
 * latitude and longitude, so two records with different names at the same point count as one.
 * toString prints the JSON form.
 */
package com.dalmelin.pj333.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地址信息
 */
public class PoiModel implements Parcelable {
    private String address;
    private String adcode;        //区县code
    private double accuracy;    //定位精度，单位米,GPS结果提供
    private double altitude;    //海拔，单位米

    private String city;
    private double latitude;    //纬度
    private double longitude;    //经度
    private String name;
    private String uid;
    private String typeCode;
    private String typeDes;

    private String info;

    /**
     * This flag is not part of the JSON form, so fromJSON leaves whatever value it already had.
     */
    private boolean isWorld;

    public PoiModel() {
    }

    /**
     * Reads eight strings, then four doubles, then one byte, in exactly the order writeToParcel
     * writes them. Reordering or adding a field on one side only shifts every later read.
     */
    public PoiModel(Parcel in) {
        name = in.readString();
        address = in.readString();
        uid = in.readString();
        city = in.readString();
        adcode = in.readString();
        typeCode = in.readString();
        typeDes = in.readString();
        info = in.readString();
        accuracy = in.readDouble();
        altitude = in.readDouble();
        latitude = in.readDouble();
        longitude = in.readDouble();
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        isWorld = in.readByte() != 0;
    }

    /**
     * Android calls this to rebuild instances and arrays from a Parcel; it delegates to the Parcel
     * constructor.
     */
    public static final Creator<PoiModel> CREATOR = new Creator<PoiModel>() {
        @Override
        public PoiModel createFromParcel(Parcel in) {
            return new PoiModel(in);
        }

        @Override
        public PoiModel[] newArray(int size) {
            return new PoiModel[size];
        }
    };

    /**
     * 是否是同一个地址
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof PoiModel)) {
            return false;
        }

        PoiModel poi = (PoiModel) obj;

        // Compares doubles with exact ==, so 39.9 and 39.900001 are different places. A NaN
        // coordinate never equals itself here, so only the identity check above matches such a
        // record.
        return poi.getLatitude() == getLatitude() && poi.getLongitude() == getLongitude();
    }

    /** From the same coordinates as equals, so equal addresses hash alike. */
    @Override
    public int hashCode() {
        return 31 * Double.hashCode(getLatitude()) + Double.hashCode(getLongitude());
    }

    /**
     * Overwrites the current fields in place. org.json's optString gives "" for a missing key and
     * optDouble gives NaN, so a JSON without "latitude" leaves latitude as NaN.
     */
    public void fromJSON(JSONObject json) {
        name = json.optString("name");
        typeCode = json.optString("typeCode");
        typeDes = json.optString("typeDes");
        address = json.optString("address");
        uid = json.optString("uid");
        city = json.optString("city");
        adcode = json.optString("adcode");
        info = json.optString("info");
        accuracy = json.optDouble("accuracy");
        altitude = json.optDouble("altitude");
        latitude = json.optDouble("latitude");
        longitude = json.optDouble("longitude");
    }

    public double getAccuracy() {
        return accuracy;
    }

    public String getAdcode() {
        return adcode;
    }

    public String getAddress() {
        return address;
    }

    public double getAltitude() {
        return altitude;
    }

    public String getCity() {
        return city;
    }
    public String getInfo() {
        return info;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeDes() {
        return typeDes;
    }

    public String getUid() {
        return uid;
    }

    public boolean isWorld() {
        return isWorld;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    /**
     * This setter and the typeCode, typeDes and world setters return this so calls can chain; the
     * other setters return nothing.
     */
    public PoiModel setAdcode(String adcode) {
        this.adcode = adcode;
        return this;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PoiModel setTypeCode(String typeCode) {
        this.typeCode = typeCode;
        return this;
    }

    public PoiModel setTypeDes(String typeDes) {
        this.typeDes = typeDes;
        return this;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public PoiModel setWorld(boolean world) {
        isWorld = world;
        return this;
    }

    /**
     * org.json drops a key whose value is null and throws JSONException for a NaN or infinite
     * double. A model whose coordinates came back NaN from fromJSON therefore fails here.
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("name", name);
        json.put("typeDes", typeDes);
        json.put("typeCode", typeCode);
        json.put("address", address);
        json.put("uid", uid);
        json.put("city", city);
        json.put("adcode", adcode);
        json.put("info", info);
        json.put("accuracy", accuracy);
        json.put("altitude", altitude);
        json.put("latitude", latitude);
        json.put("longitude", longitude);

        return json;
    }

    @Override
    public String toString() {
        // If toJSON throws, the trace is printed and Object's class-name-and-hash text is returned
        // instead.
        try {
            return toJSON().toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return super.toString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(uid);
        dest.writeString(city);
        dest.writeString(adcode);
        dest.writeString(typeCode);
        dest.writeString(typeDes);
        dest.writeString(info);
        dest.writeDouble(accuracy);
        dest.writeDouble(altitude);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        // The boolean is stored as a byte because the Parcel constructor reads it back with
        // readByte.
        dest.writeByte((byte) (isWorld ? 1 : 0));
    }
}
