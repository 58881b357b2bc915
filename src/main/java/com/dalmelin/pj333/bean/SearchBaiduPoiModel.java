/*
 * Mirrors a place-search reply: a status code, a message and a list of results. Each result has
 * text fields (name, address, city, district, business area, city id, tag) and a nested location
 * with latitude and longitude. Nothing here parses or checks data. The classes only hold fields,
 * and every setter returns its own object so calls can chain. No conversion to PoiModel lives in
 * this file.
 */
package com.dalmelin.pj333.bean;

import java.util.List;

public class SearchBaiduPoiModel {

    private int status;
    private String message;
    /**
     * Stays null until set, so callers must not assume an empty list.
     */
    private List<ResultBean> result;

    public int getStatus() {
        return status;
    }

    public SearchBaiduPoiModel setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public SearchBaiduPoiModel setMessage(String message) {
        this.message = message;
        return this;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public SearchBaiduPoiModel setResult(List<ResultBean> result) {
        this.result = result;
        return this;
    }

    /**
     * One place in the reply. Its coordinates sit in a separate LocationBean rather than in flat
     * fields.
     */
    public static class ResultBean {

        private String name;
        /**
         * Null until set; reading coordinates needs a null check on this object first.
         */
        private LocationBean location;
        private String address;
        private String uid;
        private String city;
        private String district;
        private String business;
        private String cityid;
        private String tag;


        public String getName() {
            return name;
        }

        public ResultBean setName(String name) {
            this.name = name;
            return this;
        }

        public LocationBean getLocation() {
            return location;
        }

        public ResultBean setLocation(LocationBean location) {
            this.location = location;
            return this;
        }

        public String getAddress() {
            return address;
        }

        public ResultBean setAddress(String address) {
            this.address = address;
            return this;
        }

        public String getUid() {
            return uid;
        }

        public ResultBean setUid(String uid) {
            this.uid = uid;
            return this;
        }

        public String getCity() {
            return city;
        }

        public ResultBean setCity(String city) {
            this.city = city;
            return this;
        }

        public String getDistrict() {
            return district;
        }

        public ResultBean setDistrict(String district) {
            this.district = district;
            return this;
        }

        public String getBusiness() {
            return business;
        }

        public ResultBean setBusiness(String business) {
            this.business = business;
            return this;
        }

        public String getCityid() {
            return cityid;
        }

        public ResultBean setCityid(String cityid) {
            this.cityid = cityid;
            return this;
        }

        public String getTag() {
            return tag;
        }

        public ResultBean setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * lat and lng are boxed Doubles and may be null. Unboxing one into a double throws
         * NullPointerException.
         */
        public static class LocationBean {

            private Double lat;
            private Double lng;

            public Double getLat() {
                return lat;
            }

            public LocationBean setLat(Double lat) {
                this.lat = lat;
                return this;
            }

            public Double getLng() {
                return lng;
            }

            public LocationBean setLng(Double lng) {
                this.lng = lng;
                return this;
            }
        }
    }
}
